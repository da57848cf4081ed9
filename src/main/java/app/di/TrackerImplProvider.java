/*
 * Supplies a new TrackerImpl each time the container's Lazy first runs it; the capture-free
 * INSTANCE can be reused by any container.
 */
package app.di;

import app.util.TrackerImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TrackerImplProvider extends Lambda<TrackerImpl> implements Function0<TrackerImpl> {
    public static final TrackerImplProvider INSTANCE = new TrackerImplProvider();

    TrackerImplProvider() {
        super(0);
    }

    @Override
    public final TrackerImpl invoke() {
        return new TrackerImpl();
    }
}
