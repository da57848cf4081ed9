/*
 * Emits a section header: the text between two spacers and above a bar that fills the width, all
 * inside a Column whose layout node is created and configured by hand. The change bits for text
 * decide whether the body is skipped, and the restart scope re-invokes Header with the same text
 * when it is invalidated. The group start and end calls must stay paired in mirrored order.
 */
package app.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.MaterialTheme;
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
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HeaderKt {
    public static final void Header(String text, Composer composer, int changed) {
        int i;
        int i2;
        // A null text fails here, before any group is opened.
        if (text == null) {
            throw new NullPointerException("text");
        }
        Composer $composer = composer.startRestartGroup(90683716);
        // When the caller has not supplied the text's change bits (the bits in 14), they are
        // computed here: 4 if the composer sees a new text, 2 if it is the same.
        if ((changed & 14) == 0) {
            if ($composer.changed(text)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i = i2 | changed;
        } else {
            i = changed;
        }
        // Skips only when the text is known to be unchanged and the composer allows skipping. For
        // example, i = 2 gives 2 & 11 = 2 and skips. A changed text (4) gives 0, and a restart
        // call with the low bit set (i = 3) gives 3, so both run the body.
        if ((i & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(90683716, i, -1, "com.talrera.charactersheet.utils.compose.shared.Header (Header.kt:12)");
            }
            Modifier.Companion baseModifier = Modifier.Companion;
            MaterialTheme theme = MaterialTheme.INSTANCE;
            Modifier modifier = SizeKt.fillMaxWidth$default(BackgroundKt.b(baseModifier, theme.getColors($composer, 8).c(), null, 2, null), 0.0f, 1, null);
            // Opens the first of the groups that the endReplaceableGroup and endNode calls below
            // close in reverse order. The start and end calls must stay balanced and nested.
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.e(), Alignment.Companion.g(), $composer, 0);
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
            // On the first composition a new layout node is created; on later ones the existing
            // node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            $composer.disableReusing();
            Composer updater = Updater.a($composer);
            // The measure policy, density, layout direction and view configuration read above are
            // pushed into the node through ComposeUiNode's setters.
            Updater.b(updater, measurePolicy, companion.getSetMeasurePolicy());
            Updater.b(updater, density, companion.getSetDensity());
            Updater.b(updater, layoutDirection, companion.getSetLayoutDirection());
            Updater.b(updater, viewConfiguration, companion.getSetViewConfiguration());
            $composer.enableReusing();
            // The modifier built above is handed to the node here, before its children are
            // emitted.
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            $composer.startReplaceableGroup(-1163856341);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            float spacing = 8;
            SpacerKt.Spacer(SizeKt.o(baseModifier, Dp.p(spacing)), $composer, 6);
            TextStyle style = theme.getTypography($composer, 8).e();
            FontWeight fontWeight = FontWeight.Companion.d();
            // i & 0xe forwards only the text's change bits from i to the Text call.
            TextKt.c(text, PaddingKt.k(baseModifier, Dp.p(16), 0.0f, 2, null), 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, null, style, $composer, i & 0xe | 0x30030, 0, 32732);
            SpacerKt.Spacer(SizeKt.o(baseModifier, Dp.p(spacing)), $composer, 6);
            // Underline below the header text
            SpacerKt.Spacer(BackgroundKt.b(SizeKt.fillMaxWidth$default(SizeKt.o(baseModifier, Dp.p(2)), 0.0f, 1, null), theme.getColors($composer, 8).l(), null, 2, null), $composer, 0);
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            // Closes the layout node, then the two groups opened before it, mirroring the opening
            // order.
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // Re-invokes Header with the same text when the scope is invalidated. changed | 1
            // makes the skip test fail, as traced above.
            scope.updateScope((composer2, ignored) -> {
                Header(text, composer2, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
