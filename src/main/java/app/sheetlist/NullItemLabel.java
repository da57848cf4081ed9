/*
 * Singleton function that returns null for any argument; addItems uses it as contentType, so
 * ItemContentType yields null for every row.
 */
package app.sheetlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullItemLabel extends Lambda implements Function1<Object, Void> {
    public static final NullItemLabel INSTANCE = new NullItemLabel();

    public NullItemLabel() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
