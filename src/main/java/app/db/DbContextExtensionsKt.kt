/*
 * Runs a suspending database operation on the app's IO dispatcher and returns its result. The same
 * Database is passed as both receiver and argument, and the second function only swaps the
 * parameter order.
 */
package app.db

import app.util.AppDispatchers

import database.schema.Database

import kotlinx.coroutines.withContext

/** 在IO上下文中执行操作 */
public suspend fun <T> Database.runOnIo(operation: suspend Database.(Database) -> T): T {
  return withContext(AppDispatchers.instance.ioDispatcher) { operation(this@runOnIo, this@runOnIo) }
}

/** The same, with the Database passed first: runOnIo(database) { ... }. */
@JvmName("runOnIoWith")
public suspend fun <T> runOnIo(database: Database, operation: suspend Database.(Database) -> T): T =
  database.runOnIo(operation)
