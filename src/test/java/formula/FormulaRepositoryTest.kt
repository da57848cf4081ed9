/*
 * Runs FormulaRepository over a real PropertiesRepository. The save helper stores text the way the
 * calculator screen does and reads back what was persisted. A formula made only of literals is
 * stored in its calculated form, while one that refers to another property or fails to calculate
 * is kept as typed. changeFlagValue writes a flag's value only when its formula is a literal.
 */
package formula

import db.SilentAnalytics
import android.app.Application
import analytics.Analytics
import analytics.PlatformAnalytics
import app.data.DataChangeListener
import app.expression.CalculationResult
import app.expression.Calculator
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormulaRepositoryTest {
    private val db = newDatabase()
    private val platform = SilentAnalytics
    private val properties = PropertiesRepository(Calculator(), db, Analytics(db, platform), DataChangeListener())
    private val repository = FormulaRepository(Calculator(), db, properties)
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })

    private fun property(name: String, asFlag: Boolean = false) = runOnMain {
        properties.createProperty(sheetId = sheet, name = name, elementId = null, asFlag = asFlag, customization = false)
    }

    private fun get(id: Id) = runOnMain { properties.getProperty(sheet, id) }!!

    // As the calculator screen saves what was typed and reads it back
    private fun save(id: Id, text: String) = runOnMain {
        repository.editPropertyFormula(sheet, null, id, text)
        repository.getByProperty(id).text
    }

    @Test
    fun formulasAreSavedPreCalculatedUnlessTheyReferOrFailAndReadBack() {
        val level = property("Level")
        val attack = property("Attack")
        // A new property starts with formula text "0".
        assertEquals("0", runOnMain { repository.getByProperty(attack) }.text)
        assertEquals("5", save(level, "2+3"))
        // Dice are merged when stored, so 2d6+1d6+3 becomes 3d6+3.
        assertEquals("3d6+3", save(attack, "2d6+1d6+3"))
        // A reference is kept as the level's uid in braces, and Attack calculates to 5 + 1 = 6
        // from Level.
        assertEquals("{${get(level).uid}}+1", save(attack, "{${get(level).uid}}+1"))
        assertEquals(CalculationResult.NumberResult(6.0), get(attack).result.primaryResult)
        // "1 or 2" does not calculate, so it is stored exactly as typed.
        assertEquals("1 or 2", save(attack, "1 or 2"))
    }

    @Test
    fun flagsAreWrittenOnlyOnLiteralFormulas() {
        val raging = property("Raging", asFlag = true)
        // Raging's formula is a literal, so the new value true is written.
        runOnMain { repository.changeFlagValue(sheet, get(raging), true) }
        assertEquals(true, get(raging).resultFlag)
        val tired = property("Tired", asFlag = true)
        // Tired's formula now refers to Raging, so the following changeFlagValue leaves that text
        // in place.
        save(tired, "{${get(raging).uid}}")
        runOnMain { repository.changeFlagValue(sheet, get(tired), false) }
        assertEquals("{${get(raging).uid}}", runOnMain { repository.getByProperty(tired) }.text)
    }
}
