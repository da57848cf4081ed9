package app.propertieslist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import property.PropertyRef;

/**
 * Adapter key selector. It maps each row to its PropertyRef id, so rows are told apart by id
 * rather than by the whole object.
 */
final class OptionKeySelector extends Lambda<Object> implements Function1<PropertyRef, Object> {
    public static final OptionKeySelector INSTANCE;

    OptionKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(PropertyRef it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getId();
    }

    static {
        OptionKeySelector selector = new OptionKeySelector();
        INSTANCE = selector;
    }
}
