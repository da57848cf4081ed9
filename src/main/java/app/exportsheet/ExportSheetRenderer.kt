package app.exportsheet

import app.compose.viewModel
import androidx.compose.runtime.collectAsState
import navigation.ScreenViewModelProviders
import navigation.screens.ExportSheetScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dragdrop.AppTheme
import com.talrera.charactersheet.R

/**
 * Draws the export screen: a title, a message, and then either a progress indicator or a close
 * button, depending on the export status.
 */
object ExportSheetRenderer {
    /**
     * Entry of the export dialog: the view model from the screen's provider, always obtained for
     * the same screen this call received, and its export status.
     */
    @Composable
    @JvmStatic
    fun renderScreen(screen: ExportSheetScreen) {
        val provider = ScreenViewModelProviders.provide(screen)
        val viewModel = viewModel(ExportSheetViewModel::class.java) { provider.getViewModel(screen) }
        renderContent(viewModel.state.collectAsState().value, viewModel)
    }

    /**
     * Lays out the status screen inside AppTheme. viewModel may be null, and the close click
     * allows for that.
     */
    @Composable
    @JvmStatic
    fun renderContent(status: ExportSheetViewModel.State, viewModel: ExportSheetViewModel?) {
        // The dialog theme, as the import dialog and the other dialogs use (the Java called it
        // AppTheme.wrap, which AppTheme does not have).
        AppTheme.DialogThemeContent {
            Column(Modifier.padding(16.dp).fillMaxWidth()) {
                // Only Error and InProgress are mapped, and any other status throws
                // NoWhenBranchMatchedException. A new ExportStatus constant needs a case here
                // and in the subtitle switch below.
                val titleRes = when (status) {
                    ExportSheetViewModel.State.Error -> R.string.error
                    ExportSheetViewModel.State.InProgress -> R.string.preparing_sheet
                }
                Text(stringResource(titleRes), Modifier.fillMaxWidth(), fontSize = 18.sp)
                Spacer(Modifier.height(8.dp))
                val subtitleRes = when (status) {
                    ExportSheetViewModel.State.Error -> R.string.error_writing_file
                    ExportSheetViewModel.State.InProgress -> R.string.preparing_sheet_message
                }
                Text(stringResource(subtitleRes), Modifier.fillMaxWidth(), fontSize = 14.sp)
                // Error gets a close button and InProgress gets a progress indicator.
                Spacer(Modifier.height(12.dp))
                if (status != ExportSheetViewModel.State.InProgress) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // With a null view model a click does nothing.
                        Button(onClick = { viewModel?.close() }) {
                            // Content of the close button: a single text showing android.R.string.ok.
                            Text(stringResource(android.R.string.ok))
                        }
                    }
                } else {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
