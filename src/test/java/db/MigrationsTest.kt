/*
 * Builds a version 1 database file by hand, reopens it through SessionStore so its upgrade runs,
 * and checks the resulting rows and tables. oldDatabase creates every current table except the two
 * bonus tables, adds the old formula and feature-bonus tables, drops elements.short_info, lets the
 * test insert rows, and finally stamps the version. Rows are therefore written in the old shape.
 * The test then reads properties, bonuses, elements and sheets back, and it lists sqlite_master to
 * see which tables survived.
 */
package db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.schema.BonusMigrations
import app.schema.BonusTable
import app.schema.BonusToTagTable
import app.schema.ElementTable
import app.schema.PropertyTable
import app.schema.SheetTable
import database.schema.Database
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import query.whereSingle
import sql.condition.eqString
import version.VersionChecker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MigrationsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val p = PropertyTable.INSTANCE
    private val e = ElementTable.INSTANCE

    /** A version 1 database: formulas and feature_bonuses, no bonuses table, no elements.short_info. */
    private fun oldDatabase(fill: Database.() -> Unit) {
        // The databases directory is created before SQLite opens the file in it.
        val path = context.getDatabasePath("old.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(path, null).use { raw ->
            val db = Database(raw)
            (SessionStore.TABLES - BonusTable.INSTANCE - BonusToTagTable.INSTANCE).forEach(db::createTable)
            db.createTable(BonusMigrations.FormulaTable)
            db.createTable(BonusMigrations.FeatureBonusTable)
            raw.execSQL("ALTER TABLE elements DROP COLUMN short_info")
            db.fill()
            // The version is set after filling, so the file is marked as version 1, and use closes
            // the file before SessionStore reopens it.
            raw.version = 1
        }
    }

    /**
     * The counter argument may be null, for a property that has no counter value.
     */
    private fun Database.property(sheet: Long, element: Long, name: String, counter: Long?) = insert(p) {
        setString(it.nameColumn, name); setLong(it.referenceColumn, sheet)
        setLong(it.defaultedRefColumn, element); setLong(it.counterValue, counter)
    }

    private fun Database.formula(property: Long, text: String) =
        insert(BonusMigrations.FormulaTable) { setLong(it.elementRef, property); setString(it.text, text) }

    @Test
    fun olderDatabaseIsMigratedAndKeepsItsData() {
        oldDatabase {
            val sheet = insert(SheetTable) { setString(it.name, "Old"); setLong(it.template, 0) }
            val element = insert(e) {
                setLong(it.elementIdColumn(), sheet); setString(it.titleColumnKey(), "Barbarian")
                setLong(it.orderKeyColumn(), 1); setLong(it.uiModeColumn(), 0)
            }
            val energy = property(sheet, element, "Energy", 5)
            val might = property(sheet, element, "Might", null)
            val rage = property(sheet, element, "Rage", 2)
            formula(energy, "10"); formula(rage, "Might"); formula(might, "3")
            insert(BonusMigrations.FeatureBonusTable) {
                setLong(it.bonusId, energy); setLong(it.valueProp, might); setLong(it.bonusLookup, element)
            }
        }
        // Opening "old.db" through SessionStore is what runs the migration before database is
        // returned.
        val db = SessionStore(context, VersionChecker(context.getSharedPreferences("t", 0)), "old.db").database

        // whereSingle and single() fail unless exactly one property has the name, so a duplicate
        // property would be caught here.
        fun prop(name: String) = db.into(db.from(p).whereSingle { it.nameColumn eqString name }) {
            Triple(readId(it.id), readStringOrNull(it.formulaText), readLongOrNull(it.counterMax))
        }.single()
        val might = prop("Might")
        // Energy had counter 5 and formula "10". After the migration its formula text is "5", and
        // its counterMax points to a new "Energy Max Value" property holding "10". Rage, with
        // counter 2 and formula "Might", ends with formula "2" and counterMax set to Might, while
        // Might keeps "3".
        val maxValue = prop("Energy Max Value")
        val energy = prop("Energy")
        assertEquals("5" to maxValue.first, energy.second to energy.third)
        assertEquals("10", maxValue.second)
        assertEquals("2" to might.first, prop("Rage").let { it.second to it.third })
        assertEquals("3", might.second)

        // The one feature-bonus row should reappear as a bonus with Energy as bonusId, Might as
        // valueProp and a null type.
        val bonuses = db.into(db.from(BonusTable.INSTANCE)) {
            listOf(readLongOrNull(it.bonusIdColumn()), readLong(it.valuePropColumn()), readStringOrNull(it.bonusTypeColumn()))
        }
        assertEquals(listOf(listOf(energy.first, might.first, null)), bonuses)
        // The single element gets 1 in primaryAsHeader.
        assertEquals(listOf(1L), db.into(db.from(e)) { readLongOrNull(it.primaryAsHeaderColumn()) })
        assertEquals(listOf("Old"), db.into(db.from(SheetTable)) { readString(it.name) })
        val tables = db.sqlite.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        // The old formula and feature-bonus tables are gone, and the bonuses table now exists.
        assertEquals(listOf(false, false, true), listOf("formulas", "feature_bonuses", "bonuses").map { it in tables })
    }
}
