package sink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Makes [ValueSink]s. */
public final class ValueSinks {
    private ValueSinks() {
    }

    /** A sink that passes each accepted value to onValue. */
    public static <T> ValueSink<T> create(Function1<? super T, Unit> onValue) {
        return onValue::invoke;
    }
}
