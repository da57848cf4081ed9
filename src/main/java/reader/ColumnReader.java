package reader;

import database.schema.ColumnDefinition;

/** Reads one column of the current row; null where the stored value is NULL. */
public interface ColumnReader {
    String readString(ColumnDefinition<?, ?> column);

    Long readLong(ColumnDefinition<?, ?> column);
}
