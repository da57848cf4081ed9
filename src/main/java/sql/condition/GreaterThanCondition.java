/*
 * Compares two expressions with strict greater-than, which BinaryCondition renders as (left >
 * right).
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Expression;

public final class GreaterThanCondition extends BinaryCondition {
    public GreaterThanCondition(Expression left, Expression right) {
        super(left, right, ">");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
    }
}
