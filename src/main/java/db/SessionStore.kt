package db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.schema.BonusTable
import app.schema.BonusToTagTable
import app.schema.BonusTypeLinkTable
import app.schema.BonusTypeTable
import app.schema.ElementTable
import app.schema.PageTable
import app.schema.PropertyOverrideTable
import app.schema.PropertyRollTable
import app.schema.PropertyTable
import app.schema.PropertyTagTable
import app.schema.PropertyToTagTable
import app.schema.RollAttemptTable
import app.schema.RollGroupTable
import app.schema.SheetTable
import database.schema.Database
import version.VersionChecker

/**
 * Owns the app's SQLite database. A new database gets every table of the current schema; one
 * made by an older version gets the migrations of app.schema from its version on, in order.
 */
class SessionStore @JvmOverloads constructor(
    context: Context,
    private val versionChecker: VersionChecker,
    name: String? = DATABASE_NAME
) : SQLiteOpenHelper(context, name, null, VERSION) {

    val database: Database by lazy {
        Database(writableDatabase).also { versionChecker.schemaOpened(VERSION) }
    }

    override fun onConfigure(db: SQLiteDatabase) {
        db.setForeignKeyConstraintsEnabled(true)
    }

    override fun onCreate(db: SQLiteDatabase) {
        val database = Database(db)
        TABLES.forEach(database::createTable)
        database.createIndex(PropertyTable.INSTANCE.formulaText)
        database.createIndex(PropertyTable.INSTANCE.orderKey)
        database.createIndex(ElementTable.INSTANCE.primaryAsHeaderColumn())
    }

    /** SQLiteOpenHelper runs this in one transaction: all steps apply, or none. */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val database = Database(db)
        MIGRATIONS.filterKeys { it > oldVersion && it <= newVersion }.toSortedMap().values
            .forEach { migration -> migration(database) }
    }

    companion object {
        const val DATABASE_NAME = "charactersheet.db"

        /** The version a migration step brings the database to, with that step. */
        val MIGRATIONS: Map<Int, (Database) -> Unit> = app.schema.Migrations.steps

        val VERSION: Int = 1 + MIGRATIONS.size

        /** Every table of the current schema, each after the tables it references. */
        val TABLES = listOf(
            SheetTable, PageTable.INSTANCE, ElementTable.INSTANCE, PropertyTable.INSTANCE,
            BonusTable.INSTANCE, PropertyTagTable.INSTANCE, BonusToTagTable.INSTANCE, BonusTypeTable.INSTANCE,
            BonusTypeLinkTable.INSTANCE, PropertyOverrideTable.INSTANCE, PropertyToTagTable.INSTANCE,
            RollGroupTable.INSTANCE, PropertyRollTable.INSTANCE, RollAttemptTable.INSTANCE
        )
    }
}
