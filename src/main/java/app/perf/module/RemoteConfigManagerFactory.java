/*
 * Supplies a RemoteConfigManager through the Factory interface by delegating get() to the static
 * provideRemoteConfigManager. Nothing is cached: each call asks the module, which calls
 * RemoteConfigManager.getInstance() anew, and the result passes through Preconditions.checkNotNull
 * before being returned.
 */
package app.perf.module;

import checks.Preconditions;
import com.google.firebase.perf.config.RemoteConfigManager;
import factories.Factory;

public final class RemoteConfigManagerFactory implements Factory {
    private final PerfModule module;

    public RemoteConfigManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerFactory create(PerfModule module) {
        return new RemoteConfigManagerFactory(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
        return Preconditions.checkNotNull(module.provideRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(this.module);
    }
}
