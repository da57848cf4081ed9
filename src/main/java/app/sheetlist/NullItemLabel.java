package app.sheetlist;

import fc.Function1;

import gc.Lambda;

/**
 * Always returns null. It is used as the per-item content type, so all item rows share one type.
 */
public final class NullItemLabel extends Lambda implements Function1<Object, Void> {
    public static final NullItemLabel INSTANCE = new NullItemLabel();

    public NullItemLabel() {
        super(1);
    }

    @Override
    public final Void J(Object it) {
        return null;
    }
}
