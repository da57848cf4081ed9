/*
 * Hands out the ValueProvider object that PerfModule was built with, not a value taken from it,
 * and never invokes the provider here. get() delegates to the static provideRemoteConfigProvider,
 * which reads module.getRemoteConfigProvider() each time and passes it through
 * Preconditions.checkNotNull.
 */
package app.perf.module;

import checks.Preconditions;
import factories.Factory;
import providers.ValueProvider;

public final class RemoteConfigProviderFactory implements Factory {
    private final PerfModule module;

    public RemoteConfigProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigProviderFactory create(PerfModule module) {
        return new RemoteConfigProviderFactory(module);
    }

    public static ValueProvider<com.google.firebase.remoteconfig.c_2> provideRemoteConfigProvider(PerfModule module) {
        return Preconditions.checkNotNull(module.getRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ValueProvider<com.google.firebase.remoteconfig.c_2> get() {
        return provideRemoteConfigProvider(this.module);
    }
}
