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
            // Counted before the new sheet is written, so the logged count does not include it.
            val rows = sheetRepository.countSheets(screen.asTemplate)
            val from = screen.from
            val sheetId = when (from) {
                is CreateSheetScreen.From.Asset -> {
                    val sheetExport = from.readAsset()
                    importManager.writeToDb(sheetExport, screen.asTemplate, screen.name)
                }
                is CreateSheetScreen.From.Sheet -> {
                    val dto = importManager.readFromDb(from.id)
                    importManager.writeToDb(dto, screen.asTemplate, screen.name)
                }
                null -> {
                    importManager.createEmptySheet(false, screen.name)
                }
            }
            // Analytics source label. It is category/name for a copied sheet, category/id for an
            // asset, or "empty". A source sheet that can no longer be found also reports "empty".
            val fromSheet = when (from) {
                is CreateSheetScreen.From.Sheet ->
                    sheetRepository.getSheet(from.id)?.let { it.category + "/" + it.name } ?: "empty"
                is CreateSheetScreen.From.Asset -> from.category + "/" + from.id
                null -> "empty"
            }
            analytics.logSheetCreate(rows, fromSheet, screen.asTemplate)
            // Navigation happens only after both the write and the analytics call have finished.
            router.showResult(screen, sheetId)
        }
    }

    private suspend fun CreateSheetScreen.From.Asset.readAsset() =
        exportImportFileHelper.readAsset(
            fileName = id,
            categoryName = category
        )
}
