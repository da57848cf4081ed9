package app.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Each dispatcher is looked up once when the class loads. Every getter call returns that same
 * instance.
 */
public final class AppDispatchers {
    public static final AppDispatchers INSTANCE = new AppDispatchers();
    private static final CoroutineDispatcher defaultDispatcher = Dispatchers.b();
    private static final CoroutineDispatcher ioDispatcher = Dispatchers.a();
    private static final CoroutineDispatcher mainDispatcher = Dispatchers.c();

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
