/*
 * Tests two expressions for inequality, which BinaryCondition renders as (left != right).
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Expression;

public final class NotEqualsCondition extends BinaryCondition {
    public NotEqualsCondition(Expression left, Expression right) {
        super(left, right, "!=");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
    }
}
