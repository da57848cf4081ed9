package sql;

import database.schema.ColumnDefinition;
import query2.SqlBuilder;

/**
 * The SQL text of one column: its full name ("table.column", or "MAX(table.column)").
 */
public final class SqlFragment {
    private final ColumnDefinition<?, ?> column;

    public SqlFragment(ColumnDefinition<?, ?> column) {
        this.column = column;
    }

    public ColumnDefinition<?, ?> getColumn() {
        return column;
    }

    public void appendTo(SqlBuilder builder) {
        builder.append(column.getFullName());
    }

    @Override
    public String toString() {
        return column.getFullName();
    }
}
