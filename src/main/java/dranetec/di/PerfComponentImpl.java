/*
 * Dependency-injection component that builds a DraneTec from one PerfModule. The builder must
 * receive the module before build, which passes it to the private constructor and so to
 * initialize. initialize creates seven providers from the module's factory classes and passes
 * them, in a fixed order, to PerfComponentFactory.create. That result is wrapped by pb.a_2.a and
 * stored, and getDraneTec reads it on each call.
 */
package dranetec.di;

import app.installations.InstallationIdProvider;
import app.perf.module.ClockFactory;
import app.perf.module.FirebaseAppFactory;
import app.perf.module.DraneTecFactory;
import app.perf.module.PerfModule;
import app.perf.module.RemoteConfigManagerFactory;
import app.perf.module.RemoteConfigProviderFactory;
import app.perf.module.SessionManagerFactory;
import app.perf.module.SettingsProviderFactory;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;
import e4.g_2;
import perf.PerfComponentFactory;
import perf.DraneTec;
import q6.d_2;

/**
 * Component that builds a DraneTec from a single PerfModule. The providers are created once in
 * initialize and kept for the life of the component.
 */
public final class PerfComponentImpl implements PerfComponent {
    private sb.a_2<d_2> configProvider;

    private sb.a_2<q7.b_2<c_2>> remoteConfigProvider;

    private sb.a_2<InstallationIdProvider> sessionProvider;

    private sb.a_2<q7.b_2<g_2>> bonusProvider;

    private sb.a_2<RemoteConfigManager> remoteConfigManagerProvider;

    private sb.a_2<com.google.firebase.perf.config.a_2> draneTecProvider;

    private sb.a_2<SessionManager> sessionManagerProvider;

    private sb.a_2<DraneTec> draneTecInstance;

    /**
     * Private; instances come only from PerfComponentBuilder.build.
     */
    private PerfComponentImpl(PerfModule module) {
        initialize(module);
    }

    public static PerfComponentBuilder builder() {
        return new PerfComponentBuilder();
    }

    private void initialize(final PerfModule module) {
        this.configProvider = FirebaseAppFactory.create(module);
        this.remoteConfigProvider = RemoteConfigProviderFactory.create(module);
        this.sessionProvider = ClockFactory.create(module);
        this.bonusProvider = SettingsProviderFactory.create(module);
        this.remoteConfigManagerProvider = RemoteConfigManagerFactory.create(module);
        this.draneTecProvider = DraneTecFactory.create(module);
        this.sessionManagerProvider = SessionManagerFactory.create(module);
        // Every provider field must be assigned before this line, and the argument order must
        // match the parameter order of PerfComponentFactory.create.
        this.draneTecInstance = pb.a_2.a(PerfComponentFactory.create(configProvider, remoteConfigProvider, sessionProvider, bonusProvider, remoteConfigManagerProvider, draneTecProvider, sessionManagerProvider));
    }

    @Override
    public DraneTec getDraneTec() {
        // Delegates to the stored provider on each call; whether the same DraneTec comes back
        // depends on that provider.
        return draneTecInstance.get();
    }

    public static final class PerfComponentBuilder {
        private PerfModule perfModule;

        private PerfComponentBuilder() {}

        public PerfComponent build() {
            // perfModule(...) must have been called before build. build first passes the field and
            // PerfModule.class to pb.b_2.a, then constructs the component.
            pb.b_2.a(this.perfModule, PerfModule.class);
            return new PerfComponentImpl(this.perfModule);
        }

        public PerfComponentBuilder perfModule(PerfModule perfModule) {
            // The argument goes through pb.b_2.b before being stored; the builder returns itself
            // so calls can be chained.
            this.perfModule = pb.b_2.b(perfModule);
            return this;
        }
    }
}
