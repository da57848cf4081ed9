/*
 * Creates a sheet or template when the view model is built, in one coroutine on the transaction
 * scope. It counts existing sheets, builds the sheet from a bundled asset, from a copy of an
 * existing sheet or from nothing, logs the source to analytics, then posts the new sheet id
 * through the router and closes the screen.
 */
package app.createsheet

import analytics.Analytics
import app.sheet.insert.ExportImportFileHelper
import app.sheet.insert.ExportImportManager
import app.transaction.TransactionScope
import kotlinx.coroutines.launch
import navigation.Router
import navigation.screens.CreateSheetScreen
import sheet.repository.SheetRepository

class CreateSheetViewModel(
    private val importManager: ExportImportManager,
    private val scope: TransactionScope,
    private val screen: CreateSheetScreen,
    private val sheetRepository: SheetRepository,
    private val analytics: Analytics,
    private val router: Router,
    private val exportImportFileHelper: ExportImportFileHelper
) {
    init {
        scope.launch {
            // Counted before the write, so the logged number excludes the sheet created below.
            val rows = sheetRepository.countSheets(screen.asTemplate)
            val from = screen.from
            val sheetId = when (from) {
                is CreateSheetScreen.From.Asset -> {
                    val sheetExport = from.readAsset()
                    importManager.writeToDb(sheetExport, forceCreate = true, name = screen.name, asTemplate = screen.asTemplate)
                }
                is CreateSheetScreen.From.Sheet -> {
                    // A copy is a read of the source sheet's export form followed by a forced
                    // write under the new name.
                    val dto = importManager.readFromDb(from.id)
                    importManager.writeToDb(dto, forceCreate = true, name = screen.name, asTemplate = screen.asTemplate)
                }
                else -> {
                    importManager.createEmptySheet(false, screen.name, screen.asTemplate)
                }
            }
            // Analytics label: a sheet named Budget in category Home gives Home/Budget; a missing
            // source sheet gives empty.
            val fromSheet = when (from) {
                is CreateSheetScreen.From.Sheet ->
                    sheetRepository.getSheet(from.id)?.let { it.category + "/" + it.name } ?: "empty"
                is CreateSheetScreen.From.Asset -> from.category + "/" + from.fileName
                else -> "empty"
            }
            analytics.logSheetCreate(rows, fromSheet, screen.asTemplate)
            router.postResultAndClose(screen, sheetId)
        }
    }

    private suspend fun CreateSheetScreen.From.Asset.readAsset() =
        exportImportFileHelper.readAsset(
            fileName = fileName,
            categoryName = category
        )
}
