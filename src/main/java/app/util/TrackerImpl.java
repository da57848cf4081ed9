/*
 * Implements Tracker with an enabled flag that stays false unless set, and a fixed version
 * constant returned on every call.
 */
package app.util;

public final class TrackerImpl implements Tracker {
    private boolean enabled;
    private final long version = 202301150L;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public long getVersion() {
        return this.version;
    }
}
