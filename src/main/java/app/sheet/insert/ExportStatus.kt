package app.sheet.insert

import app.features.id.Id
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

/**
 * App-wide bus of sheet exports: the export worker emits each export's progress, tagged with the
 * instance id of the screen that asked for it; that screen observes its own export's outcome, and
 * [updates] tells everyone which sheets were exported.
 */
class ExportStatus {
    /** What the export worker reports; requestId is the asking screen's instance id. */
    sealed class Update(val requestId: String, val sheetId: Id) {
        class Started(requestId: String, sheetId: Id) : Update(requestId, sheetId)
        class Saved(requestId: String, sheetId: Id) : Update(requestId, sheetId)
        class Failed(requestId: String, sheetId: Id, val error: Throwable) : Update(requestId, sheetId)
    }

    /** The outcome of one export, as its screen sees it. */
    sealed class Event {
        object Success : Event()
        class Failure(val error: Throwable) : Event()
        /** No export reports this yet; the screen closes on it. */
        object Cancelled : Event()
    }

    sealed class State(val id: Id) {
        class Exporting(id: Id) : State(id)
        class Exported(id: Id) : State(id)
        class Failed(id: Id) : State(id)
    }

    private val events = MutableSharedFlow<Update>(extraBufferCapacity = 64)

    suspend fun emit(update: Update) {
        events.emit(update)
    }

    val updates: Flow<State> = events.mapNotNull {
        when (it) {
            is Update.Started -> State.Exporting(it.sheetId)
            is Update.Saved -> State.Exported(it.sheetId)
            is Update.Failed -> State.Failed(it.sheetId)
        }
    }

    /** Outcomes of the exports asked for by the screen with this instance id. */
    fun observe(instanceId: String): Flow<Event> = events.filter { it.requestId == instanceId }.mapNotNull {
        when (it) {
            is Update.Started -> null
            is Update.Saved -> Event.Success
            is Update.Failed -> Event.Failure(it.error)
        }
    }
}
