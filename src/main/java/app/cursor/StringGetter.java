/*
 * Shared getter that CursorColumnReader.readString passes to takeNullable. It returns the indexed
 * column's text, and is reached only after takeNullable has ruled out NULL, so a NULL column
 * yields null without calling it.
 */
package app.cursor;

import android.database.Cursor;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StringGetter extends Lambda<String> implements Function2<Cursor, Integer, String> {
    public static final StringGetter INSTANCE = new StringGetter();

    StringGetter() {
        super(2);
    }

    public final String invoke(Cursor cursor, int index) {
        Intrinsics.checkNotNullParameter(cursor, "$this$takeNullable");
        return cursor.getString(index);
    }

    @Override
    public String invoke(Cursor cursor, Integer index) {
        return invoke(cursor, index.intValue());
    }
}
