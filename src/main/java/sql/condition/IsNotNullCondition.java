/*
 * A one-operand condition that writes its operand followed by IS NOT NULL inside parentheses, as
 * in (<operand> IS NOT NULL). Column listing and expression conversion come from the Condition
 * defaults.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import database.schema.ColumnDefinition;

import sql.Condition;

import sql.Expression;

import query2.SqlBuilder;

public final class IsNotNullCondition implements Condition {
    private final Expression operand;

    public IsNotNullCondition(Expression value) {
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
        // The closing parenthesis is part of this literal, which balances the one opened above.
        statementBuilder.append(" IS NOT NULL)");
    }

    @Override
    public Expression toExpression() {
        return Condition.Defaults.toExpression(this);
    }
}
