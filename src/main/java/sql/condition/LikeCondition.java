/*
 * A LIKE match whose right side is typed as StringValue, so the pattern always reaches the builder
 * through addArgument.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Expression;

public final class LikeCondition extends BinaryCondition {
    public LikeCondition(Expression left, StringValue right) {
        super(left, right, "LIKE");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
    }
}
