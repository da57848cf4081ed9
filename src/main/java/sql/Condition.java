package sql;

import java.util.List;

import database.schema.ColumnDefinition;

/**
 * A boolean expression for WHERE, ON and HAVING clauses.
 */
public interface Condition extends Expression {

    /** The default member bodies, as decompiled callers call them. */
    final class Defaults {
        private Defaults() {
        }

        public static List<ColumnDefinition<?, ?>> columns(Condition condition) {
            return Expression.Defaults.columns(condition);
        }

        public static Expression toExpression(Condition condition) {
            return Expression.Defaults.toExpression(condition);
        }
    }
}
