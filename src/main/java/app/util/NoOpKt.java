/*
 * Provides noOp, a static method with an empty body, so calling it has no effect.
 */
package app.util;

public final class NoOpKt {
    public static final void noOp() {
    }
}
