/*
 * A numeric literal expression that writes the number's toString straight into the SQL text, so a
 * Double 3.5 becomes 3.5 and a Long 42 becomes 42.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import database.schema.ColumnDefinition;

import sql.Expression;

import query2.SqlBuilder;

public final class NumberValue implements Expression {
    private final Number value;

    public NumberValue(Number value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public List<ColumnDefinition<?, ?>> columns() {
        return Expression.Defaults.columns(this);
    }

    @Override
    public void appendTo(SqlBuilder statementBuilder) {
        Intrinsics.checkNotNullParameter(statementBuilder, "statementBuilder");
        // The value is inlined, not bound, so the Number subclass decides the text: a Double 1e20
        // renders in Java's exponent form as 1.0E20.
        statementBuilder.append(this.value.toString());
    }

    @Override
    public Expression toExpression() {
        return Expression.Defaults.toExpression(this);
    }
}
