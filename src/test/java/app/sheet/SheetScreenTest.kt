/*
 * Runs the sheet screen's presenters and the promo manager against a fresh database and in-memory
 * storage, reading their states from flows on the main thread. The presenters covered are the main
 * screen, page selection and icon selection. The main presenter gets the repositories, a lifecycle
 * already resumed, and a scope with a supervisor job on the main dispatcher; the first test
 * cancels that job at its end so the collectors stop. A local router gives one fixed result to
 * every navigateForResult call, so the more chooser comes back with a chosen page, and it records
 * opened screens and posted results.
 */
package app.sheet

import db.SilentAnalytics
import analytics.Analytics
import analytics.PlatformAnalytics
import android.app.Application
import app.changelog.ChangelogShownPreference
import app.data.DataChangeListener
import app.elements.ElementsRepository
import app.elements.PremiumAccount
import app.features.id.Id
import app.pages.PagesRepository
import app.pages.SheetIcon
import app.promo.MenuAction
import app.promo.PromoSuggestionManager
import app.property.PropertiesRepository
import app.schema.SheetTable
import app.transaction.TransactionScope
import app.util.SimpleStorage
import app.expression.Calculator
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import navigation.Router
import navigation.screens.ResultScreen
import navigation.screens.Screen
import navigation.screens.SelectIconScreen
import navigation.screens.SheetListScreen
import navigation.screens.SheetPageSelectionScreen
import navigation.screens.SheetScreen
import navigation.screens.UpdatesScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pageselect.PageSelectionPresenter
import selecticon.SelectIconViewModel
import sheet.repository.SheetRepository
import sql.condition.eqNumber
import app.util.Tracker

/** The sheet screen's presenters on the real database, with a router that records its calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetScreenTest {
    /**
     * The same result answers every navigateForResult call and is never used up.
     */
    private class RecordingRouter(var result: Any? = null) : Router {
        val opened = mutableListOf<Screen>()
        val results = mutableListOf<Pair<Screen, Any?>>()
        override fun navigateTo(to: Screen) { opened += to }
        @Suppress("UNCHECKED_CAST")
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> { opened += screen; return result as TResult? }
        override fun close(from: Screen) = Unit
        override fun <TScreen, TResult> postResultAndClose(screen: TScreen, result: TResult)
                where TScreen : Screen, TScreen : ResultScreen<TResult> { results += screen to result }
    }

    /**
     * Missing longs read as 0 and missing booleans as null; premium, the changelog and the promo
     * manager all share this one map.
     */
    private class MemoryStorage : SimpleStorage {
        val values = mutableMapOf<String, Any?>()
        override fun getLong(key: String) = values[key] as Long? ?: 0L
        override fun putLong(key: String, value: Long) { values[key] = value }
        override fun getBoolean(key: String) = values[key] as Boolean?
        override fun putBoolean(key: String, value: Boolean?) { values[key] = value }
    }

    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val analytics = Analytics(db, SilentAnalytics)
    private val storage = MemoryStorage()
    private val properties = PropertiesRepository(Calculator(), db, analytics, changes)
    /**
     * This tracker reports itself disabled, with version 0.
     */
    private val premium = PremiumAccount(storage, object : Tracker {
        override fun isEnabled() = false
        override fun getVersion() = 0L
    })
    private val elements = ElementsRepository(db, properties, premium, analytics, changes)
    /**
     * Deleting a sheet removes its SheetTable row by id.
     */
    private val sheets = SheetRepository(db, changes) { id -> db.delete(SheetTable) { it.id eqNumber id.value } }
    private val pages = PagesRepository(db, changes)
    private val sheetId = Id(db.insert(SheetTable) { setText(it.name, "Hero"); setLong(it.template, 0) })
    /**
     * A supervisor job keeps one failing child from cancelling the others.
     */
    private val scope = object : TransactionScope {
        override val coroutineContext = SupervisorJob() + Dispatchers.Main
    }

    /**
     * Each call builds a new presenter with its own resumed lifecycle, sharing the scope and
     * storage with the others.
     */
    private fun presenter(router: Router, changelog: ChangelogShownPreference) =
        SheetMainScreenPresenter(
            pages, sheets, router, SheetScreen(sheetId, "s"), ScreenLifecycleImpl().apply { onResume() }, scope,
            analytics, changelog, elements, properties, premium, changes,
        )

    @Test
    fun sheetScreenShowsPagesSwitchesThroughMoreAndLeavesWhenTheSheetIsGone() = runOnMain {
        pages.create(sheetId, "Stats")
        pages.create(sheetId, "Gear")
        val (stats, gear) = pages.getPages(sheetId)
        // The more chooser will return the Stats page's id.
        val router = RecordingRouter(result = stats.id)
        // One preference on shared storage lets the second presenter see that the first one
        // already showed what's new.
        val changelog = ChangelogShownPreference(storage, 3)
        val presenter = presenter(router, changelog)
        var state = presenter.state.first()
        assertEquals("Hero" to listOf("Stats", "Gear"), state.title to state.pages.map { it.title })
        assertEquals(stats.id, state.currentPage?.id)
        // What's new is due once per version: the first screen opens it, the next one does not.
        assertEquals(listOf<Screen>(UpdatesScreen()).map { it::class }, router.opened.map { it::class })
        presenter(RecordingRouter(), changelog)
        assertEquals(1, router.opened.count { it is UpdatesScreen })

        // Selecting Gear must become the current page before more is clicked.
        state.onPageSelected(gear)
        state = presenter.state.first { it.currentPage?.id == gear.id }
        // The chooser's answer, stats.id, makes Stats current again.
        state.onShowMoreClick()
        presenter.state.first { it.currentPage?.id == stats.id }
        assertTrue(router.opened.any { it is SheetPageSelectionScreen && it.sheetId == sheetId })

        // Once the sheet is gone the presenter opens the sheet list; the loop polls every
        // millisecond until it does.
        sheets.delete(sheetId)
        presenter.state.first() // let the change notification reach the presenter
        while (router.opened.none { it is SheetListScreen.Sheets }) kotlinx.coroutines.delay(1)
        // Cancelling the scope's job ends the presenter's collectors before the test returns.
        scope.coroutineContext[kotlinx.coroutines.Job]!!.cancel()
    }

    @Test
    fun moreListsThePagesAndReturnsTheClickedOne() = runOnMain {
        pages.create(sheetId, "Stats")
        pages.create(sheetId, "Gear")
        val router = RecordingRouter()
        val screen = SheetPageSelectionScreen(sheetId, "p")
        val state = PageSelectionPresenter(pages, router, screen).state.first()
        assertEquals(listOf("Stats", "Gear"), state.pages.map { it.title })
        state.onPageClick(state.pages[1])
        // The posted result pairs the screen with the clicked page's id.
        assertEquals(listOf<Pair<Screen, Any?>>(screen to state.pages[1].id), router.results)
    }

    @Test
    fun selectIconReturnsTheChosenIconWhichThePageKeeps() = runOnMain {
        pages.create(sheetId, "Stats")
        val router = RecordingRouter()
        val screen = SelectIconScreen("i")
        val state = SelectIconViewModel(router, screen, scope).state.first()
        // Every icon is offered, in enum order.
        assertEquals(SheetIcon.values().toList(), state.icons)
        state.onIconClick(SheetIcon.WIZARD)
        val icon = router.results.single().second as SheetIcon
        val page = pages.getPages(sheetId).single()
        // The test applies the returned icon itself, as the page screen would.
        pages.setPageIcon(page.id, icon)
        assertEquals(SheetIcon.WIZARD, pages.getPages(sheetId).single().icon)
    }

    @Test
    fun donateSuggestionReachesEveryCollectorUntilAnswered() = runOnMain {
        pages.create(sheetId, "Stats")
        val first = pages.getPages(sheetId).single()
        // With the sheet's created timestamp at 0, the manager is expected to offer Donate.
        db.update(SheetTable, { it.id eqNumber sheetId.value }) { setLong(it.createdTimestamp, 0) }
        val promo = PromoSuggestionManager(sheets, pages, storage)
        // Two pages' presenters (the same page shown twice) both see the suggestion.
        assertEquals(MenuAction.Donate, promo.observeActiveSuggestion(sheetId, first.id).first())
        assertEquals(MenuAction.Donate, promo.observeActiveSuggestion(sheetId, first.id).first())
        // Once Donate is hidden, a new observation yields no suggestion.
        promo.hideSuggestions(MenuAction.Donate, false)
        assertEquals(null, promo.observeActiveSuggestion(sheetId, first.id).first())
    }
}
