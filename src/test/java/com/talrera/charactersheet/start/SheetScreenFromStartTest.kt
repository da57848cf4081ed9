/*
 * Robolectric tests of the sheet screen that the app opens at start. seed stores a current sheet
 * "Aria" with the given pages and two rows on the first page, each with a primary property, and
 * marks what's new as seen. Then each test starts the app straight onto that sheet. The helpers
 * work on the activity's views: views flattens the view tree, toolbar and action find shown
 * Toolbars and trigger their menu items, listRows lays out the shown RecyclerView at a fixed size
 * so its rows exist as children, and tapAfter invokes a Compose node's OnClick directly.
 * Assertions read the repositories back inside runOnMain, and several tests run on a 4000dp-tall
 * screen.
 */
package com.talrera.charactersheet.start

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.elements.ElementClickStrategy
import app.features.id.Id
import app.pages.SheetIcon
import app.schema.PropertyTable
import app.schema.SheetTable
import com.talrera.charactersheet.AppUser
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.PelraViaScreen
import navigation.screens.SelectIconScreen
import navigation.screens.SheetScreen
import navigation.screens.UpdatesScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sql.condition.eqNumber

/** Jobs from the app's start: the sheet screen, its pages and their rows. */
@RunWith(RobolectricTestRunner::class)
class SheetScreenFromStartTest {
    private val user = AppUser()
    /**
     * A getter, so it reads user.container on every use.
     */
    private val c get() = user.container
    /**
     * Written only by seed, once per row. After the loop it holds Wielded's element and property,
     * which tickAFlag reads back.
     */
    private lateinit var flag: Pair<Id, Id>

    /**
     * A stored current sheet "Aria" with [pages] (the first holds a number row "Strength" and a
     * flag row "Wielded"); what's new already seen.
     */
    private fun seed(vararg pages: String = arrayOf("Stats")): Id = runOnMain {
        // A new empty sheet has exactly one page, which single() below relies on; that page is
        // renamed to the first title.
        val sheet = c.createExportImportManager().createEmptySheet(false, "Aria")
        c.pagesRepository.rename(c.pagesRepository.getPages(sheet).single(), pages[0])
        // The remaining titles become further pages, in the order given.
        pages.drop(1).forEach { c.pagesRepository.create(sheet, it) }
        // Both rows go on the first page.
        val page = c.pagesRepository.getPages(sheet).first().id
        for ((title, formula) in listOf("Strength" to "3", "Wielded" to "true")) {
            val id = c.elementsRepository.createFromTemplate(sheet, null, null, page)
            val property = c.propertiesRepository.createProperty(sheet, title, id, false, false)
            // Writes the formula straight into the property's table row: "3" for Strength, "true"
            // for Wielded.
            c.database.update(PropertyTable.INSTANCE, { it.id eqNumber property.value }) { setText(it.formulaText, formula) }
            c.elementsRepository.saveElement(id)
            c.elementsRepository.renameElement(id, title)
            c.elementsRepository.updateElementPrimaryProperty(id, property)
            // Clicks on the row go to its primary property.
            c.elementsRepository.updateClickStrategy(id, ElementClickStrategy.PRIMARY_PROPERTY)
            // Overwritten on each pass of the loop.
            flag = id to property
        }
        // Clears the properties repository's cache after the direct table writes above, so later
        // reads come from the database.
        c.propertiesRepository.resetCache()
        c.changelogShownPreference.shouldShow()
        // Makes "Aria" the current sheet, which the start opens.
        c.sheetSource.set(sheet)
        sheet
    }

    private fun rows(sheet: Id) = runOnMain {
        // The first page's row titles, in stored order.
        c.elementsRepository.getElements(sheet, c.pagesRepository.getPages(sheet).first().id).map { it.title }
    }

    /**
     * Every view below the window's decor view, each parent before its children.
     */
    private fun views(v: View = user.activity.window.decorView): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The first shown Toolbar in tree order.
     */
    private fun toolbar() = views().filterIsInstance<Toolbar>().first { it.isShown }

    /** Taps the toolbar action titled [title], as its icon would. */
    private fun action(title: String) {
        // Takes the last shown toolbar whose menu has an item with this title.
        val toolbar = views().filterIsInstance<Toolbar>().last { t -> t.isShown && (0 until t.menu.size()).any { t.menu.getItem(it).title == title } }
        val menu = toolbar.menu as MenuBuilder
        // Runs the item with flags 0, as a tap on its icon would.
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }, 0)
        user.idle()
    }

    /** The shown list's rows, laid out on a tall screen. */
    private fun listRows(root: View = user.activity.window.decorView): List<View> {
        // The last shown RecyclerView whose id is R.id.list.
        val list = views(root).filterIsInstance<RecyclerView>().last { it.isShown && it.id == R.id.list }
        // With no item animator, changes are applied without waiting for animations.
        list.itemAnimator = null
        // Measures exactly 1080 by 4000 pixels, so the list lays out the rows it holds as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.title() = findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun whatsNewShowsOnceOnTheFirstOpen() {
        val sheet = runOnMain { c.createExportImportManager().createEmptySheet(false, "Aria") }
        // Unlike seed, this test never marks what's new as seen, so the first start shows it.
        c.sheetSource.set(sheet)
        user.start().waitForAll("Aria", "What's new")
        assertTrue(user.screens().any { it is UpdatesScreen })
        // A second AppUser starts the app again over the same stored state.
        val again = AppUser().start()
        // Waits until the stack holds more than the sheet, so the check below does not run before
        // any screen above it could open.
        again.waitFor { again.screens().firstOrNull() is SheetScreen && again.screens().size > 1 }
        assertTrue(again.screens().toString(), again.screens().none { it is UpdatesScreen })
    }

    @Test
    fun pagesAndRowsShowAndSwitchThroughTheMenuAndMore() {
        // With six pages, some titles sit directly on screen and the rest only appear after
        // "More"; "Keep" is reached through "More".
        seed("Stats", "Gear", "Camp", "Road", "Town", "Keep")
        user.start().waitForAll("Aria", "Strength", "Wielded", "Gear", "More")
        // The toolbar's subtitle names the current page.
        assertEquals("Stats", toolbar().subtitle)
        user.tap("Gear")
        user.waitFor { toolbar().subtitle == "Gear" }
        user.tap("More")
        user.waitForAll("Keep")
        user.tap("Keep")
        user.waitFor { toolbar().subtitle == "Keep" }
    }

    /** Starts on the seeded sheet with [pages] and opens its settings. */
    private fun openSettings(vararg pages: String = arrayOf("Stats")): Id {
        val sheet = seed(*pages)
        user.start().waitForAll("Aria", "Strength")
        action("Settings")
        return sheet
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun settingsAddAPageAndGiveItAnIcon() {
        val sheet = openSettings()
        user.waitForAll("Add page")
        user.tap("Add page")
        user.waitForAll("Save")
        user.type("Camp")
        user.tap("Save")
        user.waitForAll("Camp")
        // The new page's icon button is labelled with a SheetIcon name, and the first enum value
        // whose name is among the labels is tapped.
        user.tap(SheetIcon.values().first { it.name in user.labels() }.name)
        user.waitFor { user.screens().last() is SelectIconScreen }
        // The icon rows follow SheetIcon's order, so the row at WIZARD's ordinal is WIZARD.
        listRows()[SheetIcon.WIZARD.ordinal].performClick()
        // The last page, the new "Camp", must store WIZARD.
        user.waitFor { runOnMain { c.pagesRepository.getPages(sheet) }.last().icon == SheetIcon.WIZARD }
    }

    /** Taps the first Compose button after the text [label] (a row's unlabelled options button). */
    private fun tapAfter(label: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        // Only Compose roots whose views are shown are searched, each tree flattened parent first.
        val nodes = views().filterIsInstance<ViewRootForTest>().filter { it.view.isShown }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        // indexOfFirst gives -1 when no node has the text. drop(0) then keeps every node, and the
        // first clickable node on screen is tapped.
        val at = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == label }
        // Invokes the click action directly instead of sending touch events.
        nodes.drop(at + 1).first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        user.idle()
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun settingsDeleteAPageAsksFirstCancelKeepsItOkDeletesIt() {
        val sheet = openSettings("Stats", "Notes")
        user.waitForAll("Notes")
        // The same steps run twice: Cancel must keep both pages, then OK removes "Notes".
        for (answer in listOf("Cancel", "OK")) {
            tapAfter("Notes")
            user.waitForAll("Delete")
            user.tap("Delete")
            user.waitForAll("Are you sure you want to delete it?")
            user.tap(answer)
            user.waitFor { "Are you sure you want to delete it?" !in user.texts() }
            // Idles once more after the dialog closes, before storage is read.
            user.idle()
            assertEquals(if (answer == "OK") listOf("Stats") else listOf("Stats", "Notes"), runOnMain { c.pagesRepository.getPages(sheet) }.map { it.title })
        }
        user.waitFor { "Notes" !in user.texts() }
    }

    /** Picks "Rename" from the open options and enters [name]. */
    private fun renameTo(name: String) {
        user.waitForAll("Rename")
        user.tap("Rename")
        user.waitForAll("Save")
        user.type(name)
        user.tap("Save")
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun settingsRenameAPage() {
        val sheet = openSettings("Stats", "Notes")
        user.waitForAll("Notes")
        tapAfter("Notes")
        renameTo("Journal")
        user.waitFor { "Journal" in user.texts() && "Notes" !in user.texts() }
        assertEquals(listOf("Stats", "Journal"), runOnMain { c.pagesRepository.getPages(sheet) }.map { it.title })
    }

    @Test
    fun tickAFlag() {
        val sheet = seed()
        user.start().waitForAll("Aria", "Wielded")
        // Clicks the checkbox of the row titled "Wielded", which starts as "true".
        listRows().first { it.title() == "Wielded" }.findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        user.waitFor {
            // The cache is cleared on every poll, so each read sees the stored formula. The click
            // must have stored "false".
            runOnMain { c.propertiesRepository.resetCache(); c.propertiesRepository.getProperty(sheet, flag.second, flag.first) }?.formulaRaw == "false"
        }
    }

    @Test
    fun reorderTwoRowsInEditMode() {
        val sheet = seed()
        user.start().waitForAll("Aria", "Strength")
        action("Edit mode")
        user.waitForAll("Add element")
        // Robolectric cannot drive a finger's drag, so the list's own drag callback gets the
        // move and the drop, as ItemTouchHelper would hand them on.
        val rows = listRows()
        val list = rows[0].parent as RecyclerView
        // The list's ItemTouchHelper is found among its item decorations, and exactly one must be
        // there.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // Reads the helper's private mCallback field through reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // The view holders of the first two rows, Strength and Wielded.
        val (strength, wielded) = rows.take(2).map { list.getChildViewHolder(it) }
        // onMove stands for the drag over the other row, and clearView for the drop.
        callback.onMove(list, strength, wielded)
        callback.clearView(list, strength)
        user.waitFor { rows(sheet) == listOf("Wielded", "Strength") }
    }

    @Test
    fun deleteARowAfterConfirming() {
        val sheet = seed()
        user.start().waitForAll("Aria", "Strength")
        // A long press opens the row's options.
        user.hold("Strength")
        user.waitForAll("Delete")
        user.tap("Delete")
        user.waitForAll("Are you sure you want to delete it?")
        user.tap("OK")
        user.waitFor { "Strength" !in user.texts() }
        assertEquals(listOf("Wielded"), rows(sheet))
    }

    @Test
    fun renameARowFromItsOptions() {
        val sheet = seed()
        user.start().waitForAll("Aria", "Strength")
        user.hold("Strength")
        renameTo("Might")
        user.waitFor { "Might" in user.texts() }
        assertEquals(listOf("Might", "Wielded"), rows(sheet))
    }

    @Test
    fun copyARowFromItsOptions() {
        val sheet = seed()
        user.start().waitForAll("Aria", "Strength")
        user.hold("Strength")
        user.waitForAll("Copy")
        user.tap("Copy")
        // Copy opens an element creation screen with the copy's settings, and Save stores the
        // copy.
        user.waitFor { user.screens().last() is PelraViaScreen.Create && "Element settings" in user.texts() }
        user.tap("Save")
        // the copy shows its own copy of the property
        user.waitFor { user.screens().none { it is PelraViaScreen } && user.texts().count { it == "Strength" } == 2 && user.texts().count { it == "3" } == 2 }
        assertEquals(listOf("Strength", "Strength", "Wielded"), rows(sheet))
        val primaries = runOnMain { c.elementsRepository.getElements(sheet, c.pagesRepository.getPages(sheet).first().id).map { c.elementsRepository[it.itemId]!!.primaryPropertyId } }
        // Three distinct primary property ids, so the copy does not share the original's property.
        assertEquals(3, primaries.distinct().size)
    }

    @Test
    fun aMonthOldSheetAsksForADonationOnItsFirstPageUntilLater() {
        val sheet = seed()
        // A creation timestamp of 0 makes the sheet far older than a month.
        runOnMain { c.database.update(SheetTable, { it.id eqNumber sheet.value }) { setLong(it.createdTimestamp, 0) } }
        user.start().waitForAll("Strength", "Enjoying the app?")
        user.tap("Later")
        user.waitFor { "Enjoying the app?" !in user.texts() && "Strength" in user.texts() }
    }

    @Test
    @Config(qualifiers = "h4000dp")
    fun settingsGiveTheSheetACategoryAndSaveItAsATemplate() {
        val sheet = openSettings()
        user.waitForAll("Category", "Save as template")
        user.tap("Category")
        user.waitForAll("Save")
        user.type("Heroes")
        user.tap("Save")
        // The typed "Heroes" is shown and stored as "heroes".
        user.waitForAll("Category: heroes")
        assertEquals("heroes", runOnMain { c.sheetRepository.getSheet(sheet) }!!.category)
        user.tap("Save as template")
        user.waitForAll("Save")
        user.type("Hero base")
        user.tap("Save")
        // The new template is looked up with forTemplates = true.
        user.waitFor { runOnMain { c.sheetRepository.getAll(forTemplates = true) }.any { it.name == "Hero base" } }
    }
}
