/*
 * Shows an element's description as a full-screen editable text field. The route entry gets a view
 * model from the screen's provider and passes it to the renderer. The renderer collects the view
 * model's state and draws content from each state it emits. Every edit updates the local field
 * value and is reported through the state's onTextChanged. The state's text is then written back
 * into the field on each recomposition. Back presses call the view model's close, while the
 * toolbar's navigation button runs the state's saveAndClose.
 */
package app.sheet.editor

import app.compose.viewModel
import navigation.ScreenViewModelProviders
import navigation.screens.ElementDescriptionScreen
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.screen.screenRoot
import com.talrera.charactersheet.R
import kotlinx.coroutines.delay

/** Entry of the element description route: the view model from the screen's provider, kept by the host. */
@Composable
fun ElementDescriptionRenderer(screen: ElementDescriptionScreen) {
    val provider = ScreenViewModelProviders.providerFor(screen)
    ElementDescriptionRenderer(viewModel(ElementDescriptionViewModel::class.java) { provider.elementDescriptionViewModel(screen) })
}

@Composable
fun ElementDescriptionRenderer(viewModel: ElementDescriptionViewModel) {
    BackHandler {
        viewModel.close()
    }

    // With an initial value of null, the renderer returns early and shows nothing until the first
    // state is emitted.
    Content(viewModel.state.collectAsState(initial = null).value ?: return)
}

@Composable
private fun Content(element: ElementDescriptionState) {
    screenRoot(
        title = element.title,
        subtitle = stringResource(R.string.description),
        onNavigationButtonClick = element.saveAndClose
    ) {
        val focusRequester = remember { FocusRequester() }
        var text by remember {
            // The cursor starts at the end of the text: for a 12-character description the
            // selection is 12..12.
            mutableStateOf(TextFieldValue(element.text, TextRange(element.text.length)))
        }
        // Keep the field's text in step with the state while preserving the selection
        text = text.copy(text = element.text)

        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                element.onTextChanged(it.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .focusRequester(focusRequester)
                .padding(16.dp),
            textStyle = LocalTextStyle.current.copy(color = MaterialTheme.colors.onPrimary),
            cursorBrush = SolidColor(MaterialTheme.colors.secondary)
        )

        val textInputService = LocalTextInputService.current

        // The constant key makes this effect run once while Content stays composed, not again on
        // each text change.
        LaunchedEffect("") {
            delay(300)
            // The keyboard is shown only when a text input service is present; focus is requested
            // either way.
            textInputService?.showSoftwareKeyboard()
            focusRequester.requestFocus()
        }
    }
}
