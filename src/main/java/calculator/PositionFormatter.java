/*
 * Used through the single shared instance positionFormat. For each position it calls builder.g
 * with "position" and the position's decimal string, so position 4 gets "4". CalculatorRenderer
 * searches those strings for the bar, and PositionWatcher reads them back through StringsKt.h.
 */
package calculator;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class PositionFormatter extends Lambda implements Function2 {

    public static final PositionFormatter positionFormat = new PositionFormatter();

    PositionFormatter() {
        super(2);
    }

    public final void invoke(n1.d_2.a_2 builder, int position) {
        Intrinsics.checkNotNullParameter(builder, "$this$format");
        builder.g("position", String.valueOf(position));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((n1.d_2.a_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
