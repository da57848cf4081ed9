package app.createsheet

import app.compose.viewModel
import navigation.ScreenViewModelProviders
import navigation.screens.CreateSheetScreen
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
 * Composable entry for CreateSheetScreen. It obtains the screen's view model and shows the fixed
 * preparing content.
 *
 * The entry `render(screen)` (ScreenViewModelProviders.get(screen), then
 * ViewModelKt.viewModel(CreateSheetViewModel::class.java, null) { provider.create(screen) }, then
 * renderContent()) is written with the view model providers; the view model does its work when it
 * is built and posts the new sheet's id through the router. Its comments, kept from the Java:
 *   // Builds the view model through the screen's provider whenever viewModel asks the factory
 *   // for one.
 *   // Passes 0 because content takes no parameters whose changes it would need to compare.
 *   // A null result means nothing in this scope needs a restart. Otherwise RenderRestart
 *   // re-runs render with the same screen.
 *   // OR-ing in 1 gives a nonzero changed value.
 */
object CreateSheetRenderer {
    /**
     * Composable entry for CreateSheetScreen. It obtains the screen's view model and shows the fixed
     * preparing content.
     */
    @Composable
    @JvmStatic
    fun render(screen: CreateSheetScreen) {
        val provider = ScreenViewModelProviders.get(screen)
        // Builds the view model through the screen's provider; it does its work from its creation.
        viewModel(CreateSheetViewModel::class.java) { provider.create(screen) }
        renderContent()
    }

    /**
     * Lets the restart lambda in content call the private function.
     */
    @Composable
    @JvmStatic
    fun renderContent() {
        // Any nonzero changed value, such as the "| 1" from ContentRestart, forces the body to run
        // even when skipping is allowed.
        AppTheme.DialogThemeContent { PreparingSheet() }
    }

    /**
     * Body of the "preparing sheet" screen: a column with the preparing_sheet text, the
     * preparing_sheet_message text, and a row holding a progress indicator.
     *
     * Holds the preview content lambda, built once when the class loads and shared by every caller.
     * The key here matches the one PreparingSheetLambda passes to its trace calls.
     */
    @Composable
    private fun PreparingSheet() {
        // Column layout node
        // Density, layout direction and view configuration are read from composition locals
        // for this node, so it follows the current values.
        // Building layout nodes needs a matching applier. invalidApplier reports it when there
        // is none.
        // A node is created only while inserting. On recomposition the existing node is used
        // again.
        // Applies the column's modifier chain to the node that was just created or reused.
        Column(Modifier.padding(16.dp).fillMaxWidth()) {
            // The title and the message below it are both read from string resources, so they
            // follow the device locale.
            Text(stringResource(R.string.preparing_sheet), Modifier.fillMaxWidth(), fontSize = 18.sp)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.preparing_sheet_message), Modifier.fillMaxWidth(), fontSize = 14.sp)
            Spacer(Modifier.height(12.dp))
            // Row layout node holding the progress indicator
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                CircularProgressIndicator()
            }
        }
        // The trace is ended only when one is in progress, mirroring the check before
        // traceEventStart.
    }
}
