/*
 * Runs a sheet's settings content in Compose over SettingsViewModel with a fresh database,
 * repositories that share one DataChangeListener, and a TestRouter whose queued answers reply to
 * each screen the view model opens. The test creates an empty sheet and waits for the first
 * non-null state before rendering SettingsContent. It then clicks one item at a time, each time
 * queuing the reply first, and waits until the database or the router shows the change.
 */
package app.charactersheet.sheetsettings

import android.app.Application
import androidx.compose.runtime.collectAsState
import app.data.DataChangeListener
import app.elements.PremiumAccount
import app.pages.PagesRepository
import app.pages.SheetIcon
import app.pages.PageShort
import app.sheet.insert.ExportImportManager
import app.util.TrackerImpl
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import compose.ComposeHost
import compose.TestRouter
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import navigation.screens.CreateSheetScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.SettingsScreen
import navigation.screens.SheetPageScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sheet.repository.SheetRepository
import theme.DarkThemeSettings
import util.PrefsStore

/** The settings screen of a sheet as the user works it, over the real view model and database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h4000dp")
class SettingsScreenTest {
    /**
     * The same preferences back both the premium account and the theme setting, so the "Theme:
     * System" text comes from them.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appPreferences", 0)
    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val pages = PagesRepository(db, changes)
    private val sheets = SheetRepository(db, changes) {}
    private val router = TestRouter()
    private val host = ComposeHost()

    /**
     * Cancels the router's scope, which the view model also runs on.
     */
    @After
    fun tearDown() = router.cancel()

    /**
     * Page titles in the repository's order, read for the polling waits below.
     */
    private fun pageTitles(sheet: app.features.id.Id) = runOnMain { pages.getPages(sheet).map(PageShort::getTitle) }

    @Test
    fun pagesIconCategoryAndTemplateOfASheet() {
        // An empty sheet starts with a single page titled "New Page".
        val id = runOnMain { ExportImportManager(db, pages, changes).createEmptySheet(false, "Aria") }
        val screen = SettingsScreen(id, "settings")
        // The lifecycle is resumed before it is passed in, so the view model starts in the resumed
        // state.
        val viewModel = SettingsViewModel(
            pages, sheets, screen, router, ScreenLifecycleImpl().apply { onResume() }, router.scope,
            PremiumAccount(PrefsStore(prefs), TrackerImpl()), DarkThemeSettings(PrefsStore(prefs))
        )
        // Blocks until a state exists, so the first composition already has content.
        runOnMain { viewModel.state.filterNotNull().first() }
        host.show { viewModel.state.collectAsState(null).value?.let { SettingsContent(it) } }
        // The page title is the last item to appear, so waiting for it means the list is complete.
        host.waitFor { "New Page" in host.texts() }
        // Both sides are sorted, so only the set of texts is checked, not their order.
        assertEquals(
            listOf("Settings", "Aria", "App settings", "Theme: System", "Community", "Donate", "Changelog",
                "Sheet settings", "Properties", "Element templates", "Category", "Save to file", "Save as template",
                "Pages", "The first 5 pages are shown in the main menu.", "New Page", "Add page").sorted(),
            host.texts().sorted()
        )

        // The queued answer replies to the page-name request, so the new page "Camp" is added
        // after "New Page".
        router.answers += "Camp"
        host.click("Add page")
        host.waitFor { pageTitles(id) == listOf("New Page", "Camp") }

        router.answers += SheetIcon.WOLF_HOWL
        // The first page's icon is found by its default BATTLE_GEAR label; the queued WOLF_HOWL is
        // the chosen replacement.
        host.click(SheetIcon.BATTLE_GEAR.name)
        host.waitFor { runOnMain { pages.getPages(id) }.first().icon == SheetIcon.WOLF_HOWL }

        router.answers += "Heroes"
        host.click("Category")
        // Compared without regard to case, since the stored category may differ in case from the
        // typed answer.
        host.waitFor { runOnMain { sheets.getSheet(id) }?.category.equals("Heroes", ignoreCase = true) }

        router.answers += "Aria template"
        host.click("Save as template")
        // Saving as a template does not write here; it opens CreateSheetScreen with the answered
        // name and the template flag set.
        host.waitFor { router.shown.last() is CreateSheetScreen }
        val create = router.shown.last() as CreateSheetScreen
        assertEquals("Aria template" to true, create.name to create.asTemplate)

        // The screen shows what was done.
        host.show { viewModel.state.collectAsState(null).value?.let { SettingsContent(it) } }
        host.waitFor { host.texts().any { it.equals("Category: Heroes", ignoreCase = true) } }
        // The new icon is found by its label, named after WOLF_HOWL.
        assertTrue(SheetIcon.WOLF_HOWL.name in host.labels())
    }
}
