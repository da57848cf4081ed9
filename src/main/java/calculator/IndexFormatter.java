package calculator;

import fc.p_2;

import gc.r_2;
import gc.s_2;

import app.coroutines2.i0_2;

/**
 * Adds pendingText with the part numbered index - 1, the one just before the cursor. Example:
 * index 3 puts it with part 2, and index 0 matches no part.
 */
final class IndexFormatter extends s_2 implements p_2 {

    final int index;
    final CalculatorState state;

    IndexFormatter(int index, CalculatorState state) {
        super(2);
        this.index = index;
        this.state = state;
    }

    public final void invoke(n1.d_2.a_2 builder, int pos) {
        r_2.i(builder, "$this$format");
        if (pos + 1 == this.index) {
            String str = this.state.pendingText();
            // A null pendingText is added as an empty string.
            if (str == null) {
                str = "";
            }
            builder.c(str);
        }
        // f() runs for every part, whether or not text was added.
        builder.f();
    }

    @Override
    public Object p0(Object obj, Object obj2) {
        invoke((n1.d_2.a_2) obj, ((Number) obj2).intValue());
        return i0_2.a;
    }
}
