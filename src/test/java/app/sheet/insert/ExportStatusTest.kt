package app.sheet.insert

import app.features.id.Id
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ExportStatusTest {
    @Test
    fun eachScreenSeesOnlyItsOwnExportWhileUpdatesReportEveryExportedSheet() = runBlocking {
        val bus = ExportStatus()
        val mine = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { bus.observe("mine").take(2).toList() }
        val exported = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            bus.updates.take(4).toList().filterIsInstance<ExportStatus.State.Exported>().map { it.id }
        }
        val error = RuntimeException("disk full")
        bus.emit(ExportStatus.Update.Started("mine", Id(1)))
        bus.emit(ExportStatus.Update.Saved("other", Id(2)))
        bus.emit(ExportStatus.Update.Saved("mine", Id(1)))
        bus.emit(ExportStatus.Update.Failed("mine", Id(1), error))

        val events = mine.await()
        assertSame(ExportStatus.Event.Success, events[0])
        assertSame(error, (events[1] as ExportStatus.Event.Failure).error)
        assertEquals(listOf(Id(2), Id(1)), exported.await())
    }
}
