/*
 * Emits the top bar action buttons in this order: collapse all and expand all when their callbacks
 * are non-null, create from file always, and settings when its callback is non-null. For the three
 * optional buttons, the click wrapper is stored in the composer and replaced only when P reports
 * the callback changed. The create-from-file wrapper is built fresh on each call and looks up its
 * callback only when invoked.
 */
package app.sheetlist;

import b0.k_2;
import b0.m_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s.q0_2;

import kotlin.Unit;

import z.n0_2;

final class TopBarActions extends Lambda implements Function3<q0_2, k_2, Integer, Unit> {
    final SheetListState $state;

    TopBarActions(SheetListState state) {
        super(3);
        this.$state = state;
    }

    @Override
    public Unit invoke(q0_2 topAppBarScope, k_2 composer, Integer changed) {
        invoke(topAppBarScope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(q0_2 TopAppBar, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(TopAppBar, "$this$TopAppBar");
        if ((changed & 81) == 16 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-1886314879, changed, -1, "com.example.charactersheet.screens.sheetList.Content.<anonymous>.<anonymous>.<anonymous> (SheetListRenderer.kt:82)");
        }
        Function0<Unit> collapseAll = this.$state.getCollapseAll();
        // The groups keyed 1705770076 and 1705770595 are opened and closed on both paths; the
        // button is emitted inside only when its callback exists.
        composer.e(1705770076);
        if (collapseAll != null) {
            composer.e(1157296644);
            boolean collapseChanged = composer.P(collapseAll);
            Object collapseClick = composer.f();
            // The stored FirstActionSlot is reused unless P(collapseAll) is true or f() returns
            // the k_2.a.a() marker; then a new one replaces it.
            if (collapseChanged || collapseClick == k_2.a.a()) {
                collapseClick = new FirstActionSlot(collapseAll);
                composer.G(collapseClick);
            }
            composer.K();
            n0_2.a((Function0) collapseClick, null, false, null, SheetListRendererSingletons.INSTANCE.getCollapseAllIcon(), composer, 24576, 14);
        }
        composer.K();
        Function0<Unit> expandAll = this.$state.getExpandAll();
        composer.e(1705770595);
        if (expandAll != null) {
            composer.e(1157296644);
            boolean expandChanged = composer.P(expandAll);
            Object expandClick = composer.f();
            if (expandChanged || expandClick == k_2.a.a()) {
                expandClick = new SecondActionSlot(expandAll);
                composer.G(expandClick);
            }
            composer.K();
            n0_2.a((Function0) expandClick, null, false, null, SheetListRendererSingletons.INSTANCE.getExpandAllIcon(), composer, 24576, 14);
        }
        composer.K();
        // No null check and no caching: this button is always emitted, and MenuActionCallback
        // reads onCreateFromFileClick from the state only when invoked.
        MenuActionCallback createFromFileClick = new MenuActionCallback(this.$state);
        SheetListRendererSingletons singletons = SheetListRendererSingletons.INSTANCE;
        n0_2.a(createFromFileClick, null, false, null, singletons.getCreateFromFileIcon(), composer, 24576, 14);
        Function0<Unit> onSettingsClick = this.$state.getOnSettingsClick();
        // Unlike the two buttons above, settings has no surrounding keyed group; the caching of
        // its click wrapper works the same way.
        if (onSettingsClick != null) {
            composer.e(1157296644);
            boolean settingsChanged = composer.P(onSettingsClick);
            Object settingsClick = composer.f();
            if (settingsChanged || settingsClick == k_2.a.a()) {
                settingsClick = new ThirdActionSlot(onSettingsClick);
                composer.G(settingsClick);
            }
            composer.K();
            n0_2.a((Function0) settingsClick, null, false, null, singletons.getSettingsIcon(), composer, 24576, 14);
        }
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
