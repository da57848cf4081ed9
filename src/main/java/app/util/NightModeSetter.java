/*
 * Maps a nullable Boolean preference onto AppCompatDelegate's default night mode: true gives 2
 * (night), false gives 1 (day), and null gives -1 (follow the system).
 */
package app.util;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class NightModeSetter {
    public static final NightModeSetter INSTANCE = new NightModeSetter();

    private NightModeSetter() {
    }

    public final void applyNightMode(Boolean isNightMode) {
        int newMode;
        if (Intrinsics.areEqual(isNightMode, Boolean.TRUE)) {
            newMode = 2;
        } else if (Intrinsics.areEqual(isNightMode, Boolean.FALSE)) {
            newMode = 1;
        } else if (isNightMode == null) {
            newMode = -1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // setDefaultNightMode is called only when the mode differs, so repeated calls with the
        // same value change nothing.
        if (AppCompatDelegate.getDefaultNightMode() != newMode) {
            AppCompatDelegate.setDefaultNightMode(newMode);
        }
    }
}
