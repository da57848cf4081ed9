/*
 * Emits the preparing-sheet content as a Column layout node holding, in order: a TextKt call for
 * R.string.preparing_sheet, a Spacer, a TextKt call for R.string.preparing_sheet_message, another
 * Spacer, and a Row node with one ProgressIndicatorKt call. CreateSheetSingletons wraps the single
 * INSTANCE in a composable lambda. The runtime calls the two-argument Object invoke, which unboxes
 * the changed value and forwards to the typed invoke. Each layout node follows the same fixed
 * sequence: group starts, node creation or reuse, property writes, modifier materialization, then
 * the matching ends. The Row's sequence sits wholly inside the Column's.
 */
package app.createsheet;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnitKt;

import com.talrera.charactersheet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class PreparingSheetLambda extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every composition.
     */
    public static final PreparingSheetLambda INSTANCE = new PreparingSheetLambda();

    PreparingSheetLambda() {
        super(2);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The body is skipped only when changed masked with 11 equals 2 and the composer is
        // skipping; in that case skipToGroupEnd at the end keeps the previous output.
        if (((changed & 11) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1103226272, changed, -1, "com.example.charactersheet.screens.createSheet.ComposableSingletons$CreateSheetRendererKt.lambda-1.<anonymous> (CreateSheetRenderer.kt:26)");
            }
            Modifier fillMaxWidth = SizeKt.n(PaddingKt.i(Modifier.Companion, Dp.p(16)), 0.0f, 1, null);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.e();
            Alignment.Horizontal start = Alignment.Companion.g();
            // Column layout node
            composer.startReplaceableGroup(-483455358);
            // The column measure policy is built from verticalArrangement and start. The three
            // composition locals read next (density, layout direction and view configuration) are
            // all written to the node below.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, start, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            Density consume = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection consume2 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration consume3 = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(fillMaxWidth);
            // Guards node emission: ComposablesKt.invalidApplier is called when the composer's
            // applier is not an Applier.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node is built from ComposeUiNode's constructor; on
            // recomposition the node already recorded at this position is reused through useNode.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Reusing is switched off only while the measure policy and the three locals are
            // written with ComposeUiNode.Companion's setters, then switched back on.
            composer.disableReusing();
            Composer constructor2 = Updater.a(composer);
            Updater.b(constructor2, columnMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.b(constructor2, consume, companion.getSetDensity());
            Updater.b(constructor2, consume2, companion.getSetLayoutDirection());
            Updater.b(constructor2, consume3, companion.getSetViewConfiguration());
            composer.enableReusing();
            // The materializer made from the column's modifier is applied to the node before any
            // child is composed.
            materializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-1163856341);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Both strings are read with stringResource during composition, so they come from the
            // resources current at that pass.
            TextKt.c(StringResources_androidKt.stringResource(R.string.preparing_sheet, composer, 0), SizeKt.n(Modifier.Companion, 0.0f, 1, null), 0L, TextUnitKt.e(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3120, 0, 65524);
            SpacerKt.Spacer(SizeKt.o(Modifier.Companion, Dp.p(8)), composer, 6);
            TextKt.c(StringResources_androidKt.stringResource(R.string.preparing_sheet_message, composer, 0), SizeKt.n(Modifier.Companion, 0.0f, 1, null), 0L, TextUnitKt.e(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3120, 0, 65524);
            SpacerKt.Spacer(SizeKt.o(Modifier.Companion, Dp.p(12)), composer, 6);
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.b();
            Modifier rowModifier = SizeKt.n(Modifier.Companion, 0.0f, 1, null);
            // Row layout node holding the progress indicator
            composer.startReplaceableGroup(693286680);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, Alignment.Companion.h(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            Density consume4 = composer.consume(CompositionLocalsKt.getLocalDensity());
            LayoutDirection consume5 = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration consume6 = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            Function0<ComposeUiNode> constructor3 = companion.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowMaterializer = LayoutKt.materializerOf(rowModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor3);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            Composer constructor4 = Updater.a(composer);
            Updater.b(constructor4, rowMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.b(constructor4, consume4, companion.getSetDensity());
            Updater.b(constructor4, consume5, companion.getSetLayoutDirection());
            Updater.b(constructor4, consume6, companion.getSetViewConfiguration());
            composer.enableReusing();
            rowMaterializer.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            composer.startReplaceableGroup(-678309503);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            ProgressIndicatorKt.a(null, 0L, 0.0f, composer, 0, 7);
            // The ends close in reverse order of the starts: first the Row's two inner groups, its
            // node and its two outer groups, then the Column's inner groups, node and outer
            // groups. Dropping or reordering any one of them would leave the composer's group
            // stack unbalanced.
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
