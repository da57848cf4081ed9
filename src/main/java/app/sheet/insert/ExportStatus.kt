package app.sheet.insert

import app.features.id.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

/**
 * The export-status bus: ExportWorker emits Started/Saved/Failed for each export request; the
 * export dialog observes the events of its own request, the review trigger every saved sheet.
 */
class ExportStatus {
    private val statuses = MutableSharedFlow<ExportStatus>(replay = 1, extraBufferCapacity = 16)
    private val states = MutableSharedFlow<State>(extraBufferCapacity = 16)

    /** Each sheet written to a file, as it is saved. */
    val updates: Flow<State> = states

    suspend fun emit(status: ExportStatus) {
        statuses.emit(status)
        if (status is ExportStatus.Saved) states.emit(State.Exported(status.sheetId))
    }

    /** The outcome events of the export request [requestId]. */
    fun observe(requestId: String): Flow<Event> = statuses
        .filter { it.requestId == requestId }
        .mapNotNull {
            when (it) {
                is ExportStatus.Started -> null
                is ExportStatus.Saved -> Event.Success
                is ExportStatus.Failed -> Event.Failure(it.error)
            }
        }

    /** What the worker reports for a request. */
    sealed class ExportStatus(val requestId: String, val sheetId: Id) {
        class Started(requestId: String, sheetId: Id) : ExportStatus(requestId, sheetId)
        class Saved(requestId: String, sheetId: Id) : ExportStatus(requestId, sheetId)
        class Failed(requestId: String, sheetId: Id, val error: Throwable) : ExportStatus(requestId, sheetId)
    }

    sealed class Event {
        object Success : Event()
        class Failure(val error: Throwable) : Event()
        object Cancelled : Event()
    }

    sealed class State {
        data class Exported(val id: Id) : State()
    }
}
