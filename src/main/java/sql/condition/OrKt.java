package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Condition;

public final class OrKt {
    /**
     * The receiver becomes the left operand of OR.
     */
    public static final Condition or(Condition $this$or, Condition right) {
        Intrinsics.checkNotNullParameter($this$or, "<this>");
        Intrinsics.checkNotNullParameter(right, "right");
        return new OrCondition($this$or, right);
    }
}
