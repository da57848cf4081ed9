/*
 * Draws the text input sheet and reports the entered text through a router. The screen supplies
 * the starting text, the title resource and whether blank text may be saved. The field keeps its
 * own TextFieldValue, remembered with the screen as its key, so a different screen object starts
 * from fresh state. Content takes the router as a parameter, while renderScreen looks it up from
 * the app container of the current context.
 */
package textinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dragdrop.AppTheme
import app.ui.textinput.TextInputComposables
import com.talrera.charactersheet.R
import navigation.Router
import app.di.appContainer
import androidx.compose.ui.platform.LocalContext
import navigation.screens.TextInputScreen

/**
 * The text input bottom sheet (name, rename, copy name). Save posts the entered text as the
 * screen's result and closes the sheet; cancel closes it without a result, so the waiting caller
 * gets null.
 */
object TextInputContent {
    /** Entry of the text input route: the sheet with the app's router. */
    @Composable
    @JvmStatic
    fun renderScreen(screen: TextInputScreen) = Content(screen, appContainer(LocalContext.current).router)

    /**
     * Both buttons hand the screen object itself to the router, whether closing or posting a
     * result.
     */
    @Composable
    @JvmStatic
    fun Content(screen: TextInputScreen, router: Router) {
        // Any other screen kind starts with an empty field. For example, Rename shows oldName with
        // the cursor after its last character.
        val initial = when (screen) {
            is TextInputScreen.EnterName -> screen.initialName
            is TextInputScreen.Rename -> screen.oldName
            is TextInputScreen.EnterCopyName -> screen.originalName
            else -> ""
        }
        // An empty text can be saved only where the screen allows it (a category may be blank).
        val allowEmpty = (screen as? TextInputScreen.EnterName)?.isAllowEmpty ?: false
        // The cursor starts at the end of the given name.
        var text by remember(screen) { mutableStateOf(TextFieldValue(initial, TextRange(initial.length))) }

        // The column is drawn inside the dialog theme, so MaterialTheme.colors.background is read
        // from that theme.
        AppTheme.DialogThemeContent {
            Column(
                Modifier.fillMaxWidth().background(MaterialTheme.colors.background).padding(16.dp)
            ) {
                // titleOf returns a resource id, which stringResource resolves in the current
                // configuration.
                Text(stringResource(titleOf(screen)), fontSize = 18.sp)
                Spacer(Modifier.height(8.dp))
                // Every edit is written back into text, which recomposes the save button's enabled
                // check. singleLine keeps the name on one line.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true
                )
                Spacer(Modifier.height(8.dp))
                // Arrangement.End pushes both buttons to the right edge, cancel first.
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    // Cancel only closes, so nothing is posted for this screen.
                    TextButton(onClick = { router.close(screen) }, content = TextInputComposables.cancelButton)
                    // Save is enabled when allowEmpty is set or the text has a non-space
                    // character. For example, three spaces disable it unless blanks are allowed.
                    // The posted text is not trimmed, so " Bob " is sent as typed.
                    TextButton(
                        onClick = { router.postResultAndClose(screen, text.text) },
                        enabled = allowEmpty || text.text.isNotBlank(),
                        content = TextInputComposables.saveButton
                    )
                }
            }
        }
    }

    /**
     * Maps the screen to a title resource. Rename and EnterCopyName have fixed titles, EnterName
     * picks by its name type, and any other name type or screen falls back to the sheet-name
     * title.
     */
    private fun titleOf(screen: TextInputScreen): Int = when (screen) {
        is TextInputScreen.Rename -> R.string.text_input_rename
        is TextInputScreen.EnterCopyName -> R.string.text_input_copy_name
        is TextInputScreen.EnterName -> when (screen.type) {
            TextInputScreen.EnterName.NameType.Template -> R.string.text_input_template_name
            TextInputScreen.EnterName.NameType.Page -> R.string.text_input_page_name
            TextInputScreen.EnterName.NameType.Category -> R.string.text_input_category_name
            else -> R.string.text_input_sheet_name
        }
        else -> R.string.text_input_sheet_name
    }
}
