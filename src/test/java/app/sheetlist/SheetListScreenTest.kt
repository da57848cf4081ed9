/*
 * Draws the sheet list and its options sheet with their real renderers and checks them through the
 * Compose semantics tree, over a real view model and database. show() stacks composables in one
 * Compose activity, each in a Box tagged "screen N"; the String extensions find the nodes under a
 * tag, read their text and content-description labels, and tap or hold by calling their semantic
 * click actions directly. The fake router renders an options screen onto the current window and
 * stores its tag in options, builds the create view model for a create screen and answers every
 * other result screen from answers. Tests queue answers, tap, then poll with until or showsAll,
 * bounded by withTimeout.
 */
package app.sheetlist

import analytics.Analytics
import android.app.Application
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.createsheet.CreateSheetViewModel
import app.data.DataChangeListener
import app.pages.PagesRepository
import app.sheet.insert.ExportImportFileHelper
import app.sheet.insert.ExportImportManager
import app.transaction.TransactionScope
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import db.SilentAnalytics
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import navigation.Router
import navigation.screens.CreateSheetScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.ExportSheetScreen
import navigation.screens.ImportSheetScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import navigation.screens.SettingsScreen
import navigation.screens.SheetListScreen
import navigation.screens.SheetListSheetOptionsScreen
import navigation.screens.SheetScreen
import navigation.screens.SheetTemplateScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sheet.ThemeStore
import sheet.repository.SheetRepository
import templates.assets.TemplateAssetCatalog
import kotlin.coroutines.CoroutineContext

/**
 * The sheet list and its options sheet as drawn: the real view model on a real database, texts
 * read from the semantics tree and taps sent through its click actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetListScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val sheets = SheetRepository(db, changes) {}
    private val manager = ExportImportManager(db, PagesRepository(db, changes), changes)
    private val analytics = Analytics(db, SilentAnalytics)
    /**
     * ThemeStore keeps the current sheet id in this preferences file; the tests read it back as
     * currentSheet.id.
     */
    private val currentSheet = ThemeStore(context.getSharedPreferences("appPreferences", 0))
    private val scope = object : TransactionScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }

    /** What the user types into the name and confirmation dialogs, in order. */
    private val answers = ArrayDeque<Any?>()
    private val shown = ArrayList<Screen>()
    private val closed = ArrayList<Screen>()
    /**
     * Pending results of options and create screens, keyed by screen, completed by
     * postResultAndClose.
     */
    private val results = HashMap<Screen, CompletableDeferred<Any?>>()
    /** The options sheet the list opened last, drawn as its route draws it. */
    private var options: String? = null

    private val router: Router = object : Router {
        override fun navigateTo(to: Screen) {
            shown.add(to)
            if (to is CreateSheetScreen) createSheetRoute(to)
        }

        @Suppress("UNCHECKED_CAST")
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> {
            // The deferred is registered first, so a result posted while the options are drawn or
            // the create view model is built still finds it.
            shown.add(screen)
            val result = CompletableDeferred<Any?>().also { results[screen] = it }
            when (screen) {
                is SheetListSheetOptionsScreen -> options = show { SheetListOptionsRenderer.callRenderContent(screen, this) }
                is CreateSheetScreen -> createSheetRoute(screen)
                else -> return answers.removeFirst() as TResult?
            }
            // Suspends until postResultAndClose completes this screen's deferred.
            return result.await() as TResult?
        }

        override fun close(from: Screen) { closed.add(from) }

        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> {
            closed.add(screen)
            // Removing the deferred makes a second post for the same screen only record the close.
            results.remove(screen)?.complete(result)
        }
    }

    /** The create dialog's view model, built as its route builds it. */
    private fun createSheetRoute(screen: CreateSheetScreen) =
        CreateSheetViewModel(manager, scope, screen, sheets, analytics, router, ExportImportFileHelper(context))

    /**
     * The screens of the current window, stacked as the app stacks its list, dialogs and bottom
     * sheets; each is found by its tag. (A Scaffold added on top of a shown one is not laid out
     * under Robolectric, so a second list gets its own window.)
     */
    private var screens = mutableStateListOf<Pair<String, @Composable () -> Unit>>()
    /**
     * The latest activity; String lookups always search this one.
     */
    private var window: ComponentActivity? = null
    /**
     * Throws until show() has made a window.
     */
    private val host get() = window!!

    /** Shows [content] on top of the current window, or in a new window (a new activity). */
    private fun show(newWindow: Boolean = false, content: @Composable () -> Unit): String {
        // A new window gets a new stack list, and screens then points at it.
        if (newWindow || window == null) {
            val stack = mutableStateListOf<Pair<String, @Composable () -> Unit>>().also { screens = it }
            // setup() creates, starts and resumes the activity; its content draws each stacked
            // entry in order, keyed by its tag so adding one keeps the ones already composed.
            window = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
                setContent { Box { stack.forEach { (tag, content) -> key(tag) { Box(Modifier.testTag(tag)) { content() } } } } }
            }
        }
        // The tag is "screen" plus the stack size before adding, so a new window starts again at
        // "screen 0"; tags are unique within one window only.
        return "screen ${screens.size}".also { screens += it to content }
    }

    private fun list(screen: SheetListScreen, newWindow: Boolean = false): String {
        // Each list gets its own view model with a lifecycle that is already resumed.
        val viewModel = SheetListViewModel(
            sheets, currentSheet, router, screen, ScreenLifecycleImpl().apply { onResume() }, scope, analytics, TemplateAssetCatalog()
        )
        return show(newWindow) { SheetListRenderer.render(viewModel) }
    }

    /**
     * Walks the tree depth first, each node before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    /**
     * Text and content descriptions together, so icon buttons can be found by their description.
     */
    private fun SemanticsNode.labels(): List<String> =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    private fun String.nodes(): List<SemanticsNode> {
        // The content view's first child is the Compose view, whose first child is the root that
        // exposes the semantics owner.
        val compose = host.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val root = (compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        // The tagged node and all nodes below it; an unknown tag gives an empty list, so waits
        // keep polling instead of failing.
        return root.all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == this }?.all() ?: emptyList()
    }

    /** Every text and icon label on a screen, in drawing order. */
    private fun String.texts(): List<String> = nodes().flatMap { it.labels() }
    /**
     * The first node under the tag that carries the label; none throws NoSuchElementException.
     */
    private fun String.node(label: String) = nodes().first { label in it.labels() }
    /**
     * Runs the node's click action directly, without a touch event; a node with no click action
     * makes the lookup throw.
     */
    private fun String.tap(label: String) = node(label).config[SemanticsActions.OnClick].action!!.invoke()
    private fun String.hold(label: String) = node(label).config[SemanticsActions.OnLongClick].action!!.invoke()

    /**
     * Polls every millisecond; only the test's withTimeout stops it.
     */
    private suspend fun until(check: () -> Boolean) { while (!check()) delay(1) }
    /**
     * Order and repeats are ignored: every label only has to appear somewhere.
     */
    private suspend fun String.showsAll(vararg labels: String) = until { texts().containsAll(labels.toList()) }

    /**
     * Not forced, so an existing name would give back the existing sheet; a category with a slash,
     * such as "party/healers", nests under "party".
     */
    private suspend fun sheet(name: String, category: String? = null) =
        manager.createEmptySheet(false, name).also { if (category != null) sheets.setCategory(it, category) }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun sheetsAreGroupedByCategoryAndCategoriesToggleCollapseAndExpand(): Unit = runOnMain { withTimeout(30_000) {
        sheet("Archer"); sheet("Bard", "party"); sheet("Cleric", "party/healers")
        val screen = list(SheetListScreen.Sheets(null, 1, null))
        // The test expects the categories "party" and "party/healers" to show as the headers Party
        // and Healers, with Healers and Cleric under Party.
        screen.showsAll("Sheets", "Archer", "Party", "Bard", "Healers", "Cleric")

        // Tapping a header collapses it together with the group nested in it.
        screen.tap("Party")
        until { "Bard" !in screen.texts() }
        assertFalse("Cleric" in screen.texts())
        screen.tap("Party")
        screen.showsAll("Bard", "Healers", "Cleric")

        screen.tap("Collapse all")
        // Collapse all keeps the top header but hides its sheets and its nested header.
        until { "Party" in screen.texts() && "Bard" !in screen.texts() && "Healers" !in screen.texts() }
        screen.tap("Expand all")
        screen.showsAll("Bard", "Healers", "Cleric")
    } }

    @Test
    fun openingASheetMakesItTheCurrentSheetAndShowsIt(): Unit = runOnMain { withTimeout(30_000) {
        val archer = sheet("Archer")
        val screen = list(SheetListScreen.Sheets(null, 1, null))
        screen.showsAll("Archer")
        screen.tap("Archer")
        until { shown.any { it is SheetScreen } }
        // Opening a sheet makes it the current sheet.
        assertEquals(archer, currentSheet.id)
        assertEquals(archer, shown.filterIsInstance<SheetScreen>().single().elementId)

        // The other top bar entries lead to settings and to the import dialog.
        screen.tap("Settings"); screen.tap("Create from file")
        // Both entries only navigate, so both screens were recorded.
        assertTrue(shown.any { it is SettingsScreen } && shown.any { it is ImportSheetScreen })
    } }

    @Test
    fun theCreateButtonAsksForANameAndOpensTheNewSheet(): Unit = runOnMain { withTimeout(30_000) {
        val sheetList = list(SheetListScreen.Sheets(null, 1, null))
        // With no sheets, the list shows its empty-state text.
        sheetList.showsAll("No sheets yet")
        sheetList.tap("Create sheet")
        // The templates picker is a second list, so it goes in its own window.
        val picker = list(shown.filterIsInstance<SheetListScreen.Templates>().single(), newWindow = true)
        picker.showsAll("Templates", "Create without template", "Back")
        // The picker has no create button of its own.
        assertFalse("Create sheet" in picker.texts())

        answers += "Aria"
        // The name dialog takes "Aria" from the queue.
        picker.tap("Create without template")
        until { shown.any { it is SheetScreen } }
        val aria = shown.filterIsInstance<SheetScreen>().single().elementId
        assertEquals(aria, currentSheet.id)
        // A fresh list in another window shows the new sheet from the database.
        list(SheetListScreen.Sheets(null, 1, null), newWindow = true).showsAll("Aria")
    } }

    @Test
    fun sheetOptionsRenameCopySaveAndDelete(): Unit = runOnMain { withTimeout(30_000) {
        val aria = sheet("Aria")
        val screen = list(SheetListScreen.Sheets(null, 1, null))
        screen.showsAll("Aria")

        screen.hold("Aria")
        // The long press opens the options screen, which the router draws on this window.
        until { options != null }
        options!!.showsAll("Rename", "Copy", "Save to file", "Delete")
        // An ordinary sheet's options have no Edit entry.
        assertFalse("Edit" in options!!.texts())
        answers += "Aria Vale"
        options!!.tap("Rename")
        screen.showsAll("Aria Vale")

        // options is cleared so the wait catches the next options screen the long press opens.
        options = null; screen.hold("Aria Vale"); until { options != null }
        answers += "Aria 2"
        options!!.showsAll("Copy"); options!!.tap("Copy")
        screen.showsAll("Aria Vale", "Aria 2")

        options = null; screen.hold("Aria Vale"); until { options != null }
        options!!.showsAll("Save to file"); options!!.tap("Save to file")
        until { shown.any { it is ExportSheetScreen } }
        // The export is requested for the sheet's id, given as the Sheet source.
        assertEquals(aria, (shown.filterIsInstance<ExportSheetScreen>().single().from as ExportSheetScreen.From.Sheet).id)

        options = null; screen.hold("Aria 2"); until { options != null }
        // The confirmation asked by Delete is answered positively from the queue.
        answers += DeleteConfirmationScreen.Answer.POSITIVE
        options!!.showsAll("Delete"); options!!.tap("Delete")
        until { "Aria 2" !in screen.texts() }
        assertTrue("Aria Vale" in screen.texts())
    } }

    @Test
    fun templatesModeListsUserAndBuiltInTemplatesAndBuiltInsOnlyExportAndCopy(): Unit = runOnMain { withTimeout(30_000) {
        // A user template made directly in the database before the list opens.
        val camp = manager.createEmptySheet(false, "Camp", asTemplate = true)
        val screen = list(SheetListScreen.Templates(false, null, 2, null))
        screen.showsAll("Templates", "My templates", "Camp", "Built-in templates", "DnD 5e", "Back")

        // A user template can be edited: that opens it as a template.
        screen.tap("Camp")
        until { options != null }
        options!!.showsAll("Rename", "Copy", "Edit", "Save to file", "Delete")
        options!!.tap("Edit")
        until { shown.any { it is SheetTemplateScreen } }
        assertEquals(camp, shown.filterIsInstance<SheetTemplateScreen>().single().elementId)

        // A built-in template's options offer only Copy and Save to file.
        options = null; screen.tap("DnD 5e"); until { options != null }
        options!!.showsAll("Copy", "Save to file")
        assertTrue(options!!.texts().none { it in listOf("Rename", "Edit", "Delete") })
        options!!.tap("Save to file")
        until { shown.any { it is ExportSheetScreen } }
        // Saving a built-in exports it from its asset, not from a sheet row.
        assertTrue(shown.filterIsInstance<ExportSheetScreen>().single().from is ExportSheetScreen.From.Asset)

        screen.tap("Back")
        // Back closes the templates screen, the only list screen closed.
        assertEquals(listOf(SheetListScreen.Templates::class), closed.filterIsInstance<SheetListScreen>().map { it::class })
    } }
}
