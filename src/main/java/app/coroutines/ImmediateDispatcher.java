/*
 * Declares a main coroutine dispatcher with delay support; subclasses supply an immediate variant,
 * and timeouts use the Delay interface's default behaviour.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class ImmediateDispatcher extends MainCoroutineDispatcher implements Delay {

    private ImmediateDispatcher() {
    }

    // Lets subclasses reach the private constructor; the marker is always null
    public ImmediateDispatcher(DefaultConstructorMarker marker) {
        this();
    }

    public abstract ImmediateDispatcher getImmediate();

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        // Delegates so subclasses need not implement timeout scheduling themselves.
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, runnable, coroutineContext);
    }
}
