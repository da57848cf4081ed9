package app.schema

import database.schema.Database

/** The schema migrations, keyed by the version each brings the database to, in the order they run. */
object Migrations {
    val steps: Map<Int, (Database) -> Unit> = mapOf(
        2 to FeatureBonusMigration.INSTANCE::migrateFeatureBonuses,
        3 to FeatureBonusesMigration.INSTANCE::migrateFeatureBonusesTable,
        4 to ReplaceBonusSchemaMigration.INSTANCE::invoke,
        5 to ResetCountersMigration.INSTANCE::invoke
    )
}
