package app.sheetlist

import app.di.appContainer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.MenuItem
import app.dragdrop.AppTheme
import com.talrera.charactersheet.R
import navigation.Router
import navigation.screens.SheetListSheetOptionsScreen

/**
 * The sheet options sheet. The entry `render(screen: SheetListSheetOptionsScreen)` reads the router
 * from AppDependencies for the current context and calls [callRenderContent]; it is added by the
 * navigation side.
 */
object SheetListOptionsRenderer {
    /** Entry of the sheet options route: the options with the app's router. */
    @Composable
    @JvmStatic
    fun render(screen: SheetListSheetOptionsScreen) =
        renderContent(screen, appContainer(LocalContext.current).router)

    /**
     * Builds the option rows inside DialogThemeContent. router may be null, and each row's action
     * then does nothing when invoked.
     */
    @Composable
    private fun renderContent(screen: SheetListSheetOptionsScreen, router: Router?) {
        // 1194024532 here must match the key in the body's trace call.
        AppTheme.DialogThemeContent {
            val sheetScreen = screen
            val sheetRouter = router
            // The screen's title is its sheetName; a read-only entry is a built-in asset, and an
            // editable one is a template.
            val title = sheetScreen.sheetName
            val readOnly = sheetScreen.isAsset
            val canEdit = sheetScreen.isTemplate
            Column {
                // Rename appears only for sheets that are not read-only, and its conditional
                // has its own e()/K() pair.
                if (!readOnly) {
                    val rename = RenameAction(sheetRouter, sheetScreen)
                    MenuItem(R.drawable.ic_title, stringResource(R.string.rename_label, title)) { rename.perform() }
                }
                // Copy and Export are shown for every sheet, read-only or not. The sheet title
                // is the format argument of the copy label.
                val copy = CopyAction(sheetRouter, sheetScreen)
                MenuItem(R.drawable.ic_content_copy, stringResource(R.string.copy_label, title)) { copy.perform() }
                // Edit needs both canEdit() and not read-only; either check failing hides the
                // row.
                if (canEdit) {
                    if (!readOnly) {
                        val edit = EditAction(sheetRouter, sheetScreen)
                        MenuItem(R.drawable.ic_edit, stringResource(R.string.edit_label, title)) { edit.perform() }
                    }
                }
                val export = ExportAction(sheetRouter, sheetScreen)
                MenuItem(R.drawable.ic_save, stringResource(R.string.save_sheet_to_file)) { export.perform() }
                // Delete, like Rename, is hidden for read-only sheets.
                if (!readOnly) {
                    val delete = DeleteAction(sheetRouter, sheetScreen)
                    MenuItem(R.drawable.ic_delete, stringResource(R.string.delete_label, title)) { delete.perform() }
                }
            }
        }
    }

    // Entry point used by the restart lambda to re-run the private content function.
    @Composable
    @JvmStatic
    fun callRenderContent(screen: SheetListSheetOptionsScreen, router: Router?) = renderContent(screen, router)
}
