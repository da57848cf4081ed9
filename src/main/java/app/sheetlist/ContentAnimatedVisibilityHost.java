/*
 * Wraps AnimatedVisibilityBody in n.c_2.b so that the create buttons show while expandedState is
 * true or scrollState.j() is zero. SheetDragListener writes expandedState, and ListBody passes the
 * same scrollState to the lazy column, so both feed this one visibility test.
 */
package app.sheetlist;

import b0.k_2;
import b0.m_2;
import b0.u0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import n.i_2;

import t.f0_2;

import kotlin.Unit;

final class ContentAnimatedVisibilityHost extends Lambda implements Function2<k_2, Integer, Unit> {
    final u0_2<Boolean> $expandedState;
    final f0_2 $scrollState;
    final SheetListState $state;

    ContentAnimatedVisibilityHost(f0_2 scrollState, u0_2<Boolean> expandedState, SheetListState state) {
        super(2);
        this.$scrollState = scrollState;
        this.$expandedState = expandedState;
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
            m_2.Z(-1809264557, changed, -1, "com.example.charactersheet.screens.sheetList.Content.<anonymous>.<anonymous> (SheetListRenderer.kt:123)");
        }
        // Example: after a drag sets expandedState to false, the body stays visible as long as
        // scrollState.j() still returns 0.
        n.c_2.b(SheetListRenderer.isExpanded(this.$expandedState) || this.$scrollState.j() == 0, null, i_2.v(null, 0.0f, 0L, 7, null), i_2.x(null, 0.0f, 0L, 7, null),
                null, (Function3) i0.c_2.b(composer, -1550415061, true, new AnimatedVisibilityBody(this.$state)), composer, 200064, 18);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
