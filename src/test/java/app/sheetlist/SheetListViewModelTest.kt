/*
 * Each test builds a SheetListViewModel over a fresh database and a Router that only records the
 * screens it is asked for, then waits on uiState for the first non-null state meeting its
 * condition. It asserts on the listed items and invokes the nullable click callbacks, then reads
 * the outcome back from shown and from the ThemeStore. Coroutines run on Main under one
 * SupervisorJob that tearDown cancels, and each test gives up after 20 seconds.
 */
package app.sheetlist

import analytics.Analytics
import analytics.FileStore
import android.app.Application
import app.data.DataChangeListener
import app.features.id.Id
import app.schema.SheetTable
import app.transaction.TransactionScope
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import navigation.Router
import navigation.screens.ImportSheetScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import navigation.screens.SheetListScreen
import navigation.screens.SheetScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sheet.ThemeStore
import sheet.repository.SheetRepository
import templates.assets.TemplateAssetCatalog
import kotlin.coroutines.CoroutineContext

/** The sheet list's view model on a real database: what the start screen lists and offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetListViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = newDatabase()
    /**
     * The view model writes the opened sheet into this store, and the second test reads its id
     * after a click.
     */
    private val currentSheet = ThemeStore(context.getSharedPreferences("appPreferences", 0))
    private val shown = ArrayList<Screen>()
    private val scope = object : TransactionScope {
        // With a SupervisorJob, a failing child coroutine does not cancel its siblings; tearDown
        // cancels the whole scope.
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }

    /** Records where the list navigates; no screen answers a result. */
    private val router = object : Router {
        override fun navigateTo(to: Screen) { shown.add(to) }
        // Any screen opened for a result is recorded and answered with null at once, so the view
        // model never gets a value back.
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> = null.also { shown.add(screen) }
        override fun close(from: Screen) {}
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> {}
    }

    /**
     * Each call makes a new view model that shares the test's database, store, router and scope;
     * its lifecycle is already resumed when handed over.
     */
    private fun viewModel(screen: SheetListScreen) = SheetListViewModel(
        SheetRepository(db, DataChangeListener()) {},
        currentSheet,
        router,
        screen,
        ScreenLifecycleImpl().apply { onResume() },
        scope,
        Analytics(db, FileStore(context)),
        TemplateAssetCatalog(),
    )

    /**
     * Inserts a sheet row and wraps the new row id. Every row gets template 0 and the same
     * timestamp 1000, so the timestamp cannot order the sheets of the second test, where Archer is
     * expected before Bard although it is inserted after it.
     */
    private fun create(name: String) = Id(db.insert(SheetTable) {
        setString(it.name, name); setInt(it.template, 0); setLong(it.createdTimestamp, 1000L)
    })

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun freshInstallListsNoSheetsAndOffersCreateAndImport() = runOnMain { withTimeout(20_000) {
        val state = viewModel(SheetListScreen.Sheets(null, 1, null)).uiState.filterNotNull().first()
        assertTrue(state.sheets.visibleItems.isEmpty() && state.sheets.visibleCategories.isEmpty())
        assertFalse(state.isTemplates)
        assertNull(state.builtIns)
        assertNotNull(state.onSettingsClick)

        // In sheets mode both callbacks are present. Create opens the template list with
        // createSheet true, and import opens the import screen with lastItemsCount 0 on this empty
        // database.
        state.onCreateSheetClick!!.invoke()
        state.onCreateFromFileClick.invoke()
        assertEquals(listOf(true), shown.filterIsInstance<SheetListScreen.Templates>().map { it.createSheet })
        assertEquals(listOf(0), shown.filterIsInstance<ImportSheetScreen>().map { it.lastItemsCount })
    } }

    @Test
    fun twoStoredSheetsAreBothListedAndOpeningOneMakesItTheCurrentSheet() = runOnMain { withTimeout(20_000) {
        val bard = create("Bard")
        create("Archer")
        // Earlier states may list fewer rows, so the wait is for the one showing both inserted
        // sheets.
        val state = viewModel(SheetListScreen.Sheets(null, 1, null)).uiState.filterNotNull()
            .first { it.sheets.visibleItems.size == 2 }
        assertEquals(listOf("Archer", "Bard"), state.sheets.visibleItems.map { it.name })

        state.onSheetClick.invoke(state.sheets.visibleItems.single { it.id == bard })
        // The navigation does not happen during invoke, so the test yields in 1 ms steps until the
        // router has a screen; withTimeout bounds the wait.
        while (shown.isEmpty()) delay(1)
        assertEquals(bard, currentSheet.id)
        assertEquals(bard, (shown.single() as SheetScreen).elementId)
    } }

    @Test
    fun templatesModeListsTheBuiltInTemplates() = runOnMain { withTimeout(20_000) {
        // builtIns may be null in earlier states, so the wait is for the first state that has
        // them.
        val state = viewModel(SheetListScreen.Templates(true, null, 2, null)).uiState.filterNotNull()
            .first { it.builtIns != null }
        assertTrue(state.isTemplates)
        val names = state.builtIns!!.visibleItems.map { it.name }
        assertTrue(names.containsAll(listOf("DnD 5e", "Pathfinder 2e")))
        // Create mode offers "without template" in place of the create button.
        assertNull(state.onCreateSheetClick)
        assertNotNull(state.createWithoutTemplate)
    } }
}
