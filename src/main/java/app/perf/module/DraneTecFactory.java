package app.perf.module;

import checks.Preconditions;
import factories.Factory;

/**
 * Each get() asks the module again, so it yields whatever provideDraneTec returns at that
 * moment.
 */
public final class DraneTecFactory implements Factory {
    private final PerfModule module;

    public DraneTecFactory(PerfModule module) {
        this.module = module;
    }

    public static DraneTecFactory create(PerfModule module) {
        return new DraneTecFactory(module);
    }

    public static com.google.firebase.perf.config.a_2 provideDraneTec(PerfModule module) {
        // A null from the module fails here with this message instead of reaching the consumer.
        return Preconditions.checkNotNull(module.provideDraneTec(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public com.google.firebase.perf.config.a_2 get() {
        return provideDraneTec(this.module);
    }
}
