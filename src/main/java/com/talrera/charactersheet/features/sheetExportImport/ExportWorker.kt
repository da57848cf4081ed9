/*
 * Writes either a bundled template asset or a stored sheet to a file URI as background work.
 * Callers schedule it through one of the two companion enqueue functions, which pack the screen
 * id, target path and either a sheet id or an asset name and category into the input data. doWork
 * reads those keys back and emits Started, then Saved or Failed, on the shared export status
 * stream, each tagged with the screen id and sheet id. When the target path equals the sheet's
 * recorded backup file, success updates the backup date and failure sets a backup error.
 */
package com.talrera.charactersheet.features.sheetExportImport

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di.appContainer
import app.sheet.insert.ExportStatus as ExportStatusEvents
import logging.Logger
import app.features.id.Id

class ExportWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    private val statusEvents = appContainer(appContext).exportStatus
    private val sheetRemote = appContainer(appContext).createExportImportManager()
    private val assetStore = appContainer(appContext).createExportImportFileHelper()
    private val sheetUseCase = appContainer(appContext).sheetRepository

    override suspend fun doWork(): Result {
        // -1 marks an absent sheet id; asset exports never put one, so they read -1 here.
        val sheetLocalId = inputData.getLong(KEY_SHEET_ID, -1)
        val assetName = inputData.getString(KEY_TEMPLATE_ASSET)
        val assetCategory = inputData.getString(KEY_TEMPLATE_ASSET_CATEGORY) ?: ""
        // Without a screen id or a source there is nothing to export
        val requestId = inputData.getString(KEY_SCREEN_ID) ?: return Result.success()
        // A sheet id of zero or more comes from enqueueSheetExport, and an asset name comes from
        // enqueueAssetExport.
        if (sheetLocalId < 0 && assetName == null) return Result.success()
        val filePath = inputData.getString(KEY_FILE_PATH)
        // Logs only when at least one logging tree is present, so the message is not built
        // otherwise.
        if (Logger.treeCount() > 0) {
            Logger.d(null, "saving to file $filePath")
        }
        val uri = Uri.parse(filePath)
        // For an asset export this wraps -1, so the status events carry that id and getSheet is
        // asked for it.
        val sheetId = Id(sheetLocalId)
        statusEvents.emit(ExportStatusEvents.ExportStatus.Started(requestId, sheetId))
        // This is fetched before the try so that the failure branch can also compare the backup
        // file; an exception thrown here is not caught.
        val localSheet = sheetUseCase.getSheet(sheetId)
        return try {
            val inputStream = if (assetName != null) {
                // The asset's origin is stored as "category/name"; an empty category gives "/name".
                assetStore.readAsset(assetName, assetCategory)
            } else {
                sheetRemote.readFromDb(sheetId)
            }
            assetStore.writeToFile(uri, inputStream)
            // Only a sheet export aimed at that sheet's own backup file refreshes the backup date;
            // exports to other paths leave it unchanged.
            if (sheetLocalId >= 0 && localSheet != null && localSheet.backupFile == filePath) {
                sheetUseCase.updateBackupDate(sheetId)
            }
            statusEvents.emit(ExportStatusEvents.ExportStatus.Saved(requestId, sheetId))
            if (Logger.treeCount() > 0) {
                Logger.d(null, "saved successfully")
            }
            Result.success()
        } catch (e: Exception) {
            Logger.wtf(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            statusEvents.emit(ExportStatusEvents.ExportStatus.Failed(requestId, sheetId, e))
            // Unlike the success path, there is no sheetLocalId check here; the found sheet and
            // the path match decide it alone.
            if (localSheet != null && localSheet.backupFile == filePath) {
                sheetUseCase.setBackupError(sheetId)
            }
            // Marks this request as failed rather than asking WorkManager to retry it.
            Result.failure()
        }
    }

    companion object {
        private const val KEY_SCREEN_ID = "screen_id"
        private const val KEY_SHEET_ID = "sheet_id"
        private const val KEY_FILE_PATH = "file_path"
        private const val KEY_TEMPLATE_ASSET = "template_asset"
        private const val KEY_TEMPLATE_ASSET_CATEGORY = "template_asset_category"

        /**
         * No asset keys are set, so doWork takes the database branch for this sheet.
         */
        fun enqueueSheetExport(context: Context, screenId: String, sheetId: Id, filePath: String) {
            val workRequest = OneTimeWorkRequestBuilder<ExportWorker>()
                .setInputData(
                    Data.Builder()
                        .putString(KEY_SCREEN_ID, screenId)
                        .putLong(KEY_SHEET_ID, sheetId.value)
                        .putString(KEY_FILE_PATH, filePath)
                        .build()
                )
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }

        /**
         * No sheet id is set, so doWork reads -1 and streams the named asset from its category.
         */
        fun enqueueAssetExport(
            context: Context,
            screenId: String,
            assetFileName: String,
            assetCategory: String,
            filePath: String
        ) {
            val workRequest = OneTimeWorkRequestBuilder<ExportWorker>()
                .setInputData(
                    Data.Builder()
                        .putString(KEY_TEMPLATE_ASSET, assetFileName)
                        .putString(KEY_TEMPLATE_ASSET_CATEGORY, assetCategory)
                        .putString(KEY_SCREEN_ID, screenId)
                        .putString(KEY_FILE_PATH, filePath)
                        .build()
                )
                .build()
            WorkManager.getInstance(context).enqueue(workRequest)
        }
    }
}
