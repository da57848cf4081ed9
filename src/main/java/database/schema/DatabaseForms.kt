@file:JvmName("DatabaseForms")

package database.schema

import query.whereSingle
import sql.Condition
import sql.builder.UpdateBuilder
import sql.read.ReadScope
import tuples.Tuple

// Call forms of Database that Kotlin callers write with other parameter names.

/** SELECT from one table, filtered and optionally ordered; the mapper gets the row's Tuple.One. */
fun <T : Table, R> Database.select(
    from: T,
    where: (T) -> Condition,
    orderBy: ((T) -> Ordering)? = null,
    mapper: ReadScope.(Tuple.One<T>) -> R
): List<R> {
    val filtered = from(from).whereSingle(where)
    val query = if (orderBy == null) filtered.asOrdered() else filtered.select().withOrdering { orderBy(it.value) }
    return fetch(query) { scope, tables -> scope.mapper(Tuple.One(tables[0] as T)) }
}

/** UPDATE with constants: a (column to value) pair, or a list of them. */
fun <T : Table> Database.update(table: T, where: (T) -> Condition, constants: (T) -> Any): Int {
    val values = LinkedHashMap<ColumnDefinition<*, *>, Any?>()
    val builder = UpdateBuilder()
    when (val set = constants(table)) {
        is Pair<*, *> -> builder.setValue(set.first as ColumnDefinition<*, *>, set.second)
        is Iterable<*> -> set.forEach { pair -> (pair as Pair<*, *>).let { builder.setValue(it.first as ColumnDefinition<*, *>, it.second) } }
        else -> throw IllegalArgumentException("Not a column value: $set")
    }
    values.putAll(builder.values)
    return update(table, where(table), values)
}

fun <T : Table> Database.update(table: T, whereClause: (T) -> Condition, valueMapper: UpdateBuilder.(T) -> Unit): Int =
    update(table, condition = whereClause, set = valueMapper)

@JvmName("updateWithUpdater")
fun <T : Table, U : UpdateBuilder> Database.update(table: T, condition: (T) -> Condition, updater: (U, T) -> Unit): Int =
    update(table, condition = condition, set = { @Suppress("UNCHECKED_CAST") updater(this as U, it) })
