/*
 * Builds equality conditions that compare a column with another column, a number or a string.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Column;

import sql.Condition;

public final class EqualsKt {
    /**
     * Both columns go through toExpression, so the result compares two column expressions.
     */
    public static final EqualsCondition eq(Column $this$eq, Column right) {
        Intrinsics.checkNotNullParameter($this$eq, "<this>");
        Intrinsics.checkNotNullParameter(right, "right");
        return new EqualsCondition($this$eq.toExpression(), right.toExpression());
    }

    // A null value is compared with IS NULL instead of =.
    public static final Condition eqNumber(Column $this$eqNumber, Number v) {
        Intrinsics.checkNotNullParameter($this$eqNumber, "<this>");
        // A non-null number is written inline through NumberValue, so 5 renders as (<column> = 5).
        return v == null ? new IsNullCondition($this$eqNumber.toExpression()) : new EqualsCondition($this$eqNumber.toExpression(), new NumberValue(v));
    }

    public static final Condition eqString(Column $this$eqString, String v) {
        Intrinsics.checkNotNullParameter($this$eqString, "<this>");
        // Null is handled as in eqNumber; a non-null string becomes a builder argument through
        // StringValue instead of SQL text.
        return v == null ? new IsNullCondition($this$eqString.toExpression()) : new EqualsCondition($this$eqString.toExpression(), new StringValue(v));
    }
}
