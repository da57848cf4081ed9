/*
 * Joins two conditions with SQL AND, which BinaryCondition renders as a parenthesized pair such as
 * (a AND b).
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import sql.Condition;

public final class AndCondition extends BinaryCondition {
    public AndCondition(Condition left, Condition right) {
        super(left, right, "AND");
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
    }
}
