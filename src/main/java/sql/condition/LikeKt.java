/*
 * like(column, pattern) wraps the pattern in a StringValue as given, with any wildcard characters
 * left unchanged.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Column;

import sql.Condition;

public final class LikeKt {
    public static final Condition like(Column $this$like, String right) {
        Intrinsics.checkNotNullParameter($this$like, "<this>");
        Intrinsics.checkNotNullParameter(right, "right");
        return new LikeCondition($this$like.toExpression(), new StringValue(right));
    }
}
