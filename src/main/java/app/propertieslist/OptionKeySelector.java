/*
 * Supplies the key function for the properties list adapter: given a PropertyWithResult it returns
 * its id, so rows are identified by id. A single shared instance is created at class load.
 */
package app.propertieslist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.property.PropertyWithResult;

final class OptionKeySelector extends Lambda<Object> implements Function1<PropertyWithResult, Object> {
    public static final OptionKeySelector INSTANCE;

    OptionKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(PropertyWithResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId();
    }

    static {
        OptionKeySelector selector = new OptionKeySelector();
        INSTANCE = selector;
    }
}
