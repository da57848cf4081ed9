/*
 * Emits a divider: a single Spacer whose modifier chain adds padding, a fixed size, full width and
 * a background color taken from the theme's colors. It is a restartable composable with no
 * parameters, so it is skipped whenever the composer allows it and no change flags were passed.
 */
package app.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.ContentAlpha;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;

public final class ColumnDividerKt {
    public static final void ColumnDivider(Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-2079898417);
        // With no parameters, changed == 0 is the only case in which the body may be skipped.
        if (changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2079898417, changed, -1, "com.talrera.charactersheet.utils.compose.shared.ColumnDivider (ColumnDivider.kt:14)");
            }
            // Half-dp full-width line inset by 16dp, drawn in a theme color with content alpha applied
            Modifier modifier = BackgroundKt.b(SizeKt.fillMaxWidth$default(SizeKt.o(PaddingKt.k(Modifier.Companion, Dp.p(16), 0.0f, 2, null), Dp.p(0.5f)), 0.0f, 1, null), Color.k($composer.consume(ColorsKt.getLocalColors()).u(), ContentAlpha.INSTANCE.b($composer, 8), 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
            SpacerKt.Spacer(modifier, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the scope is invalidated it calls ColumnDivider again. changed | 1 is nonzero, so
        // that call never skips the body.
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer2, ignored) -> {
                ColumnDividerKt.ColumnDivider(composer2, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
