/*
 * Emits a menu row: a Row whose modifier receives onClick and fills the width, holding an icon
 * painted from iconResource, a spacer, the text in 16sp and a trailing spacer. Change bits for the
 * three parameters are gathered into i and decide whether the whole body is skipped. The Row's
 * layout node is created or reused by hand between paired group calls, and the restart scope
 * re-runs MenuItem with the same arguments.
 */
package app.compose;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MenuItemKt {
    public static final void MenuItem(int iconResource, String text, Function0<Unit> onClick, Composer composer, int changed) {
        int i;
        int i2;
        int i3;
        // A null text or onClick fails before any group is opened.
        if (text == null) {
            throw new NullPointerException("text");
        } else if (onClick == null) {
            throw new NullPointerException("onClick");
        } else {
            Composer $composer = composer.startRestartGroup(-1197654853);
            // Each parameter owns a three-bit slot in changed: mask 14 for iconResource, 112 for
            // text and 896 for onClick. An empty slot is filled with a changed or same flag from
            // the composer, for example 4 or 2 for the icon, 32 or 16 for the text, and 256 or 128
            // for onClick.
            if ((changed & 14) == 0) {
                if ($composer.changed(iconResource)) {
                    i3 = 4;
                } else {
                    i3 = 2;
                }
                i = i3 | changed;
            } else {
                i = changed;
            }
            if ((changed & 112) == 0) {
                if ($composer.changed(text)) {
                    i2 = 32;
                } else {
                    i2 = 16;
                }
                i |= i2;
            }
            int i4;
            if ((changed & 896) == 0) {
                if ($composer.changed(onClick)) {
                    i4 = 256;
                } else {
                    i4 = 128;
                }
                i |= i4;
            }
            // Mask 731 keeps the low bit plus the lowest and highest bit of each slot, and 146 = 2
            // + 16 + 128 is the masked value when all three parameters are unchanged. A changed
            // text, for example, leaves 2 + 128 = 130, and a restart call adds the low bit. Either
            // makes the XOR nonzero, so the body runs.
            if (((i & 731) ^ 146) == 0 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1197654853, i, -1, "com.talrera.charactersheet.utils.compose.shared.MenuItem (MenuItem.kt:15)");
                }
                Modifier.Companion modifier2 = Modifier.Companion;
                Modifier modifier = SizeKt.fillMaxWidth$default(ClickableKt.e(modifier2, false, null, null, onClick, 7, null), 0.0f, 1, null);
                // Opens the outer groups, each of which must be matched by the end calls below in
                // reverse order.
                $composer.startReplaceableGroup(693286680);
                Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.d();
                Alignment.Companion alignment = Alignment.Companion;
                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.h(), $composer, 0);
                $composer.startReplaceableGroup(-1323940314);
                Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
                LayoutDirection layoutDirection = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
                ViewConfiguration viewConfiguration = $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor = companion.getConstructor();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier);
                if (!($composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                // A new node is created on the first composition; later compositions reuse the
                // existing one.
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                $composer.disableReusing();
                Composer updater = Updater.a($composer);
                // Pushes the row's measure policy, density, layout direction and view
                // configuration into the node through ComposeUiNode's setters.
                Updater.b(updater, measurePolicy, companion.getSetMeasurePolicy());
                Updater.b(updater, density, companion.getSetDensity());
                Updater.b(updater, layoutDirection, companion.getSetLayoutDirection());
                Updater.b(updater, viewConfiguration, companion.getSetViewConfiguration());
                $composer.enableReusing();
                materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
                $composer.startReplaceableGroup(2058660585);
                $composer.startReplaceableGroup(-678309503);
                RowScope rowScope = RowScopeInstance.INSTANCE;
                // i & 0xe forwards only iconResource's change bits, so the painter lookup sees
                // whether the resource id changed.
                Painter icon = PainterResources_androidKt.painterResource(iconResource, $composer, i & 0xe);
                // Reused for the icon's padding and for the trailing spacer.
                float padding = 16;
                // 24dp icon with 16dp padding on every side
                IconKt.a(icon, null, SizeKt.r(PaddingKt.i(modifier2, Dp.p(padding)), Dp.p(24)), 0L, $composer, 440, 8);
                SpacerKt.Spacer(SizeKt.v(modifier2, Dp.p(8)), $composer, 6);
                long fontSize = TextUnitKt.getSp(16);
                // The text is aligned within the row by its own modifier. i >> 3 & 0xe moves the
                // text's slot into the first-parameter position; for example, an unchanged text
                // gives 16 >> 3 = 2.
                TextKt.c(text, rowScope.align(modifier2, alignment.e()), 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, $composer, i >> 3 & 0xe | 0xc00, 0, 65524);
                SpacerKt.Spacer(SizeKt.v(modifier2, Dp.p(padding)), $composer, 6);
                $composer.endReplaceableGroup();
                $composer.endReplaceableGroup();
                // Closes the row's node, then the two groups opened before it, in the reverse of
                // their opening order.
                $composer.endNode();
                $composer.endReplaceableGroup();
                $composer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            ScopeUpdateScope scope = $composer.endRestartGroup();
            if (scope != null) {
                // Re-runs MenuItem with the same icon, text and onClick when the scope is
                // invalidated. changed | 1 sets the low bit, which forces the body to run.
                scope.updateScope((composer2, ignored) -> {
                    MenuItem(iconResource, text, onClick, composer2, changed | 1);
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
