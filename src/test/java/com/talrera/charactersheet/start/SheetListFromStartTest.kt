/*
 * Robolectric tests that drive the app from its start through an AppUser, tapping, long-pressing
 * and typing by visible text and polling with waitFor until the screen or stored data match. Tests
 * that need existing sheets seed them through user.container inside runOnMain, then step through
 * the list's dialogs and check the screens in user.screens() and the repositories. Two private
 * helpers walk the Compose semantics trees of every root that user.composeRoots() returns: node
 * finds a node by its exact text, and isDisabled checks that node and its ancestors for the
 * Disabled property.
 */
package com.talrera.charactersheet.start

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.talrera.charactersheet.AppUser
import com.talrera.charactersheet.R
import db.runOnMain
import navigation.screens.SheetListScreen
import navigation.screens.SheetScreen
import navigation.screens.TextInputScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import theme.DarkThemeSettings
import util.PrefsStore

/** Jobs from the app's start: the sheet list and what it opens. */
@RunWith(RobolectricTestRunner::class)
class SheetListFromStartTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own AppUser.
     */
    private val user = AppUser()

    @Test
    fun createAnEmptySheetAndOpenIt() {
        user.start().tap("Create sheet")
        user.waitForAll("Create without template")
        user.tap("Create without template")
        user.waitForAll("Sheet name")
        user.type("Aria")
        user.tap("Save")
        // Both parts must hold: the first screen is a SheetScreen and the typed name is on screen.
        user.waitFor { user.screens().firstOrNull() is SheetScreen && "Aria" in user.texts() }
        // The opened sheet's elementId must equal the id in sheetSource, so the new sheet is the
        // current one.
        assertEquals((user.screens().first() as SheetScreen).elementId, user.container.sheetSource.id)
    }

    @Test
    fun theSheetToolbarsBackButtonLeadsToTheSheetList() {
        // Stores the sheet directly on the main thread, skipping the creation dialogs.
        runOnMain { user.container.createExportImportManager().createEmptySheet(false, "Aria") }
        // What's new was seen already, so no sheet of it covers the toolbar
        user.container.changelogShownPreference.shouldShow()
        user.start().waitForAll("Aria")
        user.tap("Aria")
        user.waitFor { user.screens().firstOrNull() is SheetScreen && "Back" in user.labels() }
        user.tap("Back")
        user.waitFor { user.screens().firstOrNull() is SheetListScreen && "Aria" in user.texts() }
    }

    @Test
    fun sheetOptionsRenameCopyAndDelete() {
        runOnMain { user.container.createExportImportManager().createEmptySheet(false, "Aria") }
        user.start().waitForAll("Aria")
        // A long press opens the sheet's options.
        user.hold("Aria")
        user.waitForAll("Rename")
        user.tap("Rename")
        user.waitForAll("New name")
        user.type("Aria Vale")
        user.tap("Save")
        user.waitForAll("Aria Vale")
        user.hold("Aria Vale")
        user.waitForAll("Copy")
        user.tap("Copy")
        user.waitForAll("Name of the copy")
        user.type("Aria copy")
        user.tap("Save")
        // Both the renamed original and its copy must be listed.
        user.waitForAll("Aria Vale", "Aria copy")
        user.hold("Aria copy")
        user.waitForAll("Delete")
        user.tap("Delete")
        user.waitForAll("Are you sure you want to delete it?")
        user.tap("OK")
        user.waitFor { "Aria copy" !in user.texts() }
        // Only the renamed original is left in storage, so the copy was stored as a sheet of its
        // own and deleting it did not touch the original.
        assertEquals(listOf("Aria Vale"), runOnMain { user.container.sheetRepository.getAll() }.map { it.name })
    }

    @Test
    fun createASheetFromABuiltInTemplate() {
        user.start().tap("Create sheet")
        user.waitForAll("Built-in templates", "DnD 5e")
        user.tap("DnD 5e")
        user.waitForAll("Sheet name")
        user.type("Borin")
        user.tap("Save")
        user.waitFor { user.screens().firstOrNull() is SheetScreen && "Borin" in user.texts() }
        val id = (user.screens().first() as SheetScreen).elementId
        user.waitForAll("Main", "Add element")
        // The template's content: its one page "Main" (an empty sheet's page is "New Page").
        assertEquals(listOf("Main"), runOnMain { user.container.pagesRepository.getPages(id) }.map { it.title })
        // A sheet made from a template is not itself marked as a template.
        assertFalse(runOnMain { user.container.sheetRepository.getSheet(id) }!!.template)
    }

    @Test
    fun templatesModeListsUserTemplatesAndBuiltInsWhichOfferOnlyExportAndCopy() {
        // asTemplate = true stores "Heroes" as a user template, which the templates mode lists
        // under "My templates".
        runOnMain { user.container.createExportImportManager().createEmptySheet(false, "Heroes", asTemplate = true) }
        user.start().tap("Settings")
        user.waitForAll("Edit sheet templates")
        user.tap("Edit sheet templates")
        user.waitForAll("Templates", "My templates", "Heroes", "Built-in templates", "DnD 5e")
        user.hold("Heroes")
        // A user template offers all five options.
        user.waitForAll("Rename", "Copy", "Edit", "Save to file", "Delete")
        // Closes the options dialog with Back and idles, so its texts are gone before the built-in
        // is held.
        ShadowDialog.getLatestDialog().onBackPressed()
        user.idle()
        user.waitFor { "Rename" !in user.texts() }
        user.hold("DnD 5e")
        user.waitForAll("Copy", "Save to file")
        // The failure message prints the shown texts.
        assertFalse(user.texts().toString(), listOf("Rename", "Edit", "Delete").any { it in user.texts() })
    }

    @Test
    fun anEmptySheetNameCreatesNothing() {
        user.start().tap("Create sheet")
        user.waitForAll("Create without template")
        user.tap("Create without template")
        user.waitForAll("Sheet name")
        // Two spaces make a blank name.
        user.type("  ")
        // The name input offers no save for a blank name; a save reaching the list anyway is dropped there.
        assertTrue(isDisabled("Save"))
        user.tap("Save")
        // Waits until no text input screen is left.
        user.waitFor { user.screens().none { it is TextInputScreen } }
        assertTrue(user.screens().last() is SheetListScreen.Templates)
        // Nothing at all was stored.
        assertEquals(emptyList<Any>(), runOnMain { user.container.sheetRepository.getAll() })
    }

    @Test
    fun sheetsAreGroupedByCategoryWhichCollapseAndExpand() {
        runOnMain {
            val sheets = user.container.createExportImportManager()
            // Categories are slash paths: "fantasy/dwarves" nests under "fantasy", and the headers
            // read "Fantasy" and "Dwarves". "Cyd" gets no category, so it stays visible when
            // everything is collapsed.
            user.container.sheetRepository.setCategory(sheets.createEmptySheet(false, "Aria"), "fantasy")
            user.container.sheetRepository.setCategory(sheets.createEmptySheet(false, "Borin"), "fantasy/dwarves")
            sheets.createEmptySheet(false, "Cyd")
        }
        user.start().waitForAll("Cyd", "Fantasy", "Aria", "Dwarves", "Borin")
        // Tapping a header collapses only that group: Borin goes, but the parent's rows stay.
        user.tap("Dwarves")
        user.waitFor { "Borin" !in user.texts() }
        assertTrue(user.texts().containsAll(listOf("Fantasy", "Aria", "Dwarves")))
        user.tap("Expand all")
        user.waitForAll("Borin")
        user.tap("Collapse all")
        // "Collapse all" hides everything under "Fantasy", including the nested "Dwarves" header.
        user.waitFor { listOf("Aria", "Dwarves", "Borin").none { it in user.texts() } }
        assertTrue(user.texts().containsAll(listOf("Cyd", "Fantasy")))
        // Expanding "Fantasy" brings back its direct row and the nested header.
        user.tap("Fantasy")
        user.waitForAll("Aria", "Dwarves")
    }

    @Test
    fun settingsSwitchToTheDarkTheme() {
        user.start().tap("Settings")
        user.waitForAll("Theme: System")
        user.tap("Theme: System")
        user.waitForAll("Dark")
        user.tap("Dark")
        user.waitForAll("Theme: Dark")
        // The choice must also reach AppCompatDelegate's process-wide night mode.
        user.waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // Stored: a reader of the app's preferences, as the next start builds it, finds the dark theme.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
        assertEquals(true, DarkThemeSettings(PrefsStore(prefs)).darkTheme.value)
    }

    /** Whether the Compose button around [label] is disabled. */
    private fun isDisabled(label: String) = generateSequence(node(label)) { it.parent }.any { it.config.contains(SemanticsProperties.Disabled) }

    /** The last Compose node showing [label], in any window. */
    private fun node(label: String): SemanticsNode? {
        // Flattens a tree with each parent before its children.
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        // lastOrNull makes a later root or a deeper node win over an earlier match. The text parts
        // are joined with ", ", so a node whose text has several parts only matches the joined
        // form.
        return user.composeRoots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == label }
    }
}
