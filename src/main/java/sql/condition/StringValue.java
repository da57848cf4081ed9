/*
 * A string literal expression that adds no SQL text of its own and instead passes its value to the
 * builder as an argument.
 */
package sql.condition;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import database.schema.ColumnDefinition;

import sql.Expression;

import query2.SqlBuilder;

public final class StringValue implements Expression {
    private final String value;

    public StringValue(String value) {
        // Null is rejected here, so a SQL NULL has to be expressed with IsNullCondition, which is
        // what eqString does.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public List<ColumnDefinition<?, ?>> columns() {
        return Expression.Defaults.columns(this);
    }

    // The string is passed as a bound argument, not inlined into the SQL text.
    @Override
    public void appendTo(SqlBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "statementBuilder");
        // Nothing is appended to the SQL text here; the builder alone decides how the argument
        // shows up in the statement.
        builder.addArgument(this.value);
    }

    @Override
    public Expression toExpression() {
        return Expression.Defaults.toExpression(this);
    }
}
