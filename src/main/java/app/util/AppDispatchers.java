/*
 * Singleton exposing the Default, IO and Main coroutine dispatchers from kotlinx.coroutines
 * Dispatchers, read once when the class is initialized. Each getter returns that stored dispatcher
 * on every call.
 */
package app.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    /** The same instance, under the name Kotlin callers use. */
    public static final AppDispatchers instance = INSTANCE;
    private static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    private static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
    private static final CoroutineDispatcher mainDispatcher = Dispatchers.getMain();

    private AppDispatchers() {
    }

    public final CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public final CoroutineDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
}
