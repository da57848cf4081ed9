/*
 * Called with a builder and a part position. It passes state.pendingText() to builder.c, or an
 * empty string when that is null, only where pos + 1 equals index, and it calls builder.f at every
 * position. Example: index 3 inserts at position 2, the position CalculatorRenderer searches for
 * the bar.
 */
package calculator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class IndexFormatter extends Lambda implements Function2 {

    final int index;
    final CalculatorState state;

    IndexFormatter(int index, CalculatorState state) {
        super(2);
        this.index = index;
        this.state = state;
    }

    public final void invoke(n1.d_2.a_2 builder, int pos) {
        Intrinsics.checkNotNullParameter(builder, "$this$format");
        if (pos + 1 == this.index) {
            String str = this.state.pendingText();
            if (str == null) {
                str = "";
            }
            builder.c(str);
        }
        builder.f();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((n1.d_2.a_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
