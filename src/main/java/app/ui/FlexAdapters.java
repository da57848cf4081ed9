package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** Entry points of the [FlexAdapter] builder; the boolean turns on move detection in diffs. */
public final class FlexAdapters {
    private FlexAdapters() {
    }

    public static FlexAdapterBuilder builder() {
        return builder(false);
    }

    public static FlexAdapterBuilder builder(boolean detectMoves) {
        return new FlexAdapterBuilder(detectMoves);
    }

    /** The Kotlin default-arguments form: bit 1 of mask means detectMoves = false. */
    public static FlexAdapterBuilder builder(boolean detectMoves, int mask, DefaultConstructorMarker marker) {
        return builder((mask & 1) == 0 && detectMoves);
    }

    public static FlexAdapterBuilder builder$default(boolean detectMoves, int mask, DefaultConstructorMarker marker) {
        return builder(detectMoves, mask, marker);
    }

    public static FlexAdapterBuilder create(boolean detectMoves, int mask, DefaultConstructorMarker marker) {
        return builder(detectMoves, mask, marker);
    }

    public static FlexAdapterBuilder newBuilder(boolean detectMoves, int mask, DefaultConstructorMarker marker) {
        return builder(detectMoves, mask, marker);
    }
}
