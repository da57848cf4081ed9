package app.schema

import database.schema.Database

/** The schema migrations, keyed by the version each brings the database to. */
object Migrations {
    val steps: Map<Int, (Database) -> Unit> = mapOf()
}
