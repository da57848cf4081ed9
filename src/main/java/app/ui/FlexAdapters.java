package app.ui;

/**
 * Entry point of the multi-type list adapter: builder(hasStableIds) with Kotlin's default-argument
 * mask, where bit 1 set means hasStableIds was omitted (false).
 */
public final class FlexAdapters {
    private FlexAdapters() {
    }

    public static FlexAdapterBuilder builder() {
        return new FlexAdapterBuilder(false);
    }

    public static FlexAdapterBuilder builder(boolean hasStableIds, int mask, Object marker) {
        return new FlexAdapterBuilder((mask & 1) != 0 ? false : hasStableIds);
    }
}
