/*
 * Runs sheet deletion in the background through WorkManager. `enqueue` stores the sheet id under
 * the "sheet_id" key, and `doWork` later reads it back and deletes that row inside a database
 * transaction.
 */
package com.talrera.charactersheet.features.cheets

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.di.appContainer
import app.features.id.Id
import app.schema.SheetTable
import database.schema.Database
import sql.condition.eqNumber

class DeleteSheetWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val database: Database = appContainer(appContext).database

    override suspend fun doWork(): Result {
        val sheetId = inputData.getLong("sheet_id", -1L)
        // A missing key gives -1, so nothing is deleted, but the work still reports success.
        if (sheetId >= 0) {
            database.inTransaction {
                database.delete(SheetTable) { eqNumber(it.id, sheetId) }
            }
        }

        return Result.success()
    }

    companion object {
        /**
         * Each call enqueues a separate one-time request, so repeated calls for the same id are
         * not merged.
         */
        fun enqueue(context: Context, sheetId: Id) {
            val request = OneTimeWorkRequest.Builder(DeleteSheetWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putLong("sheet_id", sheetId.value)
                        .build()
                )
                .build()

            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
