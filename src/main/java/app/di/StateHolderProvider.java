/*
 * Supplies a new StateHolder each time the container's Lazy first runs it; the capture-free
 * INSTANCE can be reused by any container.
 */
package app.di;

import app.state.StateHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StateHolderProvider extends Lambda<StateHolder> implements Function0<StateHolder> {
    public static final StateHolderProvider INSTANCE = new StateHolderProvider();

    StateHolderProvider() {
        super(0);
    }

    @Override
    public final StateHolder invoke() {
        return new StateHolder();
    }
}
