/*
 * Supplies the top bar's back button. A Function2 calls IconButton with the stored click callback
 * and the shared backIcon content, forwarding the callback's change slot taken from ScreenRoot's
 * dirty flags.
 */
package app.screen;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Back button of the top app bar.
final class ScreenRootNavigationIcon extends Lambda implements Function2 {
    final Function0<Unit> $onNavigationButtonClick;
    /**
     * ScreenRoot's packed flags; only bits 7-9, the callback's slot, are read here.
     */
    final int $dirty;

    ScreenRootNavigationIcon(Function0<Unit> onNavigationButtonClick, int dirty) {
        super(2);
        this.$onNavigationButtonClick = onNavigationButtonClick;
        this.$dirty = dirty;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-246916407, $changed, -1, "com.example.charactersheet.utils.compose.common.ScreenRoot.<anonymous>.<anonymous>.<anonymous> (ScreenRoot.kt:37)");
            }
            // (dirty >> 6) & 14 moves the callback's slot from bits 7-9 into bits 1-3, the onClick
            // position. 24576 puts 6 in bits 13-15, marking the icon content as static. Default
            // mask 14 leaves arguments two to four at their defaults.
            IconButtonKt.IconButton(this.$onNavigationButtonClick, null, false, null, ComposableSingletons$ScreenRootKt.INSTANCE.getBackIcon(), $composer, ((this.$dirty >> 6) & 14) | 24576, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
