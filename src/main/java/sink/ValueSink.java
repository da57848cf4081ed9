package sink;

/** Receives values pushed to it. */
public interface ValueSink<T> {
    void accept(T value);
}
