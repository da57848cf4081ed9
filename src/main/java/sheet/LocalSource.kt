package sheet

import android.content.Context
import app.features.id.Id
import com.talrera.charactersheet.features.cheets.DeleteSheetWorker

/** Deletes a soft-deleted sheet for good in the background, through [DeleteSheetWorker]. */
class LocalSource(private val context: Context) : SheetDataSource {
    override fun delete(id: Id) = DeleteSheetWorker.enqueue(context, id)
}
