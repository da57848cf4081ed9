/*
 * Renders the export-sheet screen. renderScreen gets an ExportSheetViewModel for the given
 * ExportSheetScreen, collects viewModel.getState() through SnapshotStateKt.collectAsState, and
 * passes the current ExportStatus and the view model to renderContent. renderContent wraps a
 * ContentBody lambda in AppTheme.wrap. The body draws a title and a subtitle chosen by the status,
 * then a row with either a close button or a progress indicator. Pressing the button calls close()
 * on the view model, which is the only call in this file back into it. Both functions register a
 * restart lambda that re-enters them with the same arguments and bit 1 of the flag word set.
 */
package app.exportsheet;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import app.R;
import app.dragdrop.AppTheme;
import navigation.ScreenViewModelProvider;
import navigation.ScreenViewModelProviders;
import navigation.screens.ExportSheetScreen;

import b0.Applier;
import b0.ComposablesKt;
import b0.Composer;
import b0.ComposerKt;
import b0.ScopeUpdateScope;
import b0.SkippableUpdater;
import b0.SnapshotStateKt;
import b0.State;
import b0.Updater;

import b2.Density;
import b2.Dp;
import b2.LayoutDirection;
import b2.TextUnitKt;

import f1.LayoutKt;
import f1.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h1.ComposeUiNode;

import i0.ComposableLambdaKt;

import app.bitmaps.StringResources_androidKt;

import m0.Alignment;
import m0.Modifier;

import s.Arrangement;
import s.ColumnKt;
import s.ColumnScopeInstance;
import s.PaddingKt;
import s.RowKt;
import s.RowScopeInstance;
import s.SizeKt;
import s.SpacerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import z.ButtonKt;
import z.ProgressIndicatorKt;
import z.TextKt;

public final class ExportSheetRenderer {
    /**
     * screen must be non-null, which is checked on the next line. c is only forwarded: into
     * ComposerKt.Z, and with bit 1 set into ScreenRestart. The renderContent call uses its own
     * fixed 64 and 0 instead of c.
     */
    public static final void renderScreen(final ExportSheetScreen screen, Composer composer, final int c) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Composer current = composer.q(2139465688);
        if (ComposerKt.O()) {
            ComposerKt.Z(2139465688, c, -1, "com.example.charactersheet.screens.exportSheet.ExportSheetRenderer (ExportSheetRenderer.kt:22)");
        }
        // The provider is resolved from the screen on every pass. ViewModelFactory captures both
        // provider and screen, so any view model it yields comes from
        // provider.getViewModel(screen).
        final ScreenViewModelProvider provider = ScreenViewModelProviders.provide(screen, current, 8);
        final class ViewModelFactory extends Lambda<ExportSheetViewModel> implements Function0<ExportSheetViewModel> {
            ViewModelFactory() {
                super(0);
            }

            @Override
            public final ExportSheetViewModel invoke() {
                // Nothing in this file calls invoke directly; it runs only if bb.e_2.b calls the
                // factory.
                return provider.getViewModel(screen);
            }
        }
        ViewModelFactory factory = new ViewModelFactory();
        current.e(-188688869);
        Object created = bb.e_2.b(ExportSheetViewModel.class, null, factory, current, 8, 0);
        // The e() call before and the K() call after surround only the view-model lookup.
        current.K();
        // Whatever bb.e_2.b returned is cast here, so a result of any other type fails with
        // ClassCastException.
        ExportSheetViewModel viewModel = (ExportSheetViewModel) created;
        // stateOf unwraps the State, so renderContent receives a plain ExportStatus. Passing 64
        // and 0 leaves both usedFlags bits clear, so the view model is kept and the close button
        // can reach it.
        renderContent(stateOf(SnapshotStateKt.collectAsState(viewModel.getState(), null, current, 8, 1)), viewModel, current, 64, 0);
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        // When x() returns null, no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = current.x();
        if (endRestartGroup != null) {
            final class ScreenRestart extends Lambda implements Function2 {
                ScreenRestart() {
                    super(2);
                }

                public final void recompose(Composer composer2, int p) {
                    // Re-enters with the captured screen and with c with bit 1 set; the int p is
                    // not used.
                    ExportSheetRenderer.renderScreen(screen, composer2, c | 1);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new ScreenRestart());
        }
    }

    /**
     * usedFlags bit 1 and bit 2 mark the status and the view model as left out. When bit 2 is set,
     * the drawing path replaces viewModel with null.
     */
    private static final void renderContent(final ExportSheetViewModel.ExportStatus status, ExportSheetViewModel viewModel, Composer composer, final int c, final int usedFlags) {
        Composer current = composer.q(-1988223690);

        // Trace for the call from renderScreen (c = 64, usedFlags = 0). Bit 1 is clear and 64 & 14
        // is 0, so P(status) is consulted and dirty becomes 68 or 66. Bit 2 is clear, so dirty is
        // never tested below and has no effect on that call.
        int dirty = c;
        // With usedFlags bit 1 set, 6 is merged in. Otherwise P(status) is consulted only when c
        // has no bits under mask 14; if it does, c's bits are kept unchanged.
        if ((usedFlags & 1) != 0) {
            dirty |= 6;
        } else if ((c & 14) == 0) {
            dirty |= current.P(status) ? 4 : 2;
        }
        if ((usedFlags & 2) != 0) {
            dirty |= 16;
        }
        // Skipping is only possible when the view model argument was left out
        if ((usedFlags & 2) != 0 && (dirty & 91) == 18 && current.t()) {
            current.A();
        } else {
            // A null viewModel here makes CloseClick do nothing when pressed, and the restart
            // lambda below captures that null too.
            if ((usedFlags & 2) != 0) {
                viewModel = null;
            }
            if (ComposerKt.O()) {
                ComposerKt.Z(-1988223690, c, -1, "com.example.charactersheet.screens.exportSheet.Content (ExportSheetRenderer.kt:30)");
            }
            // ContentBody can capture only effectively final locals, and viewModel is reassigned
            // above, so it is copied into a final variable first.
            final ExportSheetViewModel finalViewModel = viewModel;
            final class ContentBody extends Lambda implements Function2 {
                ContentBody() {
                    super(2);
                }

                public final void renderBody(Composer composer, int il) {
                    // When this test and t() pass, A() is called and the method returns before the
                    // O() block, so neither Z nor Y runs and nothing is drawn.
                    if ((il & 11) == 2 && composer.t()) {
                        composer.A();
                        return;
                    }
                    if (ComposerKt.O()) {
                        ComposerKt.Z(-1442699156, il, -1, "com.example.charactersheet.screens.exportSheet.Content.<anonymous> (ExportSheetRenderer.kt:31)");
                    }
                    Modifier columnModifier = SizeKt.n(PaddingKt.i(Modifier.o, Dp.p(16)), 0.0f, 1, null);
                    // Every branch below reads this one local, so all choices in a single pass are
                    // based on the same status.
                    ExportSheetViewModel.ExportStatus currentStatus = status;
                    final ExportSheetViewModel exportSheetViewModel = finalViewModel;
                    composer.e(-483455358);
                    Arrangement arrangement = Arrangement.a;
                    Arrangement.Vertical verticalArrangement = arrangement.e();
                    Alignment.Companion alignment = Alignment.a;
                    MeasurePolicy columnMeasurePolicy = ColumnKt.a(verticalArrangement, alignment.g(), composer, 0);
                    composer.e(-1323940314);
                    // Density, layout direction and view configuration are read from
                    // CompositionLocalsKt and written, together with the measure policy, through
                    // Updater.b. Each row below repeats the same read-and-write sequence.
                    Density density = composer.O(CompositionLocalsKt.e());
                    LayoutDirection layoutDirection = composer.O(CompositionLocalsKt.k());
                    ViewConfiguration viewConfiguration = composer.O(CompositionLocalsKt.o());
                    ComposeUiNode.Companion companion = ComposeUiNode.l;
                    Function0<ComposeUiNode> factory = companion.a();
                    Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.a(columnModifier);
                    if (!(composer.v() instanceof Applier)) {
                        ComposablesKt.c();
                    }
                    composer.s();
                    if (composer.m()) {
                        composer.o(factory);
                    } else {
                        composer.F();
                    }
                    composer.u();
                    Composer columnUpdater = Updater.a(composer);
                    Updater.b(columnUpdater, columnMeasurePolicy, companion.d());
                    Updater.b(columnUpdater, density, companion.b());
                    Updater.b(columnUpdater, layoutDirection, companion.c());
                    Updater.b(columnUpdater, viewConfiguration, companion.f());
                    composer.h();
                    materialized.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                    composer.e(2058660585);
                    composer.e(-1163856341);
                    ColumnScopeInstance column = ColumnScopeInstance.a;
                    int titleRes;
                    // A status other than Error or InProgress throws NoWhenBranchMatchedException.
                    // A null status throws NullPointerException, because a Java switch on an enum
                    // dereferences the value. Only these two values can reach the code below.
                    switch (currentStatus) {
                        case Error:
                            titleRes = R.string.error;
                            break;
                        case InProgress:
                            titleRes = R.string.preparing_sheet;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // The title uses TextUnitKt.e(18) and the subtitle TextUnitKt.e(14); apart
                    // from the string, the two TextKt.c calls take the same arguments.
                    TextKt.c(StringResources_androidKt.a(titleRes, composer, 0), SizeKt.n(Modifier.o, 0.0f, 1, null), 0L, TextUnitKt.e(18), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3120, 0, 65524);
                    // An 8 dp spacer separates the title from the subtitle; a 12 dp spacer comes
                    // before the row in both branches below.
                    SpacerKt.a(SizeKt.o(Modifier.o, Dp.p(8)), composer, 6);
                    int subtitleRes;
                    // Uses the same cases as the title switch: Error pairs error with
                    // error_writing_file, and InProgress pairs preparing_sheet with
                    // preparing_sheet_message.
                    switch (currentStatus) {
                        case Error:
                            subtitleRes = R.string.error_writing_file;
                            break;
                        case InProgress:
                            subtitleRes = R.string.preparing_sheet_message;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    TextKt.c(StringResources_androidKt.a(subtitleRes, composer, 0), SizeKt.n(Modifier.o, 0.0f, 1, null), 0L, TextUnitKt.e(14), null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 3120, 0, 65524);
                    // The switches above let only Error and InProgress through, so this test is
                    // true exactly for Error. The error state gets a close button; the in-progress
                    // state gets only an indicator.
                    if (currentStatus != ExportSheetViewModel.ExportStatus.InProgress) {
                        composer.e(-1464248107);
                        SpacerKt.a(SizeKt.o(Modifier.o, Dp.p(12)), composer, 6);
                        Arrangement.Horizontal horizontalArrangement = arrangement.c();
                        Modifier rowModifier = SizeKt.n(Modifier.o, 0.0f, 1, null);
                        composer.e(693286680);
                        MeasurePolicy rowMeasurePolicy = RowKt.a(horizontalArrangement, alignment.h(), composer, 6);
                        composer.e(-1323940314);
                        Density density2 = composer.O(CompositionLocalsKt.e());
                        LayoutDirection layoutDirection2 = composer.O(CompositionLocalsKt.k());
                        ViewConfiguration viewConfiguration2 = composer.O(CompositionLocalsKt.o());
                        Function0<ComposeUiNode> factory2 = companion.a();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized2 = LayoutKt.a(rowModifier);
                        if (!(composer.v() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        composer.s();
                        if (composer.m()) {
                            composer.o(factory2);
                        } else {
                            composer.F();
                        }
                        composer.u();
                        Composer rowUpdater = Updater.a(composer);
                        Updater.b(rowUpdater, rowMeasurePolicy, companion.d());
                        Updater.b(rowUpdater, density2, companion.b());
                        Updater.b(rowUpdater, layoutDirection2, companion.c());
                        Updater.b(rowUpdater, viewConfiguration2, companion.f());
                        composer.h();
                        materialized2.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                        composer.e(2058660585);
                        composer.e(-678309503);
                        RowScopeInstance row = RowScopeInstance.a;
                        final class CloseClick extends Lambda implements Function0 {
                            final ExportSheetViewModel target;

                            CloseClick(ExportSheetViewModel target) {
                                super(0);
                                this.target = target;
                            }

                            /**
                             * target is null when usedFlags bit 2 was set, and the null check then
                             * turns a press into no action.
                             */
                            public final void dismiss() {
                                ExportSheetViewModel model = target;
                                if (model != null) {
                                    model.close();
                                }
                            }

                            @Override
                            public Object invoke() {
                                dismiss();
                                return Unit.INSTANCE;
                            }
                        }
                        // A new CloseClick is built on every pass. The button's content is the
                        // shared lambda from ExportSheetSingletons, which draws
                        // ButtonContentLambda's ok text.
                        ButtonKt.a(new CloseClick(exportSheetViewModel), null, false, null, null, null, null, null, null, ExportSheetSingletons.INSTANCE.getButtonLambda(), composer, 805306368, 510);
                    } else {
                        composer.e(-1464247720);
                        SpacerKt.a(SizeKt.o(Modifier.o, Dp.p(12)), composer, 6);
                        Arrangement.Horizontal horizontalArrangement = arrangement.b();
                        Modifier rowModifier2 = SizeKt.n(Modifier.o, 0.0f, 1, null);
                        composer.e(693286680);
                        MeasurePolicy rowMeasurePolicy2 = RowKt.a(horizontalArrangement, alignment.h(), composer, 6);
                        composer.e(-1323940314);
                        Density density3 = composer.O(CompositionLocalsKt.e());
                        LayoutDirection layoutDirection3 = composer.O(CompositionLocalsKt.k());
                        ViewConfiguration viewConfiguration3 = composer.O(CompositionLocalsKt.o());
                        Function0<ComposeUiNode> factory3 = companion.a();
                        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized3 = LayoutKt.a(rowModifier2);
                        if (!(composer.v() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        composer.s();
                        if (composer.m()) {
                            composer.o(factory3);
                        } else {
                            composer.F();
                        }
                        composer.u();
                        Composer rowUpdater2 = Updater.a(composer);
                        Updater.b(rowUpdater2, rowMeasurePolicy2, companion.d());
                        Updater.b(rowUpdater2, density3, companion.b());
                        Updater.b(rowUpdater2, layoutDirection3, companion.c());
                        Updater.b(rowUpdater2, viewConfiguration3, companion.f());
                        composer.h();
                        materialized3.invoke(SkippableUpdater.a(SkippableUpdater.b(composer)), composer, 0);
                        composer.e(2058660585);
                        composer.e(-678309503);
                        RowScopeInstance row2 = RowScopeInstance.a;
                        // In the InProgress case the row holds only this ProgressIndicatorKt.a
                        // call, with no click target, so close() is never reached from this
                        // branch.
                        ProgressIndicatorKt.a(null, 0L, 0.0f, composer, 0, 7);
                    }

                    // Close the row, the branch group and the column
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    // This single K() follows the e() that opened whichever branch ran. The
                    // five-call runs before and after it repeat the row's and the column's opening
                    // calls in reverse order (e() against K(), s() against L()). Any call added to
                    // an opening sequence needs its counterpart here.
                    composer.K();
                    composer.K();
                    composer.K();
                    composer.L();
                    composer.K();
                    composer.K();
                    if (ComposerKt.O()) {
                        ComposerKt.Y();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderBody((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // ComposableLambdaKt.b gets the same integer that renderBody passes to ComposerKt.Z,
            // and its result goes to AppTheme.wrap, so the whole column is drawn inside that
            // wrapper.
            AppTheme.wrap((Function2) ComposableLambdaKt.b(current, -1442699156, true, new ContentBody()), current, 6);
            if (ComposerKt.O()) {
                ComposerKt.Y();
            }
        }
        // Runs on both the skip path and the drawing path. On the drawing path it uses viewModel
        // as it stands after any null replacement.
        ScopeUpdateScope endRestartGroup = current.x();
        if (endRestartGroup != null) {
            final ExportSheetViewModel restartViewModel = viewModel;
            final class ContentRestart extends Lambda implements Function2 {
                ContentRestart() {
                    super(2);
                }

                public final void recompose(Composer composer, int il) {
                    // Re-enters through invokeContent with the captured status and view model, c
                    // with bit 1 set, and the original usedFlags; il is not used.
                    ExportSheetRenderer.invokeContent(status, restartViewModel, composer, c | 1, usedFlags);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    recompose((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new ContentRestart());
        }
    }

    /**
     * Reads the State's value at the moment renderScreen passes it on; renderContent never holds
     * the State itself.
     */
    private static final ExportSheetViewModel.ExportStatus stateOf(State<? extends ExportSheetViewModel.ExportStatus> state) {
        return state.getValue();
    }

    /**
     * Forwards its arguments unchanged to the private renderContent; ContentRestart re-enters
     * through here.
     */
    public static final void invokeContent(ExportSheetViewModel.ExportStatus currentStatus, ExportSheetViewModel exportSheetViewModel, Composer composer, int i, int i2) {
        renderContent(currentStatus, exportSheetViewModel, composer, i, i2);
    }
}
