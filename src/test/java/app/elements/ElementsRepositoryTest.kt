/*
 * Robolectric tests for ElementsRepository on a fresh database, with a PropertiesRepository
 * sharing that database, analytics and change listener. Each test builds its own rows, either with
 * direct inserts or through the repositories, then checks the repository's results. The tests
 * cover template listing by category path, copying a template with its properties, bonus, override
 * and tags under new ids, copying an element as a template, renaming and deleting, reordering,
 * page items by UI mode, and the premium-only app bar. Repository calls run inside runOnMain.
 * Formulas are also changed by direct updates, which is why properties.resetCache is called before
 * values that depend on them are read again.
 */
package app.elements

import db.SilentAnalytics
import db.freeAccount
import analytics.Analytics
import analytics.PlatformAnalytics
import android.app.Application
import app.data.DataChangeListener
import app.expression.CalculationResult
import app.expression.Calculator
import app.features.id.Id
import app.property.PropertiesRepository
import app.schema.BonusToTagTable
import app.schema.ElementTable
import app.schema.PageTable
import app.schema.PropertyTable
import app.schema.PropertyTagTable
import app.schema.PropertyToTagTable
import app.schema.SheetTable
import db.newDatabase
import db.runOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElementsRepositoryTest {
    private val db = newDatabase()
    private val platform = SilentAnalytics
    private val analytics = Analytics(db, platform)
    private val changes = DataChangeListener()
    private val properties = PropertiesRepository(Calculator(), db, analytics, changes)
    /**
     * The same account object goes to the repository, so setPremium(true) later in a test changes
     * what the repository sees.
     */
    private val premium = freeAccount()
    private val repository = ElementsRepository(db, properties, premium, analytics, changes)
    private val sheet = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    /**
     * The page is inserted after the sheet because it stores the sheet's id.
     */
    private val page = Id(db.insert(PageTable.INSTANCE) {
        setText(it.nameColumn(), "Main"); setLong(it.pageIdColumn(), sheet.value); setLong(it.typeColumn(), 0); setLong(it.orderKeyColumn(), 0)
    })

    /**
     * Inserts an element row owned by the sheet with templateColumn left unset; the tests find
     * such rows through searchElements, while elements with a page in templateColumn are not
     * listed there.
     */
    private fun template(title: String, category: String?) = Id(db.insert(ElementTable.INSTANCE) {
        setLong(it.elementIdColumn(), sheet.value)
        setText(it.titleColumnKey(), title)
        setLong(it.orderKeyColumn(), 0)
        setLong(it.uiModeColumn(), ElementUiMode.ROW.code)
        setText(it.templateCategoryPathColumn(), category)
    })

    /**
     * Creates the property through the repository, then overwrites its formula text directly; the
     * new id is returned for wiring counters, bonuses and overrides.
     */
    private fun property(name: String, formula: String, elementId: Id?) = runOnMain {
        properties.createProperty(sheet, name, elementId, false, false)
    }.also { id -> db.update(PropertyTable.INSTANCE, { it.id eqNumber id.value }) { setText(it.formulaText, formula) } }

    /**
     * Expects category matching by path segment: "weapons" finds Sword with the remaining category
     * "blades" and Bow with "", but not "weaponsmith" or an uncategorised template.
     */
    @Test
    fun templatesAreListedByCategory() {
        val sword = template("Sword", "weapons/blades")
        template("Bow", "weapons")
        template("Shield", null)
        template("Anvil", "weaponsmith")
        val all = runOnMain { repository.searchElements(sheet, null) }
        assertEquals(setOf("Sword", "Bow", "Shield", "Anvil"), all.map { it.name }.toSet())
        val weapons = runOnMain { repository.searchElements(sheet, "weapons") }
        assertEquals(mapOf("Sword" to "blades", "Bow" to ""), weapons.associate { it.name to it.category })
        assertTrue(runOnMain { repository.checkElementExists(sheet) })

        // A copied template is listed once it is saved.
        val copy = runOnMain { repository.createFromTemplate(sheet, sword, null, null) }
        // Before saving, only the original Sword is listed under weapons/blades; after saveElement
        // the copy appears beside it.
        assertEquals(1, runOnMain { repository.searchElements(sheet, "weapons/blades") }.size)
        runOnMain { repository.saveElement(copy) }
        assertEquals(listOf("Sword", "Sword"), runOnMain { repository.searchElements(sheet, "weapons/blades") }.map { it.name })
    }

    /**
     * The template's properties, formula reference, counter max, bonus, override and tags must all
     * be copied to point at the copies, while links to the sheet-level Strength are kept.
     */
    @Test
    fun creatingFromATemplateCopiesItsPartsUnderNewIds() {
        val sword = template("Sword", "weapons")
        val global = property("Strength", "3", null)
        val damage = property("Damage", "2", sword)
        val total = property("Total", "0", sword)
        val flag = property("Wielded", "true", sword)
        val damageUid = runOnMain { properties.getProperty(sheet, damage, sword) }!!.uid
        // Total's formula refers to Damage by uid, so the copy can only evaluate correctly if the
        // reference is rewritten to the copied Damage.
        db.update(PropertyTable.INSTANCE, { it.id eqNumber total.value }) { setText(it.formulaText, "{$damageUid} + 1") }
        runOnMain {
            properties.setCounterMaxValue(total, damage)
            // The bonus adds Damage to the sheet-level Strength while Wielded holds; the override
            // replaces Strength with Total under the same condition.
            properties.createBonus(sword, null, damage, flag, global, sheet)
            properties.createOverride(sword, global, flag, total)
        }
        val tag = db.insert(PropertyTagTable.INSTANCE) { setText(it.nameColumn, "weapon"); setLong(it.ownerColumn, sheet.value) }
        db.insert(PropertyToTagTable.INSTANCE) { setLong(it.propertyColumn, damage.value); setLong(it.tagColumn, tag) }
        val bonusId = runOnMain { properties.getElementBonuses(sheet, sword) }.single().id
        db.insert(BonusToTagTable.INSTANCE) { setLong(it.bonusToTagColumn(), bonusId.value); setLong(it.tagColumn(), tag) }

        val first = runOnMain { repository.createFromTemplate(sheet, null, null, page) }
        // The copy is inserted at order 0 on the page; the test then expects the element created
        // first to have moved to order key 1.
        val copy = runOnMain { repository.createFromTemplate(sheet, sword, 0, page) }
        // The cache is reset so the copied properties are evaluated from their stored rows.
        runOnMain { properties.resetCache() }

        assertEquals("Sword", runOnMain { repository.get(copy) }!!.name)
        assertEquals(1L, db.into(db.from(ElementTable.INSTANCE).where { ElementTable.INSTANCE.id eqNumber first.value }) { readLong(it.orderKeyColumn()) }.single())
        val copied = runOnMain { repository.templateProperties(sheet, copy) }.associateBy { it.name }
        assertEquals(setOf("Damage", "Total", "Wielded"), copied.keys)
        // None of the copies may reuse an id of the template's own properties.
        assertTrue(copied.values.none { it.id in listOf(damage, total, flag) })
        // The copied formula refers to the copied Damage.
        assertEquals(CalculationResult.NumberResult(3.0), copied.getValue("Total").result.primaryResult)
        assertEquals(copied.getValue("Damage").id, copied.getValue("Total").maxValuePropertyId)
        assertEquals(listOf("weapon"), copied.getValue("Damage").tags)

        val bonus = runOnMain { repository.elementProperties(sheet, copy) }.single()
        // Value and condition point at the copied properties, but the target stays the original
        // Strength because it belongs to the sheet, not the template.
        assertEquals(copied.getValue("Damage").id, bonus.valueProperty!!.id)
        assertEquals(copied.getValue("Wielded").id, bonus.conditionProperty!!.id)
        assertEquals(global, bonus.targetProperty.id)
        // Exactly one tag link must exist for the new bonus, so the bonus tag is copied once.
        assertEquals(1, db.into(db.from(BonusToTagTable.INSTANCE).where { BonusToTagTable.INSTANCE.bonusToTagColumn() eqNumber bonus.id.value }) { readLong(it.id) }.size)
        val override = runOnMain { properties.getOverridesByElement(sheet, copy) }.single()
        assertEquals(global, override.originalProperty!!.id)
        assertEquals(copied.getValue("Total").id, override.overrideWith!!.id)
        assertEquals(copied.getValue("Wielded").id, override.conditionProperty!!.id)
    }

    @Test
    fun elementIsCopiedAsTemplateRenamedAndDeleted() {
        // This element sits on the page (templateColumn holds the page id), so it is not itself
        // listed as a template.
        val element = Id(db.insert(ElementTable.INSTANCE) {
            setLong(it.elementIdColumn(), sheet.value); setText(it.titleColumnKey(), "Axe"); setLong(it.orderKeyColumn(), 0)
            setLong(it.uiModeColumn(), ElementUiMode.ROW.code); setLong(it.templateColumn(), page.value)
        })
        property("Edge", "4", element)
        // createElement copies the element as a template under the given name.
        val copy = runOnMain { repository.createElement(sheet, element, "Axe template") }
        assertNotEquals(element, copy)
        assertTrue(runOnMain { repository.get(copy) }!!.isTemplate)
        assertEquals(listOf("Axe template"), runOnMain { repository.searchElements(sheet, null) }.map { it.name })
        assertEquals(1, runOnMain { repository.templateProperties(sheet, copy) }.size)

        runOnMain { repository.renameElement(element, "Great axe") }
        assertEquals("Great axe", runOnMain { repository.get(element) }!!.name)
        runOnMain { repository.delete(element) }
        assertNull(runOnMain { repository.get(element) })
        // After deletion, no template properties remain for the removed id.
        assertTrue(runOnMain { repository.templateProperties(sheet, element) }.isEmpty())
    }

    @Test
    fun reorderOnAPageMovesTheItemsBehind() {
        val ids = listOf("A", "B", "C").map { runOnMain { repository.createFromTemplate(sheet, null, null, page) }.also { id -> runOnMain { repository.renameElement(id, it) } } }
        fun order() = db.into(
            db.from(ElementTable.INSTANCE).where { ElementTable.INSTANCE.templateColumn() eqNumber page.value },
        ) { readString(it.titleColumnKey()) to readLong(it.orderKeyColumn()) }.sortedBy { it.second }.map { it.first }
        assertEquals(listOf("A", "B", "C"), order())
        // C dragged to the top.
        val items = listOf(2, 0, 1).map { i -> ListItem.ButtonItem(i.toLong(), "", null, null, null, null, ids[i], false) }
        runOnMain { repository.applyNewOrder(items) }
        assertEquals(listOf("C", "A", "B"), order())
    }

    @Test
    fun pageListsSavedElementsAsTheirUiModeShowsThem() {
        val id = runOnMain { repository.createFromTemplate(sheet, null, null, page) }
        // An element that has not been saved is not listed on its page.
        assertTrue(runOnMain { repository.getElements(sheet, page) }.isEmpty())
        val hp = property("HP", "12", id)
        runOnMain {
            repository.saveElement(id)
            repository.updateElementPrimaryProperty(id, hp)
            // With PRIMARY_PROPERTY as the click strategy, the row's click is expected to open the
            // details of the primary property HP.
            repository.updateClickStrategy(id, ElementClickStrategy.PRIMARY_PROPERTY)
        }
        val row = runOnMain { repository.getElements(sheet, page) }.single() as ListItem.RowItem
        // A blank element keeps the default title "New Element".
        assertEquals("New Element", row.title)
        assertEquals(CalculationResult.NumberResult(12.0), row.primaryProperty!!.result.primaryResult)
        assertEquals(ScreenAction.ElementScreen.PropertyDetails(hp), (row.onClick as ScreenAction.GoToScreen).screen)

        runOnMain {
            repository.updateUiMode(id, ElementUiMode.SHIELD)
            repository.updateShortInfo(id, "d8")
            repository.saveTemplateCategory(id, "Gear/Armor")
        }
        // Switching the UI mode to SHIELD changes the item type getElements returns for the
        // element.
        assertTrue(runOnMain { repository.getElement(sheet, id) } is ListItem.ShieldBaseItem.ShieldItem)
        val details = runOnMain { repository.get(id) }!!
        assertEquals("d8", details.shortInfo)
        // The category path is expected back in lower case.
        assertEquals("gear/armor", details.templateCategoryPath)
    }

    @Test
    fun appBarShowsElementsWhoseFlagHoldsForPremiumOnly() {
        val id = runOnMain { repository.createFromTemplate(sheet, null, null, page) }
        val shown = property("Shown", "true", id)
        runOnMain { repository.updateShowInAppBarWhen(id, shown) }
        assertTrue(runOnMain { repository.getElements(sheet) }.isEmpty())
        premium.setPremium(true)
        assertEquals(listOf(id), runOnMain { repository.getElements(sheet) }.map { it.id })
        // Turning the flag false by a direct update needs resetCache before the element disappears
        // from the list.
        db.update(PropertyTable.INSTANCE, { it.id eqNumber shown.value }) { setText(it.formulaText, "false") }
        runOnMain { properties.resetCache() }
        assertTrue(runOnMain { repository.getElements(sheet) }.isEmpty())
    }
}
