package components;

import kotlin.KotlinVersion;

/**
 * Reads the version of the Kotlin runtime.
 */
public final class LibraryVersionReader {
    /** Returns the Kotlin runtime version, or null when Kotlin is not available. */
    public static String readVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError error) {
            // NoClassDefFoundError is an Error, not an Exception, so it is caught by name; callers
            // must handle null.
            return null;
        }
    }
}
