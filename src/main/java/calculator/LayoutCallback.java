package calculator;

import b0.u0_2;

import fc.l_2;

import gc.r_2;
import gc.s_2;

import n1.d0_2;

import app.coroutines2.i0_2;

/**
 * Keeps the latest text layout in layoutState, which BarDrawBehind reads to place the cursor.
 */
final class LayoutCallback extends s_2 implements l_2 {

    final u0_2<d0_2> layoutState;

    LayoutCallback(u0_2<d0_2> layoutState) {
        super(1);
        this.layoutState = layoutState;
    }

    @Override
    public Object J(Object object) {
        invoke((d0_2) object);
        return i0_2.a;
    }

    public final void invoke(d0_2 textLayoutResult) {
        r_2.i(textLayoutResult, "layout");
        layoutState.setValue(textLayoutResult);
    }
}
