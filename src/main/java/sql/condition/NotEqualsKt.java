/*
 * Two overloads build != conditions against a column: numbers are written inline through
 * NumberValue, and strings go to the builder as arguments through StringValue.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Column;

public final class NotEqualsKt {
    /**
     * Unlike eqNumber, a null value fails the check here instead of turning into an IS NOT NULL
     * test.
     */
    public static final NotEqualsCondition notEquals(Column $this$notEquals, Number right) {
        Intrinsics.checkNotNullParameter($this$notEquals, "<this>");
        Intrinsics.checkNotNullParameter(right, "right");
        return new NotEqualsCondition($this$notEquals.toExpression(), new NumberValue(right));
    }

    public static final NotEqualsCondition notEquals(Column $this$notEquals, String right) {
        Intrinsics.checkNotNullParameter($this$notEquals, "<this>");
        Intrinsics.checkNotNullParameter(right, "right");
        return new NotEqualsCondition($this$notEquals.toExpression(), new StringValue(right));
    }
}
