/*
 * Exposes PerfModule's stored HostApp through the Factory interface. get() delegates to the static
 * provideFirebaseApp, which reads module.getFirebaseApp() on each call and passes it through
 * Preconditions.checkNotNull, whose message forbids a null return.
 */
package app.perf.module;

import checks.Preconditions;
import core.HostApp;
import factories.Factory;

public final class FirebaseAppFactory implements Factory {
    private final PerfModule module;

    public FirebaseAppFactory(PerfModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(PerfModule module) {
        return new FirebaseAppFactory(module);
    }

    public static HostApp provideFirebaseApp(PerfModule module) {
        return Preconditions.checkNotNull(module.getFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HostApp get() {
        return provideFirebaseApp(this.module);
    }
}
