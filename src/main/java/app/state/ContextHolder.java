/*
 * Holds one Android Context, set once in the constructor.
 */
package app.state;

import android.content.Context;

public final class ContextHolder {
    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
