/*
 * isNull(column) converts the column with toExpression and wraps it in an IsNullCondition.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Column;

public final class IsNullKt {
    public static final IsNullCondition isNull(Column $this$isNull) {
        Intrinsics.checkNotNullParameter($this$isNull, "<this>");
        return new IsNullCondition($this$isNull.toExpression());
    }
}
