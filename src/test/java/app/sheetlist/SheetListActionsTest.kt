/*
 * Drives the sheet list's user actions through the view models alone, with no UI: list, templates,
 * create, settings and import view models are built as their routes build them over one database.
 * The fake router plays the user: any result screen other than create and options takes the next
 * entry from answers at once, while CreateSheetScreen and SheetListSheetOptionsScreen get a
 * CompletableDeferred that only postResultAndClose completes. For the options screen the next
 * answer is a function that builds the chosen action from the router and screen, and that action
 * is run as the row's tap. Tests queue answers in exactly the order the code will ask, then wait
 * on states with shows or settle, each bounded only by the test's withTimeout.
 */
package app.sheetlist

import analytics.Analytics
import analytics.FileStore
import android.app.Application
import android.net.Uri
import app.charactersheet.sheetsettings.SettingsViewModel
import app.createsheet.CreateSheetViewModel
import app.data.DataChangeListener
import app.elements.PremiumAccount
import app.features.id.Id
import app.importsheet.ImportSheetViewModel
import app.pages.PagesRepository
import app.sheet.insert.ExportImportFileHelper
import app.sheet.insert.ExportImportManager
import app.sheet.insert.SheetDtoHolder
import app.transaction.TransactionScope
import app.util.NightModeSetter
import app.util.TrackerImpl
import androidx.appcompat.app.AppCompatDelegate
import com.talrera.charactersheet.features.json.dto.CoreDto
import com.talrera.charactersheet.features.json.dto.PageDto
import com.talrera.charactersheet.features.json.dto.SheetDto
import com.talrera.mvp.lifecycle.ScreenLifecycleImpl
import db.newDatabase
import db.runOnMain
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import navigation.Router
import navigation.screens.AppUpdateScreen
import navigation.screens.CommunityScreen
import navigation.screens.CreateSheetScreen
import navigation.screens.DeleteConfirmationScreen
import navigation.screens.DonatesScreen
import navigation.screens.ImportSheetScreen
import navigation.screens.ResultScreen
import navigation.screens.Screen
import navigation.screens.SelectFileScreen
import navigation.screens.SettingsScreen
import navigation.screens.SheetListScreen
import navigation.screens.SheetListSheetOptionsScreen
import navigation.screens.SheetScreen
import navigation.screens.TextInputScreen
import navigation.screens.UpdatesScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sheet.ThemeStore
import sheet.repository.SheetRepository
import templates.assets.TemplateAssetCatalog
import theme.DarkThemeSettings
import util.PrefsStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext

/**
 * The sheet list's actions as a user runs them: the list's view model asks for names, options and
 * confirmations (answered here as the user would), and the create, settings and import screens'
 * view models are built as their routes build them, on one real database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SheetListActionsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val sheets = SheetRepository(db, changes) {}
    private val manager = ExportImportManager(db, PagesRepository(db, changes), changes)
    private val files = ExportImportFileHelper(context)
    /**
     * Analytics here records through a FileStore on the application context.
     */
    private val analytics = Analytics(db, FileStore(context))
    /**
     * Mode 0 is a private preferences file; ThemeStore keeps the current sheet id in it, read back
     * as currentSheet.id.
     */
    private val prefs = context.getSharedPreferences("appPreferences", 0)
    private val currentSheet = ThemeStore(prefs)
    private val scope = object : TransactionScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    }
    /**
     * Each view model gets its own lifecycle, already resumed.
     */
    private fun lifecycle() = ScreenLifecycleImpl().apply { onResume() }

    /** What the user answers, in order, to the screens that ask. */
    private val answers = ArrayDeque<Any?>()
    /**
     * Every screen navigated to or asked for a result, in order.
     */
    private val shown = ArrayList<Screen>()
    private val closed = ArrayList<Screen>()
    /**
     * Pending results of create and options screens, keyed by screen, completed by
     * postResultAndClose.
     */
    private val results = HashMap<Screen, CompletableDeferred<Any?>>()

    private val router: Router = object : Router {
        override fun navigateTo(to: Screen) {
            shown.add(to)
            // A create screen opened without waiting for a result still gets its view model, so it
            // runs as it would in the app.
            if (to is CreateSheetScreen) createSheetRoute(to)
        }

        @Suppress("UNCHECKED_CAST")
        override suspend fun <TResult, TResultScreen> navigateForResult(from: Screen, screen: TResultScreen): TResult?
                where TResultScreen : Screen, TResultScreen : ResultScreen<TResult> {
            shown.add(screen)
            // Name dialogs, confirmations and file pickers are answered at once from the queue; an
            // empty queue makes removeFirst throw NoSuchElementException.
            if (screen !is CreateSheetScreen && screen !is SheetListSheetOptionsScreen) return answers.removeFirst() as TResult?
            val result = CompletableDeferred<Any?>().also { results[screen] = it }
            // The options sheet answers through the row the user taps.
            if (screen is SheetListSheetOptionsScreen) (answers.removeFirst() as (Router, SheetListSheetOptionsScreen) -> Function0<*>)(this, screen).invoke()
            else createSheetRoute(screen as CreateSheetScreen)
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
        CreateSheetViewModel(manager, scope, screen, sheets, analytics, router, files)

    private fun list(screen: SheetListScreen) = SheetListViewModel(
        sheets, currentSheet, router, screen, lifecycle(), scope, analytics, TemplateAssetCatalog()
    )

    /**
     * Waits for a state whose visible names match once sorted: order is ignored but repeats count,
     * so two "Borin" entries need two such rows.
     */
    private suspend fun SheetListViewModel.shows(vararg names: String): SheetListState =
        uiState.filterNotNull().first { s -> s.sheets.visibleItems.map { it.name }.sorted() == names.sorted() }

    /**
     * Polls every millisecond until the block returns non-null; only the test's withTimeout stops
     * it.
     */
    private suspend fun <T> settle(block: suspend () -> T?): T {
        while (true) { block()?.let { return it }; delay(1) }
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun createEmptyAndFromATemplateThenRenameCopyAndDelete(): Unit = runOnMain { withTimeout(30_000) {
        val sheetList = list(SheetListScreen.Sheets(null, 1, null))
        // shows() with no names waits for the empty list; the create button opens the Templates
        // screen, driven next by its own view model.
        sheetList.shows().onCreateSheetClick!!.invoke()
        val templates = list(shown.filterIsInstance<SheetListScreen.Templates>().single())
        // Waits until the built-in templates have loaded.
        val picker = templates.uiState.filterNotNull().first { it.builtIns != null }

        // An empty name: the list's own check stops before any sheet is created.
        answers += ""
        picker.createWithoutTemplate!!.invoke()
        // The block yields true once the queued name has been taken and null before, so this waits
        // for the name dialog to be asked.
        settle { answers.isEmpty().takeIf { it } }
        // No create screen appeared, so the empty name was refused before any sheet was made.
        assertTrue(shown.none { it is CreateSheetScreen })
        answers += "Aria"
        picker.createWithoutTemplate!!.invoke()
        // Waits for the new sheet to open; the SheetScreen's elementId is its id.
        val aria = settle { shown.filterIsInstance<SheetScreen>().firstOrNull()?.elementId }
        // Opening the new sheet also makes it the current sheet.
        assertEquals(aria, currentSheet.id)

        answers += "Borin"
        // Creating from the DnD 5e asset takes the queued "Borin" as the name.
        picker.onAssetClick.invoke(picker.builtIns!!.visibleItems.first { it.name == "DnD 5e" })
        var state = sheetList.shows("Aria", "Borin")
        val borin = state.sheets.visibleItems.single { it.name == "Borin" }
        // A sheet made from a built-in asset arrives with its pages.
        assertTrue(manager.readFromDb(borin.id).dto.pages!!.isNotEmpty())
        // Every create screen opened from the sheets list so far asked for a normal sheet, never a
        // template.
        assertEquals(listOf(false), shown.filterIsInstance<CreateSheetScreen>().map { it.asTemplate }.distinct())

        // The options sheet picks Rename, and the rename dialog then takes the new name.
        answers.addAll(listOf(::RenameAction, "Aria Vale"))
        state.onSheetLongClick!!.invoke(state.sheets.visibleItems.single { it.name == "Aria" })
        state = sheetList.shows("Aria Vale", "Borin")

        // Copying under a name that exists makes a new sheet, it does not hand back the old one.
        answers.addAll(listOf(::CopyAction, "Borin 2", ::CopyAction, "Borin"))
        state.onSheetLongClick!!.invoke(borin)
        state = sheetList.shows("Aria Vale", "Borin", "Borin 2")
        state.onSheetLongClick!!.invoke(borin)
        // Both copies exist, so "Borin" is listed twice.
        state = sheetList.shows("Aria Vale", "Borin", "Borin", "Borin 2")

        // Delete from the options, then a positive answer to the confirmation.
        answers.addAll(listOf(::DeleteAction, DeleteConfirmationScreen.Answer.POSITIVE))
        state.onSheetLongClick!!.invoke(state.sheets.visibleItems.single { it.name == "Borin 2" })
        sheetList.shows("Aria Vale", "Borin", "Borin")
    } }

    @Test
    fun aTemplateMadeOnTheTemplatesScreenIsMarkedAsTemplate(): Unit = runOnMain { withTimeout(30_000) {
        // On the Templates screen the create button makes a template, named from the queued
        // answer.
        val templates = list(SheetListScreen.Templates(false, null, 2, null))
        answers += "Camp"
        templates.shows().onCreateSheetClick!!.invoke()
        templates.shows("Camp")
        assertEquals(listOf("Camp"), sheets.getAll(forTemplates = true).map { it.name })
        // getAll without forTemplates leaves templates out, so the normal list is empty.
        assertTrue(sheets.getAll().isEmpty())
    } }

    @Test
    fun globalSettingsSwitchToTheDarkThemeAndOpenLinks(): Unit = runOnMain { withTimeout(30_000) {
        val darkTheme = DarkThemeSettings(PrefsStore(prefs))
        // SettingsScreen with no arguments is the global settings, with no sheet section.
        val settings = SettingsViewModel(
            PagesRepository(db, changes), sheets, SettingsScreen(), router, lifecycle(), scope,
            PremiumAccount(PrefsStore(prefs), TrackerImpl()), darkTheme
        )
        val state = settings.state.filterNotNull().first()
        assertNull(state.sheetSettingsState)
        // The dark theme entry is null until a choice has been made.
        assertNull(state.isDarkTheme)

        state.changeDarkTheme.invoke(true)
        assertEquals(true, settings.state.filterNotNull().first { it.isDarkTheme != null }.isDarkTheme)
        // The app applies the stored choice at start the same way.
        NightModeSetter.INSTANCE.applyNightMode(DarkThemeSettings(PrefsStore(prefs)).darkTheme.value)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        state.onCommunityClick.invoke(); state.onDonateClick.invoke(); state.onChangelogClick.invoke()
        state.onEditSheetTemplatesClick!!.invoke()
        // Each click navigated once, in click order; no other screen was shown in this test.
        assertEquals(
            listOf(CommunityScreen::class, DonatesScreen::class, UpdatesScreen::class, SheetListScreen.Templates::class),
            shown.map { it::class }
        )
    } }

    @Test
    fun sheetSettingsRenameAPageAndSaveTheSheetAsATemplate(): Unit = runOnMain { withTimeout(30_000) {
        val id = manager.createEmptySheet(false, "Aria")
        val pages = PagesRepository(db, changes)
        // A SettingsScreen for a sheet id also shows that sheet's settings section.
        val settings = SettingsViewModel(
            pages, sheets, SettingsScreen(id, null, 2, null), router, lifecycle(), scope,
            PremiumAccount(PrefsStore(prefs), TrackerImpl()), DarkThemeSettings(PrefsStore(prefs))
        )
        // Waits for the sheet section to load.
        val sheet = settings.state.filterNotNull().first { it.sheetSettingsState != null }.sheetSettingsState!!
        assertEquals("Aria", sheet.title)
        // Without premium there is no PrinoRel entry; the global-only entry is left out too.
        assertNull(sheet.onPrinoRelClick)

        answers += "Camp"
        // Renaming the single page takes "Camp" from the queue.
        sheet.renamePage.invoke(sheet.pages.single())
        settings.state.filterNotNull().first { it.sheetSettingsState?.pages?.single()?.title == "Camp" }

        answers += "Aria template"
        // Save as template takes its name from the queue.
        sheet.saveAsTemplate!!.invoke()
        settle { sheets.getAll(forTemplates = true).singleOrNull()?.name }
        // The template is a copy of the sheet as it stands, so its page already has the new name.
        assertEquals(listOf("Camp"), manager.readFromDb(sheets.getAll(forTemplates = true).single().id).dto.pages!!.map { it.name })
    } }

    /** Writes [dto] as a sheet file and hands its Uri to the import dialog as the picker would. */
    private fun importDialog(dto: SheetDto?): Pair<ImportSheetViewModel, ImportSheetScreen> {
        // With no dto the interpolation gives "null.zip".
        val name = "${dto?.name}.zip"
        val file = File(context.cacheDir, name)
        val uri = Uri.parse("content://documents/$name")
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        // writeToFile suspends, so it runs through runOnMain from this plain function; with no dto
        // the file is plain text, not a zip.
        if (dto != null) runOnMain { files.writeToFile(uri, SheetDtoHolder(dto)) } else file.writeText("not a zip")
        // The Uri is queued as the answer to the dialog's file request.
        answers += uri
        val screen = ImportSheetScreen(0, false, null, 4, null)
        return ImportSheetViewModel(router, scope, screen, manager, analytics, files) to screen
    }

    @Test
    fun importRefusesAFileOfANewerAppAndOffersTheUpdateOrAnUnreadableOne(): Unit = runOnMain { withTimeout(30_000) {
        val (newer, screen) = importDialog(SheetDto(CoreDto(emptyList()), emptyList(), name = "Future", appVersion = 29))
        // The file's appVersion of 29 makes the dialog refuse it as from a newer app.
        newer.uiState.first { it == ImportSheetViewModel.ImportState.OutdatedApp }
        // Finishing the refusal closes the dialog and opens the update screen.
        newer.onFinish()
        assertEquals(listOf(screen), closed)
        assertTrue(shown.last() is AppUpdateScreen)

        // A file that is not a zip ends in the Error state, and nothing is imported.
        importDialog(null).first.uiState.first { it == ImportSheetViewModel.ImportState.Error }
        assertTrue(sheets.getAll().isEmpty())
    } }

    @Test
    fun aPickedSheetFileIsImportedAndListed(): Unit = runOnMain { withTimeout(30_000) {
        val file = File(context.cacheDir, "ember.zip")
        val uri = Uri.parse("content://documents/ember.zip")
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        // Prepared before the list opens, so the picker can be answered with this Uri.
        files.writeToFile(uri, SheetDtoHolder(SheetDto(CoreDto(emptyList()), listOf(PageDto("Main", null, emptyList())), name = "Ember")))

        val sheetList = list(SheetListScreen.Sheets(null, 1, null))
        // Create from file navigates to the import screen without waiting for a result.
        sheetList.shows().onCreateFromFileClick.invoke()
        // Queued before the import view model is built, so its file request gets this Uri.
        answers += uri
        val screen = shown.filterIsInstance<ImportSheetScreen>().single()
        // Only constructing the view model is needed to start the import; it is not referenced
        // again.
        ImportSheetViewModel(router, scope, screen, manager, analytics, files)
        sheetList.shows("Ember")
        // The dialog closes itself once the import is done.
        settle { closed.singleOrNull { it == screen } }
        assertTrue(shown.any { it is SelectFileScreen })
    } }
}
