package app.cursor;

import android.database.Cursor;

import reader.ColumnReader;
import database.schema.ColumnDefinition;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads typed values from the cursor's current row. The column index is looked up by alias on every
 * call.
 */
public final class CursorColumnReader implements ColumnReader {
    private final Cursor cursor;

    public CursorColumnReader(Cursor cursor) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        this.cursor = cursor;
    }

    private final int columnIndex(ColumnDefinition<?, ?> column) {
        // Throws IllegalArgumentException when the column name is not in the cursor's result set.
        return cursor.getColumnIndexOrThrow(column.getAlias());
    }

    private final boolean isNull(ColumnDefinition<?, ?> column) {
        return cursor.isNull(columnIndex(column));
    }

    // Reads the column with the given getter, or yields null when the stored value is NULL.
    private final <T> T takeNullable(ColumnDefinition<?, ?> column, Function2<? super Cursor, ? super Integer, ? extends T> getter) {
        // The NULL check has to run first because a primitive long cannot express NULL. The index
        // lookup runs twice, once for the check and once for the read.
        return !isNull(column) ? getter.invoke(cursor, columnIndex(column)) : null;
    }

    @Override
    public String readString(ColumnDefinition<?, ?> column) {
        Intrinsics.checkNotNullParameter(column, "column");
        return takeNullable(column, StringGetter.INSTANCE);
    }

    @Override
    public Long readLong(ColumnDefinition<?, ?> column) {
        Intrinsics.checkNotNullParameter(column, "column");
        return takeNullable(column, LongGetter.INSTANCE);
    }
}
