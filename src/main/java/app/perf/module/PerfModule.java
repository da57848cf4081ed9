/*
 * Holds four dependencies supplied at construction and returns them unchanged through
 * package-private getters. It also has three methods that obtain their objects from static calls
 * at each request instead of from fields. Each of these seven members is read by a matching
 * Factory class in this package, which passes the result through Preconditions.checkNotNull.
 */
package app.perf.module;

import app.installations.InstallationIdProvider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import core.HostApp;
import providers.ValueProvider;
import settings.SettingsComponent;

public class PerfModule {

    private final HostApp firebaseApp;
    private final InstallationIdProvider clock;
    private final ValueProvider<com.google.firebase.remoteconfig.c_2> remoteConfigProvider;
    private final ValueProvider<SettingsComponent> settingsProvider;

    /**
     * Stores the arguments without checking them; null checks happen only when a factory reads a
     * value.
     */
    public PerfModule(HostApp firebaseApp, InstallationIdProvider clock, ValueProvider<com.google.firebase.remoteconfig.c_2> remoteConfigProvider, ValueProvider<SettingsComponent> settingsProvider) {
        this.firebaseApp = firebaseApp;
        this.clock = clock;
        this.remoteConfigProvider = remoteConfigProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Nothing is cached here, so every call repeats the static call.
     */
    com.google.firebase.perf.config.a_2 provideDraneTec() {
        return com.google.firebase.perf.config.a_2.g();
    }

    HostApp getFirebaseApp() {
        return firebaseApp;
    }

    InstallationIdProvider getClock() {
        return clock;
    }

    ValueProvider<com.google.firebase.remoteconfig.c_2> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    RemoteConfigManager provideRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager provideSessionManager() {
        return SessionManager.getInstance();
    }

    ValueProvider<SettingsComponent> getSettingsProvider() {
        return settingsProvider;
    }
}
