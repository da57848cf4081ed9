/*
 * Acts as a coroutine exception handler that, on Android API 26 and 27 only, forwards each
 * uncaught coroutine exception to the thread pre-handler reached by reflection. The reflective
 * method is looked up on first use and cached in a volatile field, with the element itself as the
 * not-yet-looked-up marker, so later calls skip the lookup. Any failure while forwarding is
 * rethrown unchanged.
 */
package app.coroutines;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds itself until the lookup has run, then the found method or null
    private volatile Object _preHandler;


    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        // Marks the lookup as pending; null cannot serve, since null is a valid cached outcome.
        _preHandler = this;
    }

    private final Method getPreHandler() {
        Object obj = _preHandler;
        if (obj != this) return (Method) obj;
        Method preHandler = null;
        try {
            Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // Only a public static method is kept, because it is later invoked with a null
            // receiver.
            preHandler = Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers()) ? method : null;
        } catch (Throwable ignored) {
        }
        _preHandler = preHandler;
        return preHandler;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
                Method preHandler = getPreHandler();
                Object result = preHandler != null ? preHandler.invoke(null) : null;
                Thread.UncaughtExceptionHandler handler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
                if (handler != null) handler.uncaughtException(Thread.currentThread(), exception);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
