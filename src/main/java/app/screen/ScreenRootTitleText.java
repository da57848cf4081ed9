/*
 * Composes the top bar's title block as an inline column layout. It creates or reuses a layout
 * node, writes its measure policy plus the density, layout direction and view configuration read
 * from composition locals, then runs the modifier's materializer. The column always shows the
 * title. A non-null subtitle adds a second text, built by SubtitleText inside a
 * CompositionLocalProvider for LocalContentAlpha. The title and subtitle change slots come from
 * the dirty value captured in ScreenRoot.
 */
package app.screen;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ContentAlpha;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Title of the top app bar, with the subtitle below it when one is given.
final class ScreenRootTitleText extends Lambda implements Function2 {
    final String $subtitle;
    final String $title;
    /**
     * ScreenRoot's packed flags: bits 1-3 hold the title's change slot and bits 4-6 the
     * subtitle's.
     */
    final int $dirty;

    ScreenRootTitleText(String subtitle, String title, int dirty) {
        super(2);
        this.$subtitle = subtitle;
        this.$title = title;
        this.$dirty = dirty;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-11642869, $changed, -1, "com.example.charactersheet.utils.compose.common.ScreenRoot.<anonymous>.<anonymous>.<anonymous> (ScreenRoot.kt:24)");
            }
            Modifier modifier = SizeKt.n(Modifier.Companion, 0.0F, 1, null);
            String subtitle = this.$subtitle;
            String title = this.$title;
            int dirty = this.$dirty;
            // Opens the first of four nested replaceable groups. Together with the node and the
            // branch group, they are closed in reverse order at the end, and the counts must stay
            // balanced.
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.e(), Alignment.Companion.g(), $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            // These three values are read before the node starts and are written to it once it
            // exists.
            Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection layoutDirection = $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = factory.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier);
            // invalidApplier is called when the composer's applier is not an Applier, before any
            // node is started.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startNode();
            // On first composition a new node is made from ComposeUiNode's constructor; on
            // recomposition the existing node is reused.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            // The four property writes sit between disableReusing and enableReusing. Each pairs a
            // value with the matching ComposeUiNode setter.
            $composer.disableReusing();
            Composer updater = Updater.a($composer);
            Updater.b(updater, columnMeasurePolicy, factory.getSetMeasurePolicy());
            Updater.b(updater, density, factory.getSetDensity());
            Updater.b(updater, layoutDirection, factory.getSetLayoutDirection());
            Updater.b(updater, viewConfiguration, factory.getSetViewConfiguration());
            $composer.enableReusing();
            // The modifier's materializer runs only after the node exists and its properties are
            // written.
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, Integer.valueOf(0));
            $composer.startReplaceableGroup(2058660585);
            $composer.startReplaceableGroup(-1163856341);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The two branches open groups with different keys, so switching subtitle between null
            // and a value swaps groups instead of reusing the other branch's slots. Each branch
            // opens exactly one group, closed by the first endReplaceableGroup after it.
            if (subtitle != null) {
                $composer.startReplaceableGroup(1056555160);
                // dirty & 14 passes the title's slot through unchanged at bits 1-3.
                TextKt.c(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, MaterialTheme.INSTANCE.getTypography($composer, 8).a(), $composer, dirty & 14, 0, 32766);
                // The subtitle text is composed inside a provider that sets LocalContentAlpha to
                // the value from ContentAlpha.INSTANCE.d.
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{ContentAlphaKt.getLocalContentAlpha().c(ContentAlpha.INSTANCE.d($composer, 8))}, (Function2) ComposableLambdaKt.composableLambda($composer, 890311194, true, new SubtitleText(subtitle, dirty)), $composer, 56);
            } else {
                $composer.startReplaceableGroup(1056555513);
                // Without a subtitle, the title is the only child. It gets literal arguments that
                // differ from the subtitle branch and its own default mask.
                TextKt.c(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, null, null, $composer, dirty & 14, 3072, 57342);
            }
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            // Closing mirrors opening: the branch group and the two inner groups first, then the
            // node, then the two outer groups.
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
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

    /**
     * Lambda for the subtitle text. It keeps subtitle and dirty so that the subtitle's change slot
     * can be forwarded.
     */
    static final class SubtitleText extends Lambda implements Function2 {
        final String $subtitle;
        final int $dirty;

        SubtitleText(String subtitle, int dirty) {
            super(2);
            this.$subtitle = subtitle;
            this.$dirty = dirty;
        }

        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 11) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(890311194, $changed, -1, "com.example.charactersheet.utils.compose.common.ScreenRoot.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScreenRoot.kt:28)");
                }
                // (dirty >> 3) & 14 moves the subtitle's slot from bits 4-6 into bits 1-3, the
                // first-argument position.
                TextKt.c(this.$subtitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, MaterialTheme.INSTANCE.getTypography($composer, 8).b(), $composer, (this.$dirty >> 3) & 14, 0, 32766);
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
}
