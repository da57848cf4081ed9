/*
 * Holds the values CalculatorRenderer gathers for the bar beside the formula text, and on each
 * invoke turns them into one e_2.k call on the given drawScope. That call gets the text layout
 * from layoutState, bounds from that layout at position's d(), cursorColor, a size built from
 * cursorWidth and bounds.k(), and an alpha taken from cursorVisible.
 */
package calculator;

import b0.g2_2;
import b0.u0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n1.d0_2;

import q0.h_2;
import q0.m_2;

import t0.e_2;
import t0.f_2;

import kotlin.Unit;

final class BarDrawBehind extends Lambda implements Function1 {

    final n1.d_2.b_2<String> position;
    final u0_2<d0_2> layoutState;
    final float cursorWidth;
    final long cursorColor;
    final g2_2<Boolean> cursorVisible;

    BarDrawBehind(n1.d_2.b_2<String> position, u0_2<d0_2> layoutState, float cursorWidth, long cursorColor, g2_2<Boolean> cursorVisible) {
        super(1);
        this.position = position;
        this.layoutState = layoutState;
        this.cursorWidth = cursorWidth;
        this.cursorColor = cursorColor;
        this.cursorVisible = cursorVisible;
    }

    @Override
    public Object invoke(Object object) {
        invoke((f_2) object);
        return Unit.INSTANCE;
    }

    public final void invoke(f_2 drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        d0_2 layoutResult = this.layoutState.getValue();
        if (layoutResult == null) {
            return;
        }
        n1.d_2.b_2<String> range = this.position;
        // With position null the lookup uses offset 0. A null layout or null bounds ends the call
        // before e_2.k, so no bar appears until LayoutCallback has stored a layout in layoutState.
        h_2 bounds = layoutResult.d(range != null ? range.d() : 0);
        if (bounds == null) {
            return;
        }
        float width = this.cursorWidth;
        long color = this.cursorColor;
        // The alpha is all or nothing: 1.0 when cursorVisible holds true and 0.0 otherwise, so the
        // bar switches on and off instead of fading.
        float alpha = this.cursorVisible.getValue().booleanValue() ? 1.0F : 0.0F;
        e_2.k(drawScope, color, bounds.n(), m_2.a(width, q0.l_2.g(bounds.k())), alpha, null, null, 0, 112, null);
    }
}
