/*
 * Emits a Unit when an export finishes for a sheet created more than 30 days ago, but only while
 * the app version is newer than the one stored when the review prompt was last shown. The stored
 * version is read again on the first collection and after each markReviewShown call, which writes
 * it and pings refreshSignal. That ping makes flatMapLatest drop the current export listener once
 * the prompt has been shown.
 */
package app.promo

import app.sheet.insert.ExportStatus
import app.util.SimpleStorage
import app.util.Tracker
import app.util.Clock as TimeSource
import co.touchlab.kermit.Logger
import sheet.repository.SheetRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart

class AppRatingDialogTrigger(
    private val sheetRepository: SheetRepository,
    private val exportStatus: ExportStatus,
    private val simpleStorage: SimpleStorage,
    private val config: Tracker,
) {
    /**
     * The one-slot buffer with DROP_OLDEST lets tryEmit succeed without suspending. Replay 0 means
     * a new collector gets nothing from here, so onStart supplies the first run.
     */
    private val refreshSignal = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeTrigger(): Flow<Unit> =
        refreshSignal.onStart { emit(Unit) }
            .flatMapLatest {
                val lastShownOnVersion = simpleStorage.getLong("review_last_shown_on_version")

                Logger.d { "appReview: previously shown for $lastShownOnVersion, current version: ${config.version}" }
                // Once markReviewShown stores the current version, this check fails and the empty
                // flow keeps emitting nothing until the version increases.
                if (config.version > lastShownOnVersion) {
                    exportStatus.updates
                        .filterIsInstance<ExportStatus.State.Exported>()
                        .mapLatest {
                            val createdAt = sheetRepository.getSheet(id = it.id)?.createdAt
                            Logger.d { "appReview: exported sheet created at $createdAt" }
                            // A sheet created 31 days ago gives createdAt + 2,592,000,000 < now,
                            // which is true. A sheet the repository cannot find gives false.
                            createdAt != null && createdAt + REVIEW_DIALOG_PROMPT_WINDOW_MILLIS < TimeSource.now()
                        }
                } else {
                    emptyFlow()
                }
            }.filter { it }
            .map { Unit }

    fun markReviewShown() {
        simpleStorage.putLong("review_last_shown_on_version", config.version)
        refreshSignal.tryEmit(Unit)
    }

    companion object {
        private val REVIEW_DIALOG_PROMPT_WINDOW_MILLIS = 30 * 24 * 60 * 60 * 1000L // 30 days
    }
}
