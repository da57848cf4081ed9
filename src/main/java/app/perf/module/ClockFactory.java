/*
 * Exposes PerfModule's stored InstallationIdProvider through the Factory interface. Both get() and
 * the static provideClock read module.getClock() afresh on every call and pass the result through
 * Preconditions.checkNotNull, whose message forbids null.
 */
package app.perf.module;

import app.installations.InstallationIdProvider;
import checks.Preconditions;
import factories.Factory;

public final class ClockFactory implements Factory {
    private final PerfModule module;

    public ClockFactory(PerfModule module) {
        this.module = module;
    }

    public static ClockFactory create(PerfModule module) {
        return new ClockFactory(module);
    }

    public static InstallationIdProvider provideClock(PerfModule module) {
        return Preconditions.checkNotNull(module.getClock(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InstallationIdProvider get() {
        return provideClock(this.module);
    }
}
