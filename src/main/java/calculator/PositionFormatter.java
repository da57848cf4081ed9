package calculator;

import fc.p_2;

import gc.r_2;
import gc.s_2;

import app.coroutines2.i0_2;

/**
 * Tags each formatted part with a "position" annotation holding its number as text. drawContent
 * and PositionWatcher look ranges up by that key.
 */
final class PositionFormatter extends s_2 implements p_2 {

    public static final PositionFormatter positionFormat = new PositionFormatter();

    PositionFormatter() {
        super(2);
    }

    public final void invoke(n1.d_2.a_2 builder, int position) {
        r_2.i(builder, "$this$format");
        builder.g("position", String.valueOf(position));
    }

    @Override
    public Object p0(Object obj, Object obj2) {
        invoke((n1.d_2.a_2) obj, ((Number) obj2).intValue());
        return i0_2.a;
    }
}
