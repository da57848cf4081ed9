/*
 * Compares a column to a number with >; the number is inlined through NumberValue, so 0 gives
 * (<column> > 0).
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Column;

public final class GreaterThanKt {
    public static final GreaterThanCondition greaterThan(Column $this$greaterThan, Number right) {
        Intrinsics.checkNotNullParameter($this$greaterThan, "<this>");
        Intrinsics.checkNotNullParameter(right, "right");
        return new GreaterThanCondition($this$greaterThan.toExpression(), new NumberValue(right));
    }
}
