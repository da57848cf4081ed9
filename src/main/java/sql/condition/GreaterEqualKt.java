/*
 * Compares a column to a number with >=; the number is written inline through NumberValue, so 10
 * gives (<column> >= 10).
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Column;

public final class GreaterEqualKt {
    public static final GreaterEqualCondition greaterOrEqual(Column $this$greaterOrEqual, Number right) {
        Intrinsics.checkNotNullParameter($this$greaterOrEqual, "<this>");
        Intrinsics.checkNotNullParameter(right, "right");
        return new GreaterEqualCondition($this$greaterOrEqual.toExpression(), new NumberValue(right));
    }
}
