/*
 * Builds the top bar when invoked. It wraps a ScreenRootTitleText and a ScreenRootNavigationIcon
 * in composable lambdas and passes them, with the actions and an elevation value, to AppBarKt.b.
 * The dirty value captured from ScreenRoot goes to both children and also forwards the actions'
 * change slot.
 */
package app.screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Top app bar of the screen: title block, back button and actions.
final class ScreenRootTopBarContent extends Lambda implements Function2 {
    final Function3<RowScope, Composer, Integer, Unit> $effectiveActions;
    /**
     * ScreenRoot's packed flags. Bits 10-12 (actions) are read here, and the whole value is passed
     * on to both children.
     */
    final int $dirty;
    final String $subtitle;
    final String $title;
    final Function0<Unit> $onNavigationButtonClick;

    ScreenRootTopBarContent(Function3<? super RowScope, ? super Composer, ? super Integer, Unit> effectiveActions, int dirty, String subtitle, String title, Function0<Unit> onNavigationButtonClick) {
        super(2);
        this.$effectiveActions = (Function3<RowScope, Composer, Integer, Unit>) effectiveActions;
        this.$dirty = dirty;
        this.$subtitle = subtitle;
        this.$title = title;
        this.$onNavigationButtonClick = onNavigationButtonClick;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The body is skipped only when bit 0 is clear, bit 1 is set, bit 3 is clear and the
        // composer is skipping.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1713476175, $changed, -1, "com.example.charactersheet.utils.compose.common.ScreenRoot.<anonymous>.<anonymous> (ScreenRoot.kt:22)");
            }
            float elevation = Dp.p(0);
            // The keys -11642869 and -246916407 match the trace ids in the two child lambdas.
            // dirty & 7168 keeps the actions slot at bits 10-12, the fourth-argument position.
            // 1573254 sets bits 1-2, 7-8 and 19-20, a 6 in slots one, three and seven, marking
            // both lambdas and the elevation as static.
            AppBarKt.b((Function2) ComposableLambdaKt.composableLambda($composer, -11642869, true, new ScreenRootTitleText(this.$subtitle, this.$title, this.$dirty)), null, (Function2) ComposableLambdaKt.composableLambda($composer, -246916407, true, new ScreenRootNavigationIcon(this.$onNavigationButtonClick, this.$dirty)), this.$effectiveActions, 0L, 0L, elevation, $composer, (this.$dirty & 7168) | 1573254, 50);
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
