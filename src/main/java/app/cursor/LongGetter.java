/*
 * Shared getter that CursorColumnReader.readLong passes to takeNullable. It reads the indexed
 * column as a long, and runs only after takeNullable has found the value non-NULL.
 */
package app.cursor;

import android.database.Cursor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LongGetter extends Lambda<Long> implements Function2<Cursor, Integer, Long> {
    public static final LongGetter INSTANCE = new LongGetter();

    LongGetter() {
        super(2);
    }

    public final Long invoke(Cursor cursor, int index) {
        Intrinsics.checkNotNullParameter(cursor, "$this$takeNullable");
        return cursor.getLong(index);
    }

    @Override
    public Long invoke(Cursor cursor, Integer index) {
        return invoke(cursor, index.intValue());
    }
}
