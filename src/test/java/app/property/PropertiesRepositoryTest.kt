/*
 * Tests PropertiesRepository over a fresh database. A sheet, one page and an element titled Armor
 * are inserted directly; properties are created through the repository, and their formula text is
 * then written straight into PropertyTable. Every direct table write is followed by resetCache, so
 * reads recalculate from what was stored. getProperty needs the element id to find an element's
 * property. The tests cover references, element scope, counters, stored settings, visibility
 * conditions, tags, bonuses with types and matching rules, and replacements, each checked through
 * the calculated primary result.
 */
package app.property

import db.SilentAnalytics
import android.app.Application
import app.data.DataChangeListener
import app.elements.DisplayStyle
import app.expression.CalculationResult
import app.expression.Calculator
import app.features.id.Id
import app.schema.BonusTypeLinkTable
import app.schema.BonusTypeTable
import app.schema.ElementTable
import app.schema.PageTable
import app.schema.PropertyTable
import app.schema.PropertyTagTable
import app.schema.PropertyToTagTable
import app.schema.SheetTable
import analytics.Analytics
import analytics.PlatformAnalytics
import db.newDatabase
import db.runOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PropertiesRepositoryTest {
    private val db = newDatabase()
    private val platform = SilentAnalytics
    private val repository = PropertiesRepository(Calculator(), db, Analytics(db, platform), DataChangeListener())
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    private val page = db.insert(PageTable.INSTANCE) {
        setText(it.nameColumn(), "Main"); setLong(it.pageIdColumn(), sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 0)
    }
    /**
     * Armor's template column holds the page id; newElement without a page stores null there, and
     * such an element's properties count as from a template.
     */
    private val element = newElement("Armor", page)

    private fun newElement(title: String, page: Long? = null) = Id(db.insert(ElementTable.INSTANCE) {
        setLong(it.elementIdColumn(), sheet.value)
        setText(it.titleColumnKey(), title)
        setLong(it.orderKeyColumn(), 0)
        setLong(it.uiModeColumn(), 0)
        setLong(it.templateColumn(), page)
    })

    /**
     * createProperty takes no formula, so the text is written afterwards.
     */
    private fun create(name: String, formula: String, elementId: Id? = null, asFlag: Boolean = false): Id = runOnMain {
        repository.createProperty(sheetId = sheet, name = name, elementId = elementId, asFlag = asFlag, customization = false)
    }.also { setFormula(it, formula) }

    private fun setFormula(id: Id, formula: String) {
        db.update(PropertyTable.INSTANCE, { it.id eqNumber id.value }) { setText(it.formulaText, formula) }
        // The table was written behind the repository, so its cache is reset before anything is
        // read.
        runOnMain { repository.resetCache() }
    }

    /**
     * The caller expects the property to exist; a missing one fails at the non-null assertion.
     */
    private fun get(id: Id, elementId: Id? = null) = runOnMain { repository.getProperty(sheet, id, elementId) }!!

    private fun value(id: Id, elementId: Id? = null) = get(id, elementId).result.primaryResult

    private fun uid(id: Id) = get(id).uid

    @Test
    fun propertyIsCreatedReadWithReferencesRenamedAndDeleted() {
        val level = create("Level", "3")
        val attack = create("Attack", "{${uid(level)}} + 2")
        // Level's 3 plus 2 gives 5.
        assertEquals(CalculationResult.NumberResult(5.0), value(attack))
        // dependsOn and affects mirror each other: Attack depends on Level, and Level affects
        // Attack.
        assertEquals(listOf(level), runOnMain { repository.dependsOn(sheet, attack, null) }.map { it.id })
        assertEquals(listOf(attack), runOnMain { repository.affects(sheet, level, null) }.map { it.id })

        runOnMain { repository.renameProperty(attack, "To hit") }
        assertEquals("To hit", get(attack).name)

        runOnMain { repository.deleteProperty(attack) }
        assertNull(runOnMain { repository.getProperty(sheet, attack) })
    }

    @Test
    fun elementPropertiesAreReadWithTheElementAndCarryItsName() {
        val armor = create("Armor class", "4", element)
        // Without its element id, the element's property is not found.
        assertNull(runOnMain { repository.getProperty(sheet, armor) })
        // The qualified name is the element's title and the property name joined by a colon.
        assertEquals("Armor:Armor class", get(armor, element).qualifiedName)
        assertEquals(listOf(armor), runOnMain { repository.getElementPropertiesIds(sheet, element) })
    }

    @Test
    fun counterButtonsWriteTheNewValueAndResetModeIsStored() {
        val max = create("Max HP", "10")
        val hp = create("HP", "7")
        // HP's maximum becomes the Max HP property.
        runOnMain { repository.setCounterMaxValue(hp, max) }
        val counter = get(hp)
        assertEquals(max, counter.maxValuePropertyId)
        assertEquals(7.0, counter.incrementDecrementSupport!!.currentValue, 0.0)
        assertTrue(counter.isShowCounterOverflowError)

        // incrementDecrement takes the new value, not a step: 7 + 1 stores 8, and then 0.0 stores
        // 0.
        runOnMain { repository.incrementDecrement(hp, counter.incrementDecrementSupport!!.currentValue + 1) }
        assertEquals(CalculationResult.NumberResult(8.0), value(hp))
        runOnMain { repository.incrementDecrement(hp, 0.0) }
        assertEquals(CalculationResult.NumberResult(0.0), value(hp))

        // calculateSheet gives the stored reset mode, which is null until one is set.
        assertNull(runOnMain { repository.calculateSheet(hp) })
        runOnMain { repository.setCounterDefaultValue(hp, ExtremeMode.MAX) }
        assertEquals(ExtremeMode.MAX, runOnMain { repository.calculateSheet(hp) })
    }

    @Test
    fun settingsScreenWritesAreReadBack() {
        val base = create("Strength", "2")
        val roll = create("Athletics", "1")
        runOnMain {
            // Each settings write goes through the repository; the block below reads them all back
            // at once.
            repository.changeDiceMode(roll, base, RollType.BASE_ROLL)
            repository.changeAllowReroll(roll, true)
            repository.changeAllowRollEdit(roll, true)
            repository.changeExplodingDice(roll, true)
            repository.changePreferCalculator(roll, false)
            repository.changeSupportIncrement(roll, false)
            repository.updateShowCounterOverflow(roll, false)
            repository.updateSupportFraction(roll, true)
            repository.updateUiMode(roll, DisplayStyle.DOTS)
        }
        get(roll).run {
            assertEquals(base, (rollMode as RollMode.SimpleRoll).basePropertyId)
            assertTrue(isSupportReroll && isSupportRollEdit && isExplodingDice && isSupportFraction)
            assertFalse(isPreferCalculator || isShowCounterOverflowError)
            // With increment support switched off, the property has no counter support.
            assertNull(incrementDecrementSupport)
            assertEquals(DisplayStyle.DOTS, uiMode)
        }

        runOnMain {
            // Switching to POOL needs no base property.
            repository.changeDiceMode(roll, null, RollType.POOL)
            repository.changePoolDiceSize(roll, 10)
            repository.changePoolCalculation(roll, ScoringRule.TAKE_BEST)
        }
        val pool = get(roll).rollMode as RollMode.Pool
        assertEquals(10L, pool.diceSize)
        assertEquals(ScoringRule.TAKE_BEST, pool.poolCalculationStrategy)
    }

    @Test
    fun visibleWhenHidesAnElementPropertyWhileItsFlagIsFalse() {
        val flag = create("Raging", "false", asFlag = true)
        val bonus = create("Rage damage", "2", element)
        runOnMain { repository.setVisibleWhen(bonus, flag) }
        assertEquals(flag, get(bonus, element).visibleWhenId)
        assertFalse(get(bonus, element).isVisible)
        setFormula(flag, "true")
        assertTrue(get(bonus, element).isVisible)
    }

    @Test
    fun templatePropertiesIgnoreVisibleWhen() {
        val template = newElement("Template")
        val flag = create("Raging", "false", asFlag = true)
        val bonus = create("Rage damage", "2", template)
        runOnMain { repository.setVisibleWhen(bonus, flag) }
        assertTrue(get(bonus, template).isFromTemplate)
        assertTrue(get(bonus, template).isVisible)
    }

    @Test
    fun tagsOfAPropertyAreRead() {
        val skill = create("Stealth", "1")
        val tag = db.insert(PropertyTagTable.INSTANCE) { setText(it.nameColumn, "skill"); setLong(it.ownerColumn, sheet.value) }
        db.insert(PropertyToTagTable.INSTANCE) { setLong(it.propertyColumn, skill.value); setLong(it.tagColumn, tag) }
        runOnMain { repository.resetCache() }
        assertEquals(listOf("skill"), get(skill).tags)
    }

    @Test
    fun bonusesAreCreatedEditedAndDeleted() {
        val bless = create("Bless", "1")
        val shield = create("Shield", "2")
        val flag = create("Blessed", "false", asFlag = true)
        val ac = create("AC", "10")
        // A bonus from Armor, without a type, with Bless as its value and AC as its target.
        runOnMain { repository.createBonus(element, null, bless, null, ac, sheet) }
        val bonus = runOnMain { repository.getPropertyBonuses(sheet, ac, null) }.single()
        assertEquals(element, bonus.elementId)
        assertEquals("Armor", bonus.elementName)
        assertEquals(bless, bonus.valueProperty!!.id)
        assertEquals(bonus, runOnMain { repository.getElementBonuses(sheet, element) }.single())
        // 10 + Bless's 1 gives 11, while the result without bonuses stays 10.
        assertEquals(CalculationResult.NumberResult(11.0), value(ac))
        assertEquals(CalculationResult.NumberResult(10.0), get(ac).resultWithoutBonuses!!.primaryResult)

        runOnMain { repository.changeBonusValue(bonus.id, shield) }
        // Shield's 2 replaces Bless: 10 + 2 = 12.
        assertEquals(CalculationResult.NumberResult(12.0), value(ac))
        // The condition flag is false, so the bonus drops out until the flag is set to true.
        runOnMain { repository.changeBonusCondition(bonus.id, flag) }
        assertEquals(CalculationResult.NumberResult(10.0), value(ac))
        setFormula(flag, "true")
        assertEquals(CalculationResult.NumberResult(12.0), value(ac))

        runOnMain { repository.deleteElementBonus(bonus.id) }
        assertTrue(runOnMain { repository.getPropertyBonuses(sheet, ac, null) }.isEmpty())
        // With the bonus deleted, AC is back to its own 10.
        assertEquals(CalculationResult.NumberResult(10.0), value(ac))
    }

    @Test
    fun bonusesOfOneTypeFollowTheTargetsOnMatchingRule() {
        val two = create("Two", "2")
        val three = create("Three", "3")
        val ac = create("AC", "10")
        val type = Id(db.insert(BonusTypeTable.INSTANCE) { setLong(it.bonusTypeIdColumn(), sheet.value); setText(it.titleColumn(), "armor") })
        runOnMain {
            // Two bonuses of the same type on AC, worth 2 and 3.
            repository.createBonus(element, type, two, null, ac, sheet)
            repository.createBonus(element, type, three, null, ac, sheet)
        }
        assertEquals("armor", runOnMain { repository.getPropertyBonuses(sheet, ac, null) }.first().typeName)
        // No rule stored: the greatest counts.
        assertEquals(CalculationResult.NumberResult(13.0), value(ac))
        // A link row sets, for this type on AC, what happens when bonuses of one type meet.
        val rule = db.insert(BonusTypeLinkTable.INSTANCE) {
            setLong(it.bonusTypeColumn(), type.value)
            setLong(it.bonusTypeIdColumn(), ac.value)
            setLong(it.onMatchingBonusType(), OverrideSelection.USE_LOWEST.ordinal.toLong())
        }
        runOnMain { repository.resetCache() }
        // USE_LOWEST keeps only the 2: 10 + 2 = 12.
        assertEquals(CalculationResult.NumberResult(12.0), value(ac))
        db.update(BonusTypeLinkTable.INSTANCE, { it.id eqNumber rule }) { setLong(it.onMatchingBonusType(), OverrideSelection.USE_ALL.ordinal.toLong()) }
        runOnMain { repository.resetCache() }
        // USE_ALL adds both: 10 + 2 + 3 = 15.
        assertEquals(CalculationResult.NumberResult(15.0), value(ac))
    }

    @Test
    fun replacementShowsInPlaceOfItsTargetWhileItsConditionHolds() {
        val bless = create("Bless", "1")
        val ac = create("AC", "10")
        val armor = create("Armor AC", "15")
        val other = create("Mage armor", "13")
        val worn = create("Worn", "false", asFlag = true)
        runOnMain {
            repository.createBonus(element, null, bless, null, ac, sheet)
            // Armor replaces AC while Worn holds; the asserts below show which argument became
            // which.
            repository.createOverride(element, ac, worn, armor)
        }
        val override = runOnMain { repository.getOverridesByElement(sheet, element) }.single()
        assertEquals(ac, override.originalProperty!!.id)
        assertEquals(armor, override.overrideWith!!.id)
        assertFalse(override.isConditionMet)
        // Worn is false, so AC shows its own 10 plus Bless's 1.
        assertEquals(CalculationResult.NumberResult(11.0), value(ac))

        // Setting the condition true gives 15 from Armor AC plus Bless's 1, which makes 16.
        setFormula(worn, "true")
        // The replacement takes the target's bonuses.
        assertEquals(CalculationResult.NumberResult(16.0), value(ac))
        assertEquals(armor, get(ac).activeReplacementValuePropertyId)
        assertTrue(runOnMain { repository.getPropertyOverrides(sheet, ac, null) }.single().isConditionMet)

        // Only the replacement changes; the condition stays Worn.
        runOnMain { repository.updateOverride(override.id, overrideWithId = other) }
        val edited = runOnMain { repository.getOverrideById(sheet, null, override.id) }!!
        assertEquals(other, edited.overrideWith!!.id)
        assertEquals(worn, edited.conditionProperty!!.id)
        // Mage armor's 13 plus Bless's 1 gives 14.
        assertEquals(CalculationResult.NumberResult(14.0), value(ac))

        runOnMain { repository.deleteOverride(override.id) }
        assertTrue(runOnMain { repository.getOverridesByElement(sheet, element) }.isEmpty())
        // With the replacement deleted, AC is back to 10 + 1 = 11.
        assertEquals(CalculationResult.NumberResult(11.0), value(ac))
    }
}
