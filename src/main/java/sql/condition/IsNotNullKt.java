/*
 * isNotNull(column) converts the column with toExpression and wraps it in an IsNotNullCondition.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Column;

public final class IsNotNullKt {
    public static final IsNotNullCondition isNotNull(Column $this$isNotNull) {
        Intrinsics.checkNotNullParameter($this$isNotNull, "<this>");
        return new IsNotNullCondition($this$isNotNull.toExpression());
    }
}
