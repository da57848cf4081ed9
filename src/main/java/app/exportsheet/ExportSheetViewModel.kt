/*
 * Runs an export screen: creation launches two coroutines in the transaction scope. One asks the
 * user for a target directory and enqueues a background export of an asset or a sheet, keyed by
 * the screen's instance id. The other listens for export events under that same id and updates the
 * state or closes the screen.
 */
package app.exportsheet

import android.content.Context
import app.sheet.insert.ExportStatus
import app.transaction.TransactionScope
import com.talrera.charactersheet.features.sheetExportImport.ExportWorker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.ExportSheetScreen
import navigation.screens.SelectDirectoryScreen

class ExportSheetViewModel(
    private val router: Router,
    private val scope: TransactionScope,
    private val screen: ExportSheetScreen,
    private val context: Context,
    private val exportStatus: ExportStatus
      ) {
    /**
     * Starts as InProgress because the export flow begins as soon as the object is built.
     */
    private val mutableState = MutableStateFlow(State.InProgress)
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        scope.launch {
            // Brief pause before asking the user for a target directory
            delay(300)
            // A null result means no directory was chosen, so nothing is enqueued and the screen
            // closes.
            val result = router.navigateForResult(screen, SelectDirectoryScreen())
            if (result != null) {
                when (val from = screen.from) {
                    is ExportSheetScreen.From.Asset -> ExportWorker.enqueueAssetExport(context, screen.instanceId, from.fileName, from.category, result.toString())
                    is ExportSheetScreen.From.Sheet -> ExportWorker.enqueueSheetExport(context, screen.instanceId, from.id, result.toString())
                }
            } else {
                router.close(screen)
            }
        }
        // The worker is enqueued with the same instanceId, so only that export's events reach this
        // screen.
        scope.launch {
            exportStatus.observe(screen.instanceId).collect {
                // Success and Cancelled close the screen; only Failure sets Error.
                when (it) {
                    is ExportStatus.Event.Success -> router.close(screen)
                    is ExportStatus.Event.Failure -> {
                        // No shown code resets Error, so the screen stays in it until close() is
                        // called.
                        mutableState.value = State.Error
                    }
                    is ExportStatus.Event.Cancelled -> router.close(screen)
                }
            }
        }

    }

    fun close() {
        router.close(screen)
    }
    enum class State {
        InProgress, Error
    }
}
