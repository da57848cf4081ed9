/*
 * Runs a one-shot sheet import as soon as the view model is built. The init coroutine opens the
 * file picker through the router, reads the chosen file and checks which app version wrote it. It
 * then hands the sheet to the import manager. Failures are shown through uiState as Error or
 * OutdatedApp. A finished import or an empty pick closes the screen instead. onCancel only closes
 * the screen, and onFinish also opens the app update screen.
 */
package app.importsheet

import analytics.Analytics
import android.net.Uri
import co.touchlab.kermit.Logger
import app.sheet.insert.ExportImportFileHelper
import app.sheet.insert.ExportImportManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.AppUpdateScreen
import navigation.screens.ImportSheetScreen
import navigation.screens.SelectFileScreen
import app.transaction.TransactionScope

class ImportSheetViewModel(
    private val router: Router,
    private val scope: TransactionScope,
    private val screen: ImportSheetScreen,
    private val exportImportManager: ExportImportManager,
    private val analytics: Analytics,
    private val exportImportFileHelper: ExportImportFileHelper
) {

    /**
     * Starts as InProgress and is written only by the init coroutine. A successful import never
     * changes it, because the screen is closed instead.
     */
    private val mutableState = MutableStateFlow(ImportState.InProgress)

    val uiState: StateFlow<ImportState> = mutableState.asStateFlow()

    init {
        scope.launch {
            delay(300)
            val filePath =
                router.navigateForResult<Uri, SelectFileScreen>(screen, SelectFileScreen())
            // A null result means no file was picked, so the screen closes and the state stays
            // InProgress.
            if (filePath == null) {
                router.close(screen)
                return@launch
            }
            // Read failures are captured rather than thrown, so an exception and a null return
            // both reach the check below as getOrNull() == null.
            val sheetDto = kotlin.runCatching { exportImportFileHelper.readFromFile(filePath) }
            // sheets written by an app version above 28 are reported as needing an app update
            if ((sheetDto.getOrNull()?.dto?.appVersion ?: 0) > 28 || sheetDto.getOrNull() == null) {
                sheetDto.exceptionOrNull()?.let { Logger.e(it) { "Import error" } }
                // The version is tested first, so a readable but too-new sheet shows OutdatedApp,
                // while a thrown or null read shows Error.
                mutableState.value = if ((sheetDto.getOrNull()?.dto?.appVersion ?: 0) > 28) ImportState.OutdatedApp else ImportState.Error
                return@launch
            }
            // The import is logged only if importSheet succeeds. On failure the error state is
            // shown and the pop below is skipped.
            try {
                // Both the failed and the null read returned above, so getOrThrow and the non-null
                // assertion cannot fail here.
                exportImportManager.importSheet(unpacked = sheetDto.getOrThrow()!!, screen.asTemplate)
            } catch (e: Exception) {
                Logger.e(e) { "Import error" }
                mutableState.value = ImportState.Error
                return@launch
            }
            analytics.logImport(screen.lastItemsCount, "file")
            router.close(screen)
        }
    }

    fun onCancel() {
        router.close(screen)
    }

    fun onFinish() {
        router.close(screen)
        router.navigateTo(AppUpdateScreen())
    }

    enum class ImportState {
        Error, OutdatedApp, InProgress
    }
}
