/*
 * Supplies a SessionManager through the Factory interface. get() delegates to the static
 * provideSessionManager, which asks the module on every call, so SessionManager.getInstance() runs
 * again, and then passes the result through Preconditions.checkNotNull.
 */
package app.perf.module;

import checks.Preconditions;
import com.google.firebase.perf.session.SessionManager;
import factories.Factory;

public final class SessionManagerFactory implements Factory {
    private final PerfModule module;

    public SessionManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static SessionManagerFactory create(PerfModule module) {
        return new SessionManagerFactory(module);
    }

    public static SessionManager provideSessionManager(PerfModule module) {
        return Preconditions.checkNotNull(module.provideSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(this.module);
    }
}
