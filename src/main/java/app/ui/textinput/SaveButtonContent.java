/*
 * Supplies the content of the save button as a shared composable lambda, taking the button's
 * RowScope, the Composer and change flags and emitting the localized save string. The generic
 * invoke unboxes its arguments into Content, which does nothing more when Compose reports no
 * change and allows skipping.
 */
package app.ui.textinput;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import z.d2_2;

final class SaveButtonContent extends Lambda implements Function3 {
    public static final SaveButtonContent instance = new SaveButtonContent();

    SaveButtonContent() {
        super(3);
    }

    @Override
    public Object invoke(Object button, Object composer, Object changed) {
        Content((RowScope) button, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(RowScope button, Composer $composer, int $changed) {
        // Example: flags 16 mask to 16, letting a skipping composer jump to the group end; flags
        // 17 mask to 17 and the body runs.
        if ((($changed & 0x51) == 16) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Start and end of tracing are both guarded by the same check, and the key matches the
            // one used for this lambda in TextInputComposables.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1203214024,
                    $changed,
                    -1,
                    "com.example.charactersheet.screens.text_input.ComposableSingletons$TextInputScreenRendererKt.lambda-2.<anonymous> (TextInputScreenRenderer.kt:98)"
                );
            }

            // The localized save text is the only argument given; all the others stay at zero,
            // false or null.
            d2_2.c(
                StringResources_androidKt.stringResource(
                    com.talrera.charactersheet.R.string.save,
                    $composer,
                    0
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                $composer,
                0,
                0,
                65534
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
