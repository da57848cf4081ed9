/*
 * Supplies a new DataChangeListener for the container's Lazy; the static INSTANCE captures
 * nothing, so one provider object serves any container, while each Lazy caches its own listener.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.data.DataChangeListener;

final class DataChangeListenerProvider extends Lambda<DataChangeListener> implements Function0<DataChangeListener> {
    public static final DataChangeListenerProvider INSTANCE = new DataChangeListenerProvider();

    DataChangeListenerProvider() {
        super(0);
    }

    @Override
    public final DataChangeListener invoke() {
        return new DataChangeListener();
    }
}
