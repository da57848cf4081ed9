/*
 * Interface reporting whether tracking is enabled and a numeric version.
 */
package app.util;

public interface Tracker {
    boolean isEnabled();

    long getVersion();
}
