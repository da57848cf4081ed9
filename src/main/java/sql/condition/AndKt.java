/*
 * Kotlin extension helper: and(left, right) wraps the receiver and the argument, in that order, in
 * a new AndCondition.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Condition;

public final class AndKt {
    public static final AndCondition and(Condition $this$and, Condition right) {
        Intrinsics.checkNotNullParameter($this$and, "<this>");
        Intrinsics.checkNotNullParameter(right, "right");
        return new AndCondition($this$and, right);
    }
}
