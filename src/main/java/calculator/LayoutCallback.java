/*
 * Stores every d0_2 it receives into layoutState, replacing the previous one. BarDrawBehind reads
 * that holder, so the bar follows the latest value delivered here. A null argument throws through
 * checkNotNullParameter.
 */
package calculator;

import b0.u0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import n1.d0_2;

import kotlin.Unit;

final class LayoutCallback extends Lambda implements Function1 {

    final u0_2<d0_2> layoutState;

    LayoutCallback(u0_2<d0_2> layoutState) {
        super(1);
        this.layoutState = layoutState;
    }

    @Override
    public Object invoke(Object object) {
        invoke((d0_2) object);
        return Unit.INSTANCE;
    }

    public final void invoke(d0_2 textLayoutResult) {
        Intrinsics.checkNotNullParameter(textLayoutResult, "layout");
        layoutState.setValue(textLayoutResult);
    }
}
