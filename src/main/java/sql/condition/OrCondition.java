package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Condition;

/**
 * Renders as (left OR right). Both operands must be conditions.
 */
public final class OrCondition extends BinaryCondition {
    public OrCondition(Condition left, Condition right) {
        super(left, right, "OR");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
    }
}
