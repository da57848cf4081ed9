/*
 * A one-operand condition that writes its operand followed by IS NULL inside parentheses, as in
 * (<operand> IS NULL). eqNumber and eqString build this condition when they are given a null
 * value. Column listing and expression conversion use the Condition defaults.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import database.schema.ColumnDefinition;

import sql.Condition;

import sql.Expression;

import query2.SqlBuilder;

public final class IsNullCondition implements Condition {
    private final Expression operand;

    public IsNullCondition(Expression value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.operand = value;
    }

    public final Expression getOperand() {
        return this.operand;
    }

    @Override
    public List<ColumnDefinition<?, ?>> columns() {
        // Delegates to the Condition default instead of asking the operand for its columns.
        return Condition.Defaults.columns(this);
    }

    @Override
    public void appendTo(SqlBuilder statementBuilder) {
        Intrinsics.checkNotNullParameter(statementBuilder, "statementBuilder");
        statementBuilder.append("(");
        this.operand.appendTo(statementBuilder);
        statementBuilder.append(" IS NULL)");
    }

    @Override
    public Expression toExpression() {
        return Condition.Defaults.toExpression(this);
    }
}
