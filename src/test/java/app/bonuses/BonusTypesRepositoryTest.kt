/*
 * Robolectric test of BonusTypesRepository over a fresh database. It seeds one sheet with an
 * element whose template is a new page and creates properties with formulas. It then checks that
 * bonus types are listed per sheet, and that the on-matching rule saved for one target property
 * changes how two bonuses of the same type add up.
 */
package app.bonuses

import db.SilentAnalytics
import android.app.Application
import analytics.Analytics
import analytics.PlatformAnalytics
import app.data.DataChangeListener
import app.expression.CalculationResult
import app.expression.Calculator
import app.features.id.Id
import app.property.OverrideSelection
import app.property.PropertiesRepository
import app.schema.ElementTable
import app.schema.PageTable
import app.schema.PropertyTable
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BonusTypesRepositoryTest {
    private val db = newDatabase()
    private val platform = SilentAnalytics
    private val properties = PropertiesRepository(Calculator(), db, Analytics(db, platform), DataChangeListener())
    private val repository = BonusTypesRepository(db, properties)
    /**
     * The sheet is inserted through the insert builder, and its returned id, wrapped in Id, is
     * what every later row points at.
     */
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    private val element = Id(db.insert(ElementTable.INSTANCE) {
        setLong(it.elementIdColumn(), sheet.value); setText(it.titleColumnKey(), "Armor")
        setLong(it.orderKeyColumn(), 0); setLong(it.uiModeColumn(), 0)
        // The nested page insert runs first, and its returned id becomes the element's template
        // value.
        setLong(it.templateColumn(), db.insert(PageTable.INSTANCE) {
            setText(it.nameColumn(), "Main"); setLong(it.pageIdColumn(), sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 0)
        })
    })

    /**
     * Creates the property through the repository, then writes its formula with a direct UPDATE
     * matched on id. The cache is reset afterwards, so the next read uses the new formula.
     */
    private fun property(name: String, formula: String) = runOnMain {
        properties.createProperty(sheetId = sheet, name = name, elementId = null, asFlag = false, customization = false)
    }.also { id -> db.update(PropertyTable.INSTANCE, { it.id eqNumber id.value }) { setText(it.formulaText, formula) }; runOnMain { properties.resetCache() } }

    private fun value(id: Id) = runOnMain { properties.getProperty(sheet, id) }!!.result.primaryResult

    @Test
    fun bonusTypesAreListedAndTheirOnMatchingRuleIsSavedPerTarget() {
        val armor = runOnMain { repository.insertBonusType(sheet, "armor") }
        // A type on another sheet must not appear here, so this sheet lists only armor.
        runOnMain { repository.insertBonusType(Id(db.insert(SheetTable) { setText(it.name, "Other"); setLong(it.template, 0) }), "luck") }
        assertEquals(listOf(armor to "armor"), runOnMain { repository.getBonusTypes(sheet) })

        val two = property("Two", "2")
        val three = property("Three", "3")
        val ac = property("AC", "10")
        val speed = property("Speed", "30")
        // Two armor bonuses, worth 2 and 3, both target AC, whose base is 10.
        runOnMain {
            properties.createBonus(element, armor, two, null, ac, sheet)
            properties.createBonus(element, armor, three, null, ac, sheet)
        }
        // With no saved rule, USE_GREATEST keeps only the larger bonus: 10 + 3 = 13.
        assertEquals(OverrideSelection.USE_GREATEST, runOnMain { repository.getBonusType(sheet, ac, armor) })
        assertEquals(CalculationResult.NumberResult(13.0), value(ac))

        // As the bonus details screen calls it; a second save replaces the first.
        runOnMain { repository.saveOnMatchingBonusType(propertyId = ac, bonusTypeId = armor, onMatchingBonusType = OverrideSelection.USE_ALL) }
        // The later USE_LOWEST replaces USE_ALL, so AC becomes 10 + 2 = 12.
        runOnMain { repository.saveOnMatchingBonusType(propertyId = ac, bonusTypeId = armor, onMatchingBonusType = OverrideSelection.USE_LOWEST) }
        assertEquals(OverrideSelection.USE_LOWEST, runOnMain { repository.getBonusType(sheet, ac, armor) })
        // Rules are kept per target: Speed, with no saved rule, still reads USE_GREATEST for the
        // same type.
        assertEquals(OverrideSelection.USE_GREATEST, runOnMain { repository.getBonusType(sheet, speed, armor) })
        assertEquals(CalculationResult.NumberResult(12.0), value(ac))
    }
}
