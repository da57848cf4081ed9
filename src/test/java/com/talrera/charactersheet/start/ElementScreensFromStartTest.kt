/*
 * Drives the element screens through the whole app as a user would, using AppUser to start, tap,
 * hold, type and go back, then checks both the screen stack and what the repositories hold
 * afterwards. Each test first seeds a current sheet with sheet(), then elements and properties
 * through the container's repositories on the main thread, and only then starts the app, so the
 * first screen loads the seeded data. Controls without a text label, app bar items and popup menu
 * rows are reached by resource id or title through the fragment tree and the menu APIs.
 */
package com.talrera.charactersheet.start

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.elements.ElementClickStrategy
import app.features.id.Id
import app.schema.PropertyTable
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.talrera.charactersheet.AppUser
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.DiceRollerScreen
import navigation.screens.ElementDescriptionScreen
import navigation.screens.ElementDetailsScreen
import navigation.screens.ElementTemplatesListScreen
import navigation.screens.PelraViaScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import sql.condition.eqNumber

/** Jobs from the app's start: element details, description, templates and element settings. */
@RunWith(RobolectricTestRunner::class)
class ElementScreensFromStartTest {
    private val user = AppUser()
    private val elements get() = user.container.elementsRepository
    /**
     * Set by sheet(); element() and property() read them, so sheet() must run first in every test.
     */
    private lateinit var sheet: Id
    private lateinit var page: Id

    /** A current sheet "Aria" with one page; the changelog counts as seen. */
    private fun sheet(): Id {
        sheet = runOnMain { user.container.createExportImportManager().createEmptySheet(false, "Aria") }
        // The new sheet's first page is the one page elements are placed on.
        page = runOnMain { user.container.pagesRepository.getPages(sheet) }.first().id
        user.container.changelogShownPreference.shouldShow()
        // Storing the id as the current sheet makes start() open this sheet rather than the sheet
        // list.
        user.container.sheetSource.set(sheet)
        return sheet
    }

    /** An element named [name] on the page, or a template when [onPage] is false. */
    private fun element(name: String, onPage: Boolean = true): Id = runOnMain {
        // A null page leaves the element off every page, which is how templates are made here;
        // renaming and saving happen in the same main-thread block.
        elements.createFromTemplate(sheet, null, null, page.takeIf { onPage }).also { elements.renameElement(it, name); elements.saveElement(it) }
    }

    private fun property(name: String, formula: String, element: Id): Id = runOnMain {
        // Creates a plain property (not a flag, not a customization) on the element, then sets its
        // formula; the property's id is returned.
        user.container.propertiesRepository.createProperty(sheetId = sheet, name = name, elementId = element, asFlag = false, customization = false)
            .also { user.container.createFormulaRepository().editPropertyFormula(id = sheet, elementId = element, propertyId = it, newFormula = formula) }
    }

    /**
     * Reads the stored formula text straight from the property table. single() fails if the id
     * matches no row or several. It shows what the app saved, for example "3" becoming "4.0" after
     * one add.
     */
    private fun formula(id: Id) = user.container.database.into(user.container.database.from(PropertyTable.INSTANCE)
        .where { PropertyTable.INSTANCE.id eqNumber id.value }) { readString(it.formulaText) }.single()

    /**
     * Walks only added fragments, each parent before its children.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> = list.filter { it.isAdded }.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /** The topmost shown view with [id]. */
    private fun <T : View> view(id: Int): T {
        // Waits until some added fragment holds a shown view with the id.
        user.waitFor { fragments(user.activity.supportFragmentManager.fragments).any { it.view?.findViewById<View>(id)?.isShown == true } }
        // Searching the walk in reverse makes a child's or a later fragment's view win over the
        // one beneath it.
        return fragments(user.activity.supportFragmentManager.fragments).reversed().firstNotNullOf { f -> f.view?.findViewById<T>(id)?.takeIf { it.isShown } }
    }

    private fun click(id: Int) { view<View>(id).performClick(); user.idle() }

    /** Taps the app bar item titled [title] of the topmost toolbar. */
    private fun menu(title: String) {
        // The item is triggered through MenuBuilder.performItemAction with no flags, as a tap
        // would trigger it; first throws if no item has the title.
        val menu = view<Toolbar>(R.id.toolbar).menu as MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }, 0)
        user.idle()
    }

    /** Taps the item titled [title] of the open popup menu (its rows are a list's, which take no plain clicks). */
    private fun popup(title: String) {
        user.waitFor { ShadowPopupMenu.getLatestPopupMenu() != null }
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // The popup's menu is typed as Menu, which has no performItemAction, so the method is
        // looked up on its runtime class.
        menu.javaClass.getMethod("performItemAction", MenuItem::class.java, Int::class.javaPrimitiveType)
            .invoke(menu, (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }, 0)
        // Dismissing closes the popup, as a tap on a row would.
        ShadowPopupMenu.getLatestPopupMenu().dismiss()
        user.idle()
    }

    private fun openTemplates() {
        // The templates list is reached from the sheet's Settings app bar item, and the method
        // returns only once the plain list is the last screen.
        user.start().waitForAll("Aria")
        menu("Settings")
        user.waitForAll("Element templates")
        user.tap("Element templates")
        user.waitFor { user.screens().last() is ElementTemplatesListScreen.JustList }
    }

    /** Shows [primary] as the header of [element], starts and opens the element's details from its row. */
    private fun openDetails(element: Id, primary: Id) {
        // The element's name is read from storage in the same block, so the row is tapped by the
        // label it actually shows.
        val name = runOnMain { elements.updateElementPrimaryProperty(element, primary); elements.updatePrimaryPropertyAsHeader(element, true); elements[element]!!.name }
        user.start().waitForAll(name)
        user.tap(name)
    }

    @Test
    fun detailsRaiseAndLowerTheCounter() {
        sheet()
        val lantern = element("Lantern")
        val fuel = property("Fuel", "3", lantern)
        val max = property("Max fuel", "5", lantern)
        runOnMain { user.container.propertiesRepository.setCounterMaxValue(fuel, max) }
        openDetails(lantern, fuel)
        // Waiting for "Max fuel" makes sure the details have loaded the properties, not only the
        // header.
        user.waitFor { user.screens().last() is ElementDetailsScreen && "Max fuel" in user.texts() }
        // The value text before any click: add must change it, and subtract must bring back
        // exactly this text.
        val shown = view<TextView>(R.id.value).text.toString()
        click(R.id.add)
        // The counter is saved as a number with a fraction: 3 plus one is stored as "4.0", and one
        // subtract gives "3.0".
        user.waitFor { formula(fuel) == "4.0" && view<TextView>(R.id.value).text.toString() != shown }
        click(R.id.subtract)
        user.waitFor { formula(fuel) == "3.0" && view<TextView>(R.id.value).text.toString() == shown }
    }

    @Test
    fun detailsRollOpensTheDiceRoller() {
        sheet()
        val lantern = element("Lantern")
        val fuel = property("Fuel", "3", lantern)
        val dice = property("Flicker", "1d6", lantern)
        openDetails(lantern, fuel)
        user.waitForAll("Flicker")
        click(R.id.rollAppBar)
        user.waitFor { user.screens().last() is DiceRollerScreen }
        // Filtering to the dice property lets the roller receive other ids too, while the dice
        // property must appear exactly once.
        assertEquals(listOf(dice), (user.screens().last() as DiceRollerScreen).propertiesIds.filter { it == dice })
    }

    @Test
    fun detailsEditTheShortInfo() {
        sheet()
        val lantern = element("Lantern")
        runOnMain { elements.updateShortInfo(lantern, "Heavy") }
        user.start().waitForAll("Lantern")
        user.tap("Lantern")
        user.waitForAll("Short info", "Heavy")
        // Tapping the shown short info opens its editor; "Save" shows once it is open, and type
        // replaces the text of the topmost field.
        user.tap("Heavy")
        user.waitForAll("Save")
        user.type("Burns an hour")
        user.tap("Save")
        user.waitForAll("Burns an hour")
        assertEquals("Burns an hour", runOnMain { elements[lantern] }!!.shortInfo)
    }

    @Test
    fun descriptionFromThePageOptionsIsSavedOnBack() {
        sheet()
        val lantern = element("Lantern")
        user.start().waitForAll("Lantern")
        // A long press on the row opens the page options, and "Details" there leads to the
        // description screen.
        user.hold("Lantern")
        user.waitForAll("Details")
        user.tap("Details")
        user.waitFor { user.screens().last() is ElementDescriptionScreen && "Lantern" in user.texts() }
        user.type("Lights a 6 m radius.")
        // Only back is pressed, with no save, and the typed description must still be stored.
        user.back()
        user.waitFor { user.screens().none { it is ElementDescriptionScreen } }
        assertEquals("Lights a 6 m radius.", runOnMain { elements[lantern] }!!.description)
    }

    @Test
    fun templatesRenameAndDeleteAfterConfirming() {
        sheet()
        val torch = element("Torch", onPage = false)
        openTemplates()
        user.waitForAll("Torch")
        user.hold("Torch")
        // Holding a template shows the popup; Rename opens an editor whose Save stores the new
        // name.
        popup("Rename")
        user.waitForAll("Save")
        user.type("Lantern")
        user.tap("Save")
        user.waitForAll("Lantern")
        assertEquals("Lantern", runOnMain { elements[torch] }!!.name)
        user.hold("Lantern")
        popup("Delete")
        // Delete asks for confirmation, and the template is gone from the repository only after
        // OK.
        user.waitForAll("OK")
        user.tap("OK")
        user.waitFor { "Lantern" !in user.texts() }
        assertNull(runOnMain { elements[torch] })
    }

    @Test
    fun templatesSearchByACapitalisedWordFindsOneInACategory() {
        sheet()
        val torch = element("Torch", onPage = false)
        element("Rope", onPage = false)
        // Putting Torch in "gear/light" makes the list show a "Gear" label, so the search must
        // find Torch inside a category while Rope is hidden.
        runOnMain { elements.saveTemplateCategory(torch, "gear/light") }
        openTemplates()
        user.waitForAll("Rope", "Gear")
        menu("Search")
        // The query is set without submitting, as typing into the search field would set it.
        view<MaterialSearchView>(R.id.search).setQuery("Torch", false)
        user.waitFor { "Torch" in user.texts() && "Rope" !in user.texts() }
    }

    @Test
    fun addAnElementFromATemplateAndSaveIt() {
        sheet()
        element("Torch", onPage = false)
        element("Rope")
        user.start().waitForAll("Aria", "Rope")
        // Edit mode shows "Add element", whose picker lists the templates and "No template".
        menu("Edit mode")
        user.waitForAll("Add element")
        user.tap("Add element")
        user.waitForAll("Torch", "No template")
        user.tap("Torch")
        user.waitFor { user.screens().last() is PelraViaScreen.Create && "Element settings" in user.texts() }
        user.tap("Save")
        user.waitFor { user.screens().none { it is PelraViaScreen } && "Torch" in user.texts() }
        // Rope was seeded first and Torch added through the app, so the page lists Rope, then
        // Torch.
        assertEquals(listOf("Rope", "Torch"), runOnMain { elements.getElements(sheet, page) }.map { it.title })
    }

    @Test
    fun templatesCreateOneNamedInItsSettings() {
        sheet()
        element("Rope", onPage = false)
        openTemplates()
        user.waitForAll("Rope")
        user.tap("Create")
        user.waitFor { user.screens().last() is PelraViaScreen.Create && "Template settings" in user.texts() }
        user.tap("Name")
        // The name editor is open once "Save" shows and the default name "New Element" appears
        // three times. The first Save closes the editor and the second saves the template.
        user.waitFor { "Save" in user.texts() && user.texts().count { it == "New Element" } == 3 }
        user.type("Torch")
        user.tap("Save")
        user.waitFor { "Torch" in user.texts() }
        user.tap("Save")
        user.waitForAll("Rope", "Torch")
        // Sorted, so only which templates exist is checked, not their order.
        assertEquals(listOf("Rope", "Torch"), runOnMain { elements.searchElements(sheet, null) }.map { it.name }.sorted())
    }

    @Test
    fun settingsChangeTheClickActionAndThePrimaryProperty() {
        sheet()
        val lantern = element("Lantern")
        val fuel = property("Fuel", "3", lantern)
        user.start().waitForAll("Lantern")
        user.hold("Lantern")
        user.waitForAll("Edit representation")
        user.tap("Edit representation")
        user.waitFor { user.screens().last() is PelraViaScreen.Existing && "On click" in user.texts() }
        user.tap("On click")
        user.waitForAll("Roll")
        user.tap("Roll")
        // The chosen click strategy is stored as soon as it is picked, with no Save.
        user.waitFor { runOnMain { elements[lantern] }!!.clickStrategy == ElementClickStrategy.ROLL }
        user.tap("Primary property")
        // Primary property choices are labelled element:property.
        user.waitForAll("Lantern:Fuel")
        user.tap("Lantern:Fuel")
        user.waitFor { user.screens().last() is PelraViaScreen.Existing && "Fuel" in user.texts() }
        assertEquals(fuel, runOnMain { elements[lantern] }!!.primaryPropertyId)
    }

    @Test
    fun detailsOpenTheSettingsWhereDeletingClosesBoth() {
        sheet()
        val lantern = element("Lantern")
        user.start().waitForAll("Lantern")
        user.tap("Lantern")
        // the empty element's details: its name from the state, then the button that opens its settings
        user.waitFor { user.screens().last() is ElementDetailsScreen && user.texts() == listOf("Lantern", "Element settings") }
        user.tap("Element settings")
        user.waitFor { user.screens().last() is PelraViaScreen.Existing && "On click" in user.texts() }
        // Delete from the settings app bar asks for OK; after confirming, both the settings and
        // the details screens leave the stack.
        menu("Delete")
        user.waitForAll("OK")
        user.tap("OK")
        user.waitFor { user.screens().none { it is PelraViaScreen || it is ElementDetailsScreen } }
        assertNull(runOnMain { elements[lantern] })
    }

    @Test
    fun templatesCopyOne() {
        sheet()
        element("Torch", onPage = false)
        openTemplates()
        user.waitForAll("Torch")
        user.hold("Torch")
        popup("Copy")
        // Copy opens a create screen for a new template.
        user.waitFor { user.screens().last() is PelraViaScreen.Create && "Template settings" in user.texts() }
        user.tap("Save")
        // After saving, the list shows two templates named Torch, and the repository holds two as
        // well.
        user.waitFor { user.screens().last() is ElementTemplatesListScreen.JustList && user.texts().count { it == "Torch" } == 2 }
        assertEquals(2, runOnMain { elements.searchElements(sheet, null) }.count { it.name == "Torch" })
    }
}
