/*
 * Shows the import dialog. renderScreen gets the view model for the screen and passes its
 * collected uiState to renderContent. renderContent draws a title, a message and then either a
 * progress indicator or buttons for that state. Error, OutdatedApp and InProgress each choose
 * their own string resources. Only OutdatedApp offers two buttons, which call onCancel and
 * onFinish.
 */
package app.importsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.compose.viewModel
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dragdrop.AppTheme
import com.talrera.charactersheet.R
import navigation.ScreenViewModelProviders
import navigation.screens.ImportSheetScreen

/**
 * The import dialog's content (ImportSheetRenderer.java, ImportSheetComposables and the button and
 * action lambdas, written as Kotlin Compose). The entry that fetches the view model from the
 * screen's provider stays with navigation.
 */
object ImportSheetRenderer {
    @Composable
    @JvmStatic
    fun renderScreen(screen: ImportSheetScreen) {
        val provider = ScreenViewModelProviders.rememberViewModelProvider(screen)
        // The lambda builds the view model from this provider, for the same screen this call
        // received.
        val viewModel = viewModel(ImportSheetViewModel::class.java) { provider.getImportSheetViewModel(screen) }
        // collectAsState reads the current state and recomposes this call whenever uiState holds a
        // new one.
        renderContent(viewModel.uiState.collectAsState().value, viewModel)
    }

    /**
     * viewModel may be null, so the dialog can be drawn from a state alone. Its buttons then do
     * nothing when clicked.
     */
    @Composable
    @JvmStatic
    fun renderContent(state: ImportSheetViewModel.ImportState, viewModel: ImportSheetViewModel?) {
        // Draws with the dialog palette, whose dark background is the surface color, rather than
        // the app palette.
        AppTheme.DialogThemeContent {
            // Column layout node
            Column(Modifier.padding(16.dp).fillMaxWidth()) {
                // Error and OutdatedApp share the error title; only the message below tells them
                // apart.
                val titleRes = when (state) {
                    ImportSheetViewModel.ImportState.Error, ImportSheetViewModel.ImportState.OutdatedApp -> R.string.error
                    ImportSheetViewModel.ImportState.InProgress -> R.string.preparing_sheet
                }
                Text(stringResource(titleRes), Modifier.fillMaxWidth(), fontSize = 18.sp)
                // One spacing value serves both the gap under the title and the gap between the
                // two buttons.
                val spacing = 8.dp
                Spacer(Modifier.height(spacing))
                val messageRes = when (state) {
                    ImportSheetViewModel.ImportState.Error -> R.string.error_reading_file
                    ImportSheetViewModel.ImportState.OutdatedApp -> R.string.file_created_with_newer_version
                    ImportSheetViewModel.ImportState.InProgress -> R.string.preparing_sheet_message
                }
                Text(stringResource(messageRes), Modifier.fillMaxWidth(), fontSize = 14.sp)
                Spacer(Modifier.height(12.dp))
                // Every state other than InProgress gets buttons; InProgress shows only a centered
                // spinner and has no button.
                if (state != ImportSheetViewModel.ImportState.InProgress) {
                    // Row of buttons
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // The row is aligned to the end, so Cancel sits left of Update at the
                        // right edge.
                        if (state == ImportSheetViewModel.ImportState.OutdatedApp) {
                            // Cancel here and OK for Error both call onCancel; only Update calls
                            // onFinish.
                            Button(onClick = { viewModel?.onCancel() }) {
                                // Label content for the Cancel button: shows the platform cancel string.
                                Text(stringResource(android.R.string.cancel))
                            }
                            Spacer(Modifier.width(spacing))
                            Button(onClick = { viewModel?.onFinish() }) {
                                Text(stringResource(R.string.update))
                            }
                        } else {
                            // Error shows only this OK button, which closes through the same
                            // onCancel call as Cancel.
                            Button(onClick = { viewModel?.onCancel() }) {
                                // Label content for the OK button: shows the platform ok string.
                                Text(stringResource(android.R.string.ok))
                            }
                        }
                    }
                } else {
                    // Centered progress indicator
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}
