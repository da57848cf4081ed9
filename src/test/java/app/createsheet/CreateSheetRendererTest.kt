/*
 * Checks the create-sheet dialog content and its view model together. For each CreateSheetScreen,
 * create shows CreateSheetRenderer's content in a new activity, builds CreateSheetViewModel,
 * asserts the preparing texts and awaits the id the view model posts. The router keeps a
 * CompletableDeferred per screen, which postResultAndClose completes and create awaits. Three
 * sheets are made in turn: an empty one, one from an asset and a template copy of the second, and
 * each is then read back through the repository and the manager.
 */
package app.createsheet

import analytics.Analytics
import analytics.FileStore
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import app.data.DataChangeListener
import app.features.id.Id
import app.pages.PagesRepository
import app.sheet.insert.ExportImportFileHelper
import app.sheet.insert.ExportImportManager
import app.transaction.TransactionScope
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withTimeout
import navigation.Router
import navigation.screens.CreateSheetScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import sheet.repository.SheetRepository
import kotlin.coroutines.CoroutineContext

/** The create-sheet dialog shows its preparing content while its view model writes the sheet and hands back its id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateSheetRendererTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = newDatabase()
    private val changes = DataChangeListener()
    /**
     * The repositories and the manager share one database and change listener, so sheets written
     * by the view model are visible to the checks.
     */
    private val sheets = SheetRepository(db, changes) {}
    private val manager = ExportImportManager(db, PagesRepository(db, changes), changes)
    /**
     * SupervisorJob keeps one failing child from cancelling the others; the scope is cancelled in
     * tearDown.
     */
    private val scope = object : TransactionScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }
    /**
     * One pending result per screen, keyed by the screen object create() registers.
     */
    private val results = HashMap<Screen, CompletableDeferred<Any?>>()
    private val router = object : Router {
        override fun navigateTo(to: Screen) = Unit
        // Any screen the view model opens for a result gets null back at once.
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> = null
        override fun close(from: Screen) = Unit
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> {
            // getValue throws for a screen that create() did not register.
            results.getValue(screen).complete(result)
        }
    }

    /**
     * Collects the text of a node and then of its children, depth first, so texts come back in
     * tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** Shows the dialog as its route does and returns the id its view model posts. */
    private suspend fun create(screen: CreateSheetScreen): Id {
        // Registered before the view model exists, so its posted result always has a deferred to
        // complete.
        results[screen] = CompletableDeferred()
        // The progress indicator animates for ever: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        // With frames paused, each 16 ms of clock time runs one frame, so the idleFor below draws
        // a bounded number of frames.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        activity.setContent { CreateSheetRenderer.renderContent() }
        // The view model is not kept: building it is enough for it to write the sheet and post the
        // result.
        CreateSheetViewModel(manager, scope, screen, sheets, Analytics(db, FileStore(context)), router, ExportImportFileHelper(context))
        // Moving the clock 100 ms runs queued main-thread work and the frames needed for the first
        // composition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The content view's first child is the ComposeView, and that view's first child gives
        // access to the semantics tree.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The unmerged tree lists the title and the message as separate text nodes.
        assertEquals(listOf("Preparing sheet", "Please wait while the sheet is being prepared."), texts(root.semanticsOwner.unmergedRootSemanticsNode))
        // The route closes the dialog with the result.
        controller.destroy()
        // Suspends until postResultAndClose completes the deferred for this screen; the test's 30
        // second timeout bounds the wait.
        return results.getValue(screen).await() as Id
    }

    @After
    fun tearDown() {
        // Cancels the view model's work and unpauses the shared frame clock, which would otherwise
        // stay paused for later tests.
        scope.cancel()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun createsEmptyFromATemplateAssetAndFromAnotherSheet(): Unit = runOnMain { withTimeout(30_000) {
        val aria = create(CreateSheetScreen(null, "Aria", false, null, 8, null))
        assertEquals("Aria", sheets.getSheet(aria)!!.name)

        val borin = create(CreateSheetScreen(CreateSheetScreen.From.Asset("dnd", "dnd"), "Borin", false, null, 8, null))
        assertEquals("Borin", sheets.getSheet(borin)!!.name)
        // A sheet made from the asset carries pages, unlike the empty one.
        val pages = manager.readFromDb(borin).dto.pages!!
        assertTrue(pages.isNotEmpty())

        // The copy of Borin is made as a template, as the template listing below shows.
        val copy = create(CreateSheetScreen(CreateSheetScreen.From.Sheet(borin), "Borin 2", true, null, 8, null))
        // The copy has as many pages as its source.
        assertEquals(pages.size, manager.readFromDb(copy).dto.pages!!.size)
        assertEquals(listOf("Borin 2"), sheets.getAll(forTemplates = true).map { it.name })
        // The plain listing leaves out templates, so only the two ordinary sheets appear.
        assertEquals(listOf("Aria", "Borin"), sheets.getAll().map { it.name }.sorted())
    } }
}
