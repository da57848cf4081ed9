package app.ui.textinput

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talrera.charactersheet.R

/**
 * The button bodies of the text input sheet (TextInputComposables with CancelButtonContent and
 * SaveButtonContent folded in).
 */
object TextInputComposables {
    /**
     * The key must match the trace key in CancelButtonContent. The false argument builds an
     * untracked lambda.
     *
     * Body of the cancel button, which is a single text showing the localized cancel label. It is
     * shared through TextInputComposables.
     */
    @JvmStatic
    val cancelButton: @Composable RowScope.() -> Unit = {
        // The arity is 3: row scope, composer and change flags.
        // Under Compose's change-flag encoding, 16 means nothing is forced and the input is
        // unchanged. The earlier output is then reused if the composer allows skipping.
        // The trace start and end checks must stay paired around the body.
        // Only the text is supplied. 65534 is 0xFFFE, which sets bits 1 to 15 so those
        // sixteen-parameter slots use defaults, and clears bit 0 for the text.
        Text(stringResource(R.string.cancel))
    }

    /**
     * This follows the cancel button's pattern, with the key matching SaveButtonContent's trace
     * key.
     *
     * Body of the save button, which is a single text showing the localized save label. It is shared
     * through TextInputComposables.
     */
    @JvmStatic
    val saveButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.save))
    }
}
