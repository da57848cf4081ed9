/*
 * Base for two-operand conditions: it stores a left and a right Expression plus an operator
 * string, and writes them as parenthesis, left, space, operator, space, right, parenthesis.
 * Subclasses only choose the operator text. Conditions are themselves Expressions, so AND and OR
 * nest by taking other conditions as operands.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import database.schema.ColumnDefinition;

import sql.Condition;

import sql.Expression;

import query2.SqlBuilder;

import kotlin.collections.CollectionsKt;

public abstract class BinaryCondition implements Condition {
    private final Expression left;
    private final Expression right;
    private final String operator;

    public BinaryCondition(Expression left, Expression right, String operator) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        Intrinsics.checkNotNullParameter(operator, "operator");
        this.left = left;
        this.right = right;
        this.operator = operator;
    }

    @Override
    public List<ColumnDefinition<?, ?>> columns() {
        // Concatenates the left columns before the right ones and keeps duplicates.
        return CollectionsKt.plus(this.left.columns(), this.right.columns());
    }

    @Override
    public void appendTo(SqlBuilder statementBuilder) {
        Intrinsics.checkNotNullParameter(statementBuilder, "statementBuilder");
        // The outer parentheses keep precedence when conditions nest, for example and(or(a, b), c)
        // renders as ((a OR b) AND c).
        statementBuilder.append("(");
        this.left.appendTo(statementBuilder);
        statementBuilder.append(" ");
        statementBuilder.append(this.operator);
        statementBuilder.append(" ");
        this.right.appendTo(statementBuilder);
        statementBuilder.append(")");
    }

    @Override
    public Expression toExpression() {
        return Condition.Defaults.toExpression(this);
    }
}
