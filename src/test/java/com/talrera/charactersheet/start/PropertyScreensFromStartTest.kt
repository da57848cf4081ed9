/*
 * Runs property flows of the app under Robolectric: the properties list, details and settings,
 * tags, roll modes, bonuses, replacements and a page counter. Data is seeded straight through the
 * repositories on the main thread, all keyed by one lazily created sheet. The UI is then driven
 * through AppUser and view-tree lookups, including other windows reached by reflection for popup
 * menus. That sheet is set in sheetSource before start, so the app opens on it. Results are
 * checked both on screen and by reading a property's computed value back from the repository.
 */
package com.talrera.charactersheet.start

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import app.elements.ElementClickStrategy
import app.expression.CalculationResult
import app.features.id.Id
import app.property.RollMode
import app.property.ScoringRule
import app.schema.PropertyTable
import com.talrera.charactersheet.AppUser
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.BonusDetailsScreen
import navigation.screens.PropertiesScreen
import navigation.screens.PropertyDetailsScreen
import navigation.screens.PropertyOverrideScreen
import navigation.screens.PropertySettingsScreen
import navigation.screens.PropertyTagsScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

/**
 * Jobs from the app's start: the properties list with create property and property
 * details, and select bonus type from a new element's bonus details. Formulas are seeded through
 * the formula repository (the formula editor is another issue's screen). A tall screen, so lists
 * lay out all their rows.
 */
@Config(qualifiers = "h3000dp")
@RunWith(RobolectricTestRunner::class)
class PropertyScreensFromStartTest {
    private val user = AppUser()
    /**
     * Created on first use, on the main thread. Tests that seed properties first create the sheet
     * there, and openProperties or openNewElement then reuse the same id.
     */
    private val sheet: Id by lazy { runOnMain { user.container.createExportImportManager().createEmptySheet(false, "Aria") } }
    /**
     * A getter, so the container's repository is looked up on each use.
     */
    private val properties get() = user.container.propertiesRepository

    /**
     * Formulas refer to other properties by this uid inside braces, as in {uid} - 10.
     */
    private fun uid(id: Id) = runOnMain { properties.getProperty(sheet, id) }!!.uid

    /**
     * A sheet-level formula, so elementId is null.
     */
    private fun formula(id: Id, formula: String) = runOnMain {
        user.container.createFormulaRepository().editPropertyFormula(id = sheet, elementId = null, propertyId = id, newFormula = formula)
    }

    /**
     * A flag gets no formula. Any other property gets its formula right after creation.
     */
    private fun property(name: String, formula: String, asFlag: Boolean = false): Id =
        runOnMain { properties.createProperty(sheet, name, null, asFlag = asFlag, customization = false) }.also { if (!asFlag) formula(it, formula) }

    /**
     * The computed result read back from storage, e.g. NumberResult(2.0) for Mod when Strength is
     * 12.
     */
    private fun value(id: Id) = runOnMain { properties.getProperty(sheet, id) }!!.result.primaryResult

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first view with this id that is actually shown, or null. The waitFor loops
     * around it keep polling while it is null.
     */
    private fun shownOrNull(id: Int, root: View = user.activity.window.decorView) = views(root).firstOrNull { it.id == id && it.isShown }

    /** Taps the toolbar action titled [title] (an icon without a text). */
    private fun tapAction(title: String) {
        // Searches only the shown toolbars and takes the first whose menu holds an item with this
        // title, because the action is an icon with no text to tap.
        val menu = views(user.activity.window.decorView).filterIsInstance<Toolbar>().filter { it.isShown }.map { it.menu as MenuBuilder }
            .first { m -> (0 until m.size()).any { m.getItem(it).title == title } }
        // Runs the item as if it were tapped. The idle then lets the screen change settle.
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }, 0)
        user.idle()
    }

    /** Starts on the sheet and opens its properties list from the sheet settings. */
    private fun openProperties() {
        // Set before start so the app opens on this sheet.
        user.container.sheetSource.set(sheet)
        user.start().waitForAll("Aria")
        // Settings is a toolbar icon, so it is reached through tapAction and not by a text tap.
        tapAction("Settings")
        user.waitForAll("Properties")
        user.tap("Properties")
        user.waitFor { user.screens().lastOrNull() is PropertiesScreen.ListScreen }
    }

    private fun create(name: String): Id {
        // The first Create opens the title dialog; the second confirms it.
        user.tap("Create")
        user.waitForAll("Enter a title")
        user.type(name)
        user.tap("Create")
        // Done once the new property's details screen shows its name. That screen's propertyId is
        // returned.
        user.waitFor { (user.screens().lastOrNull() as? PropertyDetailsScreen)?.let { name in user.texts() } == true }
        return (user.screens().last() as PropertyDetailsScreen).propertyId
    }

    @Test
    fun createStrengthAndModAndSeeModShowTwo() {
        openProperties()
        val strength = create("Strength")
        // The formula is set through the repository while the details screen is open: Strength =
        // 10 + 2 = 12.
        formula(strength, "10 + 2")
        user.back()
        user.waitFor { user.screens().lastOrNull() is PropertiesScreen.ListScreen }
        val mod = create("Mod")
        // Mod = {Strength} − 10 = 12 − 10 = 2.
        formula(mod, "{${uid(strength)}} - 10")
        user.back()
        user.waitForAll("Strength", "Mod")
        user.tap("Mod")
        // The value view shows 2 once the details have loaded.
        user.waitFor { (shownOrNull(R.id.value) as? TextView)?.text?.toString() == "2" }
        assertEquals(CalculationResult.NumberResult(2.0), value(mod))
    }

    /** Starts on the sheet and opens the settings of a new element on its page. */
    private fun openNewElement() {
        user.container.sheetSource.set(sheet)
        user.start().waitForAll("Add element")
        user.tap("Add element")
        user.waitForAll("Add bonus", "Add replacement")
    }

    @Test
    fun aBonusTypeWithAnEmptyNameIsNotStored() {
        openNewElement()
        user.tap("Add bonus")
        user.waitForAll("No type")
        user.tap("No type")
        // The bonus type screen is matched by its class's simple name.
        user.waitFor { user.screens().last().javaClass.simpleName == "SelectBonusTypeScreen" }
        // Only spaces, so the name counts as empty.
        user.type("  ")
        user.tap("Save")
        user.waitFor { user.screens().last().javaClass.simpleName != "SelectBonusTypeScreen" }
        // After saving, the bonus still shows no type.
        user.waitForAll("Type: ")
        // No bonus type was stored for the sheet.
        assertEquals(emptyList<Any>(), runOnMain { user.container.bonusTypesRepository.getBonusTypes(sheet) })
    }

    /** Chooses the property [name] in the chooser a tap on [label] opens, then waits until the screen shows it. */
    private fun choose(label: String, name: String) {
        user.tap(label)
        user.waitFor { user.screens().last() is PropertiesScreen.ChooseScreen && name in user.texts() }
        user.tap(name)
        // Waits until the chooser closes and the chosen name appears inside some shown text, such
        // as a label that includes it.
        user.waitFor { user.screens().last() !is PropertiesScreen.ChooseScreen && user.texts().any { name in it } }
    }

    @Test
    fun aMagicBonusOfOneOnStrengthRaisesStrengthAndMod() {
        // The bonus's value property comes last, as a user makes it when adding the bonus.
        val strength = property("Strength", "10 + 2")
        val mod = property("Mod", "{${uid(strength)}} - 10")
        val one = property("One", "1")
        openNewElement()
        user.tap("Add bonus")
        user.waitForAll("No type")
        choose("Bonus for", "Strength")
        choose("Bonus value", "One")
        user.tap("No type")
        user.waitFor { user.screens().last().javaClass.simpleName == "SelectBonusTypeScreen" }
        user.type("Magic")
        user.tap("Save")
        // Saving the new type returns with it selected and USE_GREATEST as its same-type rule.
        user.waitForAll("Type: Magic", "Same type: USE_GREATEST")
        // This Save stores the bonus itself.
        user.tap("Save")
        user.waitForAll("Magic", "+1")
        // Plus one on Strength gives 12 + 1 = 13, so Mod = 13 − 10 = 3; One stays 1.
        assertEquals(listOf(13.0, 3.0, 1.0).map { CalculationResult.NumberResult(it) }, listOf(strength, mod, one).map(::value))
        // Opened from the element settings, it is deleted after a confirmation.
        user.tap("+1")
        user.waitForAll("Type: Magic", "Delete")
        user.tap("Delete")
        user.waitForAll("OK")
        user.tap("OK")
        // Waits for bonus details to close and for +1 to leave the list.
        user.waitFor { user.screens().none { it is BonusDetailsScreen } && "+1" !in user.texts() }
        // Without the bonus, the values are back to 12 and 2.
        assertEquals(listOf(12.0, 2.0).map { CalculationResult.NumberResult(it) }, listOf(strength, mod).map(::value))
    }

    @Test
    fun aReplacementOfModUnderAFlagAppliesWhenTheFlagIsTicked() {
        val strength = property("Strength", "10 + 2")
        val mod = property("Mod", "{${uid(strength)}} - 10")
        // Flags get no formula, so the empty formula argument is not used for them.
        val raging = property("Raging", "", asFlag = true)
        property("Rage mod", "5")
        property("Calm", "", asFlag = true)
        property("One", "1")
        openNewElement()
        // Mod has a bonus of one, which the preview adds to the replacement.
        user.tap("Add bonus")
        user.waitForAll("No type")
        choose("Bonus for", "Mod")
        choose("Bonus value", "One")
        // Stores the bonus with no type.
        user.tap("Save")
        user.waitForAll("+1", "Add replacement")
        user.tap("Add replacement")
        user.waitForAll("Property to replace")
        choose("Active when", "Raging")
        choose("Property to replace", "Mod")
        choose("Replace with", "Rage mod")
        // The preview shows Mod now at 2 + 1 = 3. Under Raging it would be Rage mod 5 plus the
        // bonus 1 = 6.
        user.waitForAll("3 → 6", "Save")
        // Leaving with back raises the unsaved-data prompt, and its Save stores the replacement.
        user.back()
        user.waitForAll("Unsaved data will be lost")
        user.tap("Save")
        user.waitFor { user.screens().none { it is PropertyOverrideScreen } }
        // Raging is not ticked, so Mod stays 3.
        assertEquals(CalculationResult.NumberResult(3.0), value(mod))
        // The flag is ticked through the formula repository, as its toggle does.
        runOnMain { user.container.createFormulaRepository().changeFlagValue(sheet, properties.getProperty(sheet, raging)!!, true) }
        // With the flag ticked, the replacement applies and Mod is 6.
        assertEquals(CalculationResult.NumberResult(6.0), value(mod))
        // Edited to another flag, unticked, it no longer applies; then deleted after a confirmation.
        user.waitForAll("When Raging")
        user.tap("When Raging")
        user.waitForAll("Replacement of Mod", "Delete")
        // The condition row reads Raging = true. Choosing Calm moves the replacement to an
        // unticked flag, so Mod falls back to 3.
        choose("Raging = true", "Calm")
        assertEquals(CalculationResult.NumberResult(3.0), value(mod))
        user.tap("Delete")
        user.waitForAll("OK")
        user.tap("OK")
        // After the confirmation, waits for the replacement screen to close and for its row to be
        // gone.
        user.waitFor { user.screens().none { it is PropertyOverrideScreen } && "Rage mod" !in user.texts() }
    }

    /** Opens the settings of the property [name] from its details and waits for its roll mode. */
    private fun openSettings(name: String) {
        user.waitFor { (user.screens().lastOrNull() as? PropertyDetailsScreen)?.let { name in user.texts() } == true }
        user.tap("Settings")
        // Nothing to roll is the roll mode text shown when none is set, so its presence marks
        // settings as loaded.
        user.waitFor { user.screens().lastOrNull() is PropertySettingsScreen && "Nothing to roll" in user.texts() }
    }

    /** The shown views of every window (the activity, dialogs and popups). */
    private fun windowViews(): List<View> {
        // WindowManagerGlobal is a hidden platform class. Its mViews field lists the root view of
        // every window, which reaches popup menus that sit outside the activity's decor view.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return roots.flatMap { views(it) }.filter { it.isShown }
    }

    /** Chooses [title] in the shown popup menu, a list in a window of its own. */
    private fun popup(title: String) {
        user.waitForAll(title)
        // Takes the last matching text, which belongs to the window added most recently.
        val text = windowViews().last { it is TextView && it.text.toString() == title }
        // Climbs the parents from the text until reaching the row whose parent is the AdapterView.
        val row = generateSequence(text) { it.parent as? View }.first { it.parent is AdapterView<*> }
        val list = row.parent as AdapterView<*>
        // Clicks the item as the list would, with the row's own position and an id of 0.
        list.performItemClick(row, list.getPositionForView(row), 0)
        user.idle()
    }

    @Test
    fun tagStrengthPhysicalAndRemoveTheTag() {
        openProperties()
        val strength = create("Strength")
        openSettings("Strength")
        user.tap("Tags")
        user.waitFor { user.screens().lastOrNull() is PropertyTagsScreen && "Strength" in user.texts() }
        user.tap("Add tag")
        // Save in the new dialog starts disabled while the field is empty.
        user.waitFor { windowViews().lastOrNull { it.id == R.id.save }?.isEnabled == false }
        // Typed with surrounding spaces and in lowercase; it is stored and shown as Physical.
        user.type("  physical ")
        user.tap("Save")
        user.waitForAll("Physical")
        assertEquals(listOf("Physical"), runOnMain { user.container.propertyTagsRepository.getTags(sheet, strength, null) }.map { it.name })
        user.back()
        // Two backs: from tags to settings, then from settings to details.
        user.back()
        user.waitFor { user.screens().lastOrNull() is PropertyDetailsScreen && "Physical" in user.texts() }
        openSettings("Strength")
        user.tap("Tags")
        user.waitFor { user.screens().lastOrNull() is PropertyTagsScreen && "Physical" in user.texts() }
        user.tap("Physical")
        // Delete is in the popup menu that tapping the tag opens.
        popup("Delete")
        user.waitFor { "Physical" !in user.texts() }
        assertEquals(emptyList<Any>(), runOnMain { user.container.propertyTagsRepository.getTags(sheet, strength, null) })
    }

    @Test
    fun strengthRollsAPoolOfD6() {
        openProperties()
        val strength = create("Strength")
        openSettings("Strength")
        user.tap("Roll mode")
        popup("Roll a pool of dice")
        user.waitForAll("Roll a pool of dice", "Dice size")
        user.tap("Dice size")
        user.waitForAll("Save")
        user.type("6")
        user.tap("Save")
        user.waitFor { user.screens().last() is PropertySettingsScreen && (shownOrNull(R.id.poolSubtitle) as? TextView)?.text?.toString() == "6" }
        // Only the dice size was chosen on screen, and the pool keeps COUNT_CATEGORIES as its
        // scoring rule.
        assertEquals(RollMode.Pool(6, ScoringRule.COUNT_CATEGORIES), runOnMain { properties.getProperty(sheet, strength) }!!.rollMode)
        user.tap("Roll mode")
        popup("Nothing to roll")
        user.waitFor { (shownOrNull(R.id.rollModeSubtitle) as? TextView)?.text?.toString() == "Nothing to roll" }
        // Choosing Nothing to roll clears the roll mode to null.
        assertEquals(null, runOnMain { properties.getProperty(sheet, strength) }!!.rollMode)
    }

    @Test
    fun counterOfAPageRowCountsUpAndDownInItsDetails() {
        val c = user.container
        val (element, property) = runOnMain {
            val page = c.pagesRepository.getPages(sheet).first().id
            val element = c.elementsRepository.createFromTemplate(sheet, null, null, page)
            val property = properties.createProperty(sheet, "Arrows", element, false, false)
            // Writes the formula text 3 straight into the property's row instead of going through
            // the formula repository.
            c.database.update(PropertyTable.INSTANCE, { it.id eqNumber property.value }) { setText(it.formulaText, "3") }
            c.elementsRepository.saveElement(element)
            c.elementsRepository.renameElement(element, "Arrows")
            c.elementsRepository.updateElementPrimaryProperty(element, property)
            // With PRIMARY_PROPERTY, tapping the row opens the details of its primary property.
            c.elementsRepository.updateClickStrategy(element, ElementClickStrategy.PRIMARY_PROPERTY)
            element to property
        }
        c.sheetSource.set(sheet)
        user.start().waitForAll("Aria", "Arrows")
        user.tap("Arrows")
        // Waits until the shown value view reads the given text.
        val shows = { value: String -> user.waitFor { (shownOrNull(R.id.value) as? TextView)?.text?.toString() == value } }
        user.waitFor { user.screens().lastOrNull() is PropertyDetailsScreen }
        shows("3")
        // The counter steps 3 → 4 → 3 → 2 across these taps.
        user.tap("Increase")
        shows("4")
        user.tap("Decrease")
        shows("3")
        user.tap("Decrease")
        shows("2")
        // Read with the element's id, since the property belongs to that element.
        assertEquals(CalculationResult.NumberResult(2.0), runOnMain { properties.getProperty(sheet, property, element) }!!.result.primaryResult)
    }
}
