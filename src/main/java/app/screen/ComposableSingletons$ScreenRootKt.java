/*
 * Keeps two composable lambdas that are built once when the class loads and then shared.
 * ScreenRoot.screenRoot substitutes emptyActions when its actions argument is defaulted.
 * ScreenRootNavigationIcon passes backIcon to IconButton as the button content. Both are read
 * through INSTANCE and the getters. Each body is a stateless singleton wrapped by
 * composableLambdaInstance under a fixed key, and the same key appears in that body's
 * traceEventStart call.
 */
package app.screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ComposableSingletons$ScreenRootKt {
    public static final ComposableSingletons$ScreenRootKt INSTANCE = new ComposableSingletons$ScreenRootKt();

    // Default for the top bar actions: renders nothing.
    public static Function3<RowScope, Composer, Integer, Unit> emptyActions = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(1656657262, false, PlaceholderContent.INSTANCE);

    // Back arrow shown inside the navigation button.
    public static Function2<Composer, Integer, Unit> backIcon = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(317506989, false, BackIconContent.INSTANCE);

    /**
     * Body of emptyActions. On every path it emits no UI, so the actions area stays empty.
     */
    static final class PlaceholderContent extends Lambda implements Function3 {
        public static final PlaceholderContent INSTANCE = new PlaceholderContent();

        PlaceholderContent() {
            super(3);
        }

        @Override
        public Object invoke(Object o, Object o1, Object o2) {
            invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(RowScope $this$null, Composer composer, int $changed) {
            // The body is skipped only when bit 0 of $changed is clear, bit 4 is set, bit 6 is
            // clear and the composer allows skipping. Otherwise the body runs, and here it only
            // opens and closes a trace event.
            if (($changed & 81) != 16 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1656657262, $changed, -1, "com.example.charactersheet.utils.compose.common.ComposableSingletons$ScreenRootKt.lambda-1.<anonymous> (ScreenRoot.kt:17)");
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            composer.skipToGroupEnd();
        }
    }

    /**
     * Body of backIcon. It holds no state, so one instance can serve every back button.
     */
    static final class BackIconContent extends Lambda implements Function2 {
        public static final BackIconContent INSTANCE = new BackIconContent();

        BackIconContent() {
            super(2);
        }

        public final void invoke(Composer $composer, int $changed) {
            // Mask 11 covers bits 0, 1 and 3. The body is skipped only when the force bit 0 is
            // clear, bit 1 is set, bit 3 is clear and the composer is skipping.
            if (($changed & 11) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(317506989, $changed, -1, "com.example.charactersheet.utils.compose.common.ComposableSingletons$ScreenRootKt.lambda-2.<anonymous> (ScreenRoot.kt:38)");
                }
                // The painter comes from painterResource with the arrow drawable and the current
                // composer; every other argument is a literal.
                IconKt.a(PainterResources_androidKt.painterResource(com.talrera.charactersheet.R.drawable.ic_arrow_back, $composer, 0), "", null, 0L, $composer, 56, 12);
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

    public final Function3<RowScope, Composer, Integer, Unit> getEmptyActions() {
        return emptyActions;
    }

    public final Function2<Composer, Integer, Unit> getBackIcon() {
        return backIcon;
    }
}
