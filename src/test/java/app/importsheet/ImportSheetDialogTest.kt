/*
 * Drives the import sheet dialog end to end under Robolectric, with a real view model over an
 * in-memory database. Each dialog call writes a sheet zip, or plain text, behind a fake content
 * URI, queues that URI as the router's answer to the file picker, and renders the dialog content
 * through the compose host. The one test opens three dialogs in a row on the same database, router
 * and host: a normal import, a file from a newer app version, and an unreadable file. It checks
 * the texts on screen and the screens the router closed and showed.
 */
package app.importsheet

import analytics.Analytics
import analytics.FileStore
import android.app.Application
import android.net.Uri
import androidx.compose.runtime.collectAsState
import app.data.DataChangeListener
import app.pages.PagesRepository
import app.sheet.insert.ExportImportFileHelper
import app.sheet.insert.ExportImportManager
import app.sheet.insert.SheetDtoHolder
import com.talrera.charactersheet.features.json.dto.CoreDto
import com.talrera.charactersheet.features.json.dto.PageDto
import com.talrera.charactersheet.features.json.dto.SheetDto
import compose.ComposeHost
import compose.TestRouter
import db.newDatabase
import db.runOnMain
import navigation.screens.AppUpdateScreen
import navigation.screens.ImportSheetScreen
import navigation.screens.SelectFileScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sheet.repository.SheetRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** The import dialog as the user sees it: its content over the real view model and database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportSheetDialogTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same database backs the manager and the SheetRepository built in the assertions, so a
     * sheet imported by the dialog is visible there.
     */
    private val db = newDatabase()
    private val changes = DataChangeListener()
    private val manager = ExportImportManager(db, PagesRepository(db, changes), changes)
    private val files = ExportImportFileHelper(context)
    private val router = TestRouter()
    private val host = ComposeHost()

    @After
    fun tearDown() = router.cancel()

    /** Opens the dialog; the picker hands back a file holding [dto] (or an unreadable file). */
    private fun dialog(dto: SheetDto?): ImportSheetScreen {
        // With a null dto the string template gives the file name null.zip.
        val file = File(context.cacheDir, "${dto?.name}.zip")
        val uri = Uri.parse("content://documents/${file.name}")
        // Both streams open the same cache file, so the zip the helper writes through the URI is
        // what the view model later reads through it.
        shadowOf(context.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        // Plain text is not a zip, which makes the unreadable-file case.
        if (dto != null) runOnMain { files.writeToFile(uri, SheetDtoHolder(dto)) } else file.writeText("not a zip")
        router.answers += uri
        val screen = ImportSheetScreen(0, false, "import-${dto?.name}")
        val viewModel = ImportSheetViewModel(router, router.scope, screen, manager, Analytics(db, FileStore(context)), files)
        // collectAsState re-reads the view model's state, so the host shows each new uiState as
        // the import moves on.
        host.show { ImportSheetRenderer.renderContent(viewModel.uiState.collectAsState().value, viewModel) }
        return screen
    }

    private fun sheet(name: String, appVersion: Int? = null) =
        SheetDto(CoreDto(emptyList()), listOf(PageDto("Main", null, emptyList())), name = name, appVersion = appVersion)

    @Test
    fun picksAFileAndImportsItRefusesNewerOrUnreadableFiles() {
        val ember = dialog(sheet("Ember"))
        // Read straight after opening, before the import has finished, so the preparing texts are
        // on screen.
        assertEquals(listOf("Preparing sheet", "Please wait while the sheet is being prepared."), host.texts())
        // A successful import closes the dialog by itself; waitFor keeps checking until it has.
        host.waitFor { ember in router.closed }
        assertTrue(router.shown.single() is SelectFileScreen)
        assertEquals(listOf("Ember"), runOnMain { SheetRepository(db, changes) {}.getAll().map { it.name } })

        // Version 29 is newer than the running app here, so the dialog refuses the file.
        val future = dialog(sheet("Future", appVersion = 29))
        host.waitFor { "Update" in host.texts() }
        assertEquals(listOf("Error", "This file was created with a newer version of the app. Update the app to open it.", "Cancel", "Update"), host.texts())
        host.click("Update")
        // Update closes the refused dialog and then opens the app update screen.
        assertTrue(future in router.closed)
        assertTrue(router.shown.last() is AppUpdateScreen)

        val broken = dialog(null)
        host.waitFor { "OK" in host.texts() }
        assertEquals(listOf("Error", "The file could not be read.", "OK"), host.texts())
        host.click("OK")
        assertTrue(broken in router.closed)
        // Still one sheet: neither refused file added one, and Ember was imported once.
        assertEquals(1, runOnMain { SheetRepository(db, changes) {}.getAll().size })
    }
}
