/*
 * Composes one screen. ScreenRoot.screenRoot wraps AppThemeKt.AppThemeContent around a
 * ScaffoldContent lambda, which passes ScaffoldKt.a a ScreenRootTopBarContent built from title,
 * subtitle, navigation callback and actions, together with the caller's content. Before composing,
 * it packs a three-bit change slot per parameter into dirty and skips the body when no slot
 * reports a change. The nested lambdas capture the same dirty value and forward each parameter's
 * slot to their own calls. After the group ends, a RestartGroup lambda is registered so the
 * composer can rerun screenRoot with the same arguments.
 */
package app.screen;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ScreenRoot {
    public static final void screenRoot(String title, String subtitle, Function0<Unit> onNavigationButtonClick, Function3<? super RowScope, ? super Composer, ? super Integer, Unit> actions, Function3<? super PaddingValues, ? super Composer, ? super Integer, Unit> content, Composer $composer, int $changed, int $default) {
        Composer startRestartGroup = $composer.startRestartGroup(2067435221);
        int $dirty = $changed;
        // Each parameter owns three bits: title 1-3, subtitle 4-6, callback 7-9, actions 10-12,
        // content 13-15. A defaulted parameter gets 6 in its slot. When the caller left a slot at
        // zero, the composer is asked, giving 4 if changed and 2 if not. Example: subtitle is not
        // defaulted, the caller's slot is empty and changed() is false, so dirty |= 16.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= startRestartGroup.changed(title) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= startRestartGroup.changed(subtitle) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= startRestartGroup.changed(onNavigationButtonClick) ? 256 : 128;
        }
        // Only the actions bit (8) of $default substitutes a value, and only inside the body
        // below; the other default bits just set their slots.
        int actionsDefault = $default & 8;
        Function3<? super RowScope, ? super Composer, ? super Integer, Unit> resolvedActions = actions;
        if (actionsDefault != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= startRestartGroup.changed(actions) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= startRestartGroup.changed(content) ? 16384 : 8192;
        }
        final int dirty = $dirty;
        // Nothing changed since the last composition: skip the whole body.
        if ((dirty & 46811) == 9362 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (actionsDefault != 0) {
                resolvedActions = ComposableSingletons$ScreenRootKt.INSTANCE.getEmptyActions();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2067435221, dirty, -1, "com.example.charactersheet.utils.compose.common.ScreenRoot (ScreenRoot.kt:13)");
            }
            final Function3<? super RowScope, ? super Composer, ? super Integer, Unit> effectiveActions = resolvedActions;
            final class ScaffoldContent extends Lambda implements Function2 {
                ScaffoldContent() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    if ((changed & 11) != 2 || !composer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1793659510, changed, -1, "com.example.charactersheet.utils.compose.common.ScreenRoot.<anonymous> (ScreenRoot.kt:20)");
                        }
                        // 384 puts 6 in bits 7-9, marking the third argument, the top-bar lambda,
                        // as static. (dirty << 9) & 29360128 moves content's slot from bits 13-15
                        // to bits 22-24 of the next flag word, so its change state is forwarded.
                        ScaffoldKt.a(null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 1713476175, true, new ScreenRootTopBarContent(effectiveActions, dirty, subtitle, title, onNavigationButtonClick)), null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, content, composer, 384, (dirty << 9) & 29360128, 131067);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        return;
                    }
                    composer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // 6 marks the lambda argument as static. The key -1793659510 matches the trace id used
            // inside ScaffoldContent.
            AppThemeKt.AppThemeContent((Function2) ComposableLambdaKt.composableLambda(startRestartGroup, -1793659510, true, new ScaffoldContent()), startRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // When endRestartGroup returns null, no restart lambda is registered.
        if (endRestartGroup != null) {
            // resolvedActions holds emptyActions only if the body ran. The restart passes the
            // original $default, so a defaulted actions argument is resolved again on the rerun.
            final Function3<? super RowScope, ? super Composer, ? super Integer, Unit> restartActions = resolvedActions;
            // Recomposes this screen with the same arguments.
            final class RestartGroup extends Lambda implements Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void invoke(Composer composer, int changed) {
                    // OR-ing 1 sets bit 0, which fails the skip test, so a restarted call always
                    // runs its body; the other slots carry the caller's original flags.
                    ScreenRoot.screenRoot(title, subtitle, onNavigationButtonClick, restartActions, content, composer, $changed | 1, $default);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartGroup());
        }
    }
}
