package sql;

import java.util.List;

import database.schema.ColumnDefinition;
import kotlin.collections.CollectionsKt;
import query2.SqlBuilder;

/**
 * A piece of SQL that writes itself into a SqlBuilder: a column, a literal or a condition.
 */
public interface Expression {
    default List<ColumnDefinition<?, ?>> columns() {
        return Defaults.columns(this);
    }

    void appendTo(SqlBuilder builder);

    default Expression toExpression() {
        return Defaults.toExpression(this);
    }

    /** The default member bodies, as decompiled callers call them. */
    final class Defaults {
        private Defaults() {
        }

        public static List<ColumnDefinition<?, ?>> columns(Expression expression) {
            return CollectionsKt.emptyList();
        }

        public static Expression toExpression(Expression expression) {
            return expression;
        }
    }
}
