/*
 * Builds the top app bar through z.c_2.b from three slots: a title from TitleSlot, an optional
 * back icon from NavigationIconSlot and action buttons from TopBarActions, all reading the same
 * SheetListState. renderSheetContent passes in state.getNavigateBack(). Elevation is set to
 * b2.h_2.p(0).
 */
package app.sheetlist;

import b0.k_2;
import b0.m_2;

import b2.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ScaffoldContent extends Lambda implements Function2<k_2, Integer, Unit> {
    final Function0<Unit> $navigateBack;
    final SheetListState $state;

    ScaffoldContent(Function0<Unit> navigateBack, SheetListState state) {
        super(2);
        this.$navigateBack = navigateBack;
        this.$state = state;
    }

    @Override
    public Unit invoke(k_2 composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(k_2 composer, int changed) {
        if ((changed & 11) == 2 && composer.t()) {
            composer.A();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1075611088, changed, -1, "com.example.charactersheet.screens.sheetList.Content.<anonymous>.<anonymous> (SheetListRenderer.kt:69)");
        }
        float elevation = h_2.p(0);
        Function0<Unit> navigateBack = this.$navigateBack;
        // With navigateBack null, null is passed as the navigation slot and NavigationIconSlot is
        // never built.
        i0.a_2 navigationIcon = navigateBack != null ? i0.c_2.b(composer, 2129940741, true, new NavigationIconSlot(navigateBack)) : null;
        z.c_2.b((Function2) i0.c_2.b(composer, -152699508, true, new TitleSlot(this.$state)), null, (Function2) navigationIcon,
                (Function3) i0.c_2.b(composer, -1886314879, true, new TopBarActions(this.$state)), 0L, 0L, elevation, composer, 1575942, 50);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
