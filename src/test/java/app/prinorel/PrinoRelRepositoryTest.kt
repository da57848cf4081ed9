/*
 * Tests that rolls saved with PrinoRelRepository come back from getPrinoRel per roll group, newest
 * group first, titled by the element or, without one, by the rolled property. Within a group the
 * results are grouped by property in property order and keep their dice faces. The roll helper
 * imitates the dice roller: it calculates the parsed text, flattens a copy, rolls it with the
 * calculator and saves it, returning the group id with the rolled formula. Groups older than
 * MAX_HISTORY_AGE are left out.
 */
package app.prinorel

import db.SilentAnalytics
import android.app.Application
import analytics.Analytics
import analytics.PlatformAnalytics
import app.data.DataChangeListener
import app.expression.Calculator
import app.expression.CalculatorFormula
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.ElementTable
import app.schema.PropertyTable
import app.schema.RollGroupTable
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import dice.format.DescriptionFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrinoRelRepositoryTest {
    private val db = newDatabase()
    private val repository = PrinoRelRepository(db)
    private val calculator = Calculator()
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    /**
     * Sword is tied to the sheet through elementIdColumn and titles the group rolled with it.
     */
    private val sword = Id(db.insert(ElementTable.INSTANCE) {
        setLong(it.elementIdColumn(), sheet.value); setText(it.titleColumnKey(), "Sword")
        setLong(it.orderKeyColumn(), 0); setLong(it.uiModeColumn(), 0)
    })

    private val properties = PropertiesRepository(calculator, db, Analytics(db, SilentAnalytics), DataChangeListener())

    /**
     * The order key is written after creation so that the test chooses the order: Damage (0) lists
     * before Attack (1).
     */
    private fun property(name: String, order: Long) = runOnMain {
        properties.createProperty(sheetId = sheet, name = name, elementId = null, asFlag = false, customization = false)
    }.also { id -> db.update(PropertyTable.INSTANCE, { it.id eqNumber id.value }) { setLong(it.orderKey, order) } }

    // As the dice roller rolls a property's formula and saves it
    private fun roll(group: Id?, element: Id?, property: Id, text: String): Pair<Id, CalculatorFormula> {
        // The text is calculated once and wrapped as a single Value part; this is the formula kept
        // as what was rolled.
        val toRoll = CalculatorFormula(listOf(CalculatorFormula.Part.Value(calculator.calculate(CalculatorFormula.parse(text, mapOf()), true))))
        // Calculating the flattened copy with the extra flags fills in the dice faces that the
        // test later reads through collectTerms.
        val calculation = toRoll.withFlag(false).flattenFormulas()
        calculator.calculate(calculation, true, true, false)
        // A null group makes saveRoll start a new group; passing a group id adds the roll to that
        // group, as the next test step shows.
        return runOnMain { repository.saveRoll(group, sheet, element, property, calculation, toRoll) } to calculation
    }

    @Test
    fun rollsAreSavedAndListedWithTheirFacesGroupedNewestFirst() {
        val attack = property("Attack", 1)
        val damage = property("Damage", 0)
        val (group, first) = roll(null, sword, attack, "d20+5")
        // Handing the group back returns the same id.
        assertEquals(group, roll(group, sword, damage, "2d6+3").first)
        val (_, again) = roll(group, sword, attack, "d20+5")
        // Timestamps are in milliseconds, so the short wait gives the last group a later time and
        // a defined newest-first place.
        Thread.sleep(5) // a newer group
        roll(null, null, damage, "d4")

        val history = runOnMain { repository.getPrinoRel(sheet) }
        // The group without an element is titled by its property, Damage, and comes first because
        // it is newest.
        assertEquals(listOf("Damage", "Sword"), history.map { it.title })
        val swordRolls = history[1]
        // Properties in their order, the attack's two rolls in the order made
        assertEquals(listOf("Damage", "Attack"), swordRolls.groups.map { it.title })
        val attacks = swordRolls.groups[1].results
        // Both attack rolls keep the faces they were rolled with, in the order they were made.
        assertEquals(listOf(first, again).map { it.collectTerms().map { d -> d.values } }, attacks.map { it.collectTerms().map { d -> d.values } })
        val face = first.collectTerms().single().values!!.single()
        // The description shows the die with its face in brackets and non-breaking spaces around
        // the plus.
        assertEquals("d20($face)\u00a0+\u00a05", DescriptionFormatter.instance.formatFormula(attacks[0]).toString())
        val damageFaces = swordRolls.groups[0].results.single().collectTerms().single().values!!
        // 2d6 gives two faces, each between 1 and 6.
        assertTrue(damageFaces.size == 2 && damageFaces.all { it in 1..6 })
    }

    @Test
    fun rollsOlderThanThirtyDaysAreNotListed() {
        val (group, _) = roll(null, null, property("Attack", 0), "d20")
        // Sets the group's time one second past the maximum age; MAX_HISTORY_AGE is taken from
        // currentTimeMillis, so it counts milliseconds.
        db.sqlite.execSQL("UPDATE ${RollGroupTable.INSTANCE.tableName} SET timestamp = ? WHERE id = ?", arrayOf<Any>(System.currentTimeMillis() - PrinoRelRepository.MAX_HISTORY_AGE - 1000, group.value))
        assertTrue(runOnMain { repository.getPrinoRel(sheet) }.isEmpty())
    }
}
