/*
 * Returns the ValueProvider of SettingsComponent held by PerfModule, not a SettingsComponent, so
 * no settings are produced here. get() delegates to the static provideSettingsProvider, which
 * rereads module.getSettingsProvider() per call and applies Preconditions.checkNotNull.
 */
package app.perf.module;

import checks.Preconditions;
import factories.Factory;
import providers.ValueProvider;
import settings.SettingsComponent;

public final class SettingsProviderFactory implements Factory {
    private final PerfModule module;

    public SettingsProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static SettingsProviderFactory create(PerfModule module) {
        return new SettingsProviderFactory(module);
    }

    public static ValueProvider<SettingsComponent> provideSettingsProvider(PerfModule module) {
        return Preconditions.checkNotNull(module.getSettingsProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ValueProvider<SettingsComponent> get() {
        return provideSettingsProvider(this.module);
    }
}
