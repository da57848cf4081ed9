/*
 * Dagger factory that produces a WorkScheduler from a Context, an EventStore, a SchedulerConfig
 * and a Clock. Each get() fetches values from all four providers and passes them through
 * provideEventStore, which refuses a null result.
 */
package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.scheduling.SchedulingModule_WorkSchedulerFactory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import javax.inject.Provider;

/**
 * Dagger factory for a WorkScheduler. Every get() asks SchedulingModule_WorkSchedulerFactory.workScheduler for a
 * result.
 */
public final class EventStoreFactory implements Factory<WorkScheduler> {

    private final Provider<Context> contextProvider;
    private final Provider<EventStore> writerProvider;
    /**
     * clockProvider supplies the SchedulerConfig and configProvider supplies the Clock, despite
     * their names.
     */
    private final Provider<SchedulerConfig> clockProvider;
    private final Provider<Clock> configProvider;

    public EventStoreFactory(
            Provider<Context> contextProvider,
            Provider<EventStore> writerProvider,
            Provider<SchedulerConfig> clockProvider,
            Provider<Clock> configProvider) {

        this.contextProvider = contextProvider;
        this.writerProvider = writerProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
    }

    public static EventStoreFactory create(
            Provider<Context> contextProvider,
            Provider<EventStore> writerProvider,
            Provider<SchedulerConfig> clockProvider,
            Provider<Clock> configProvider) {

        return new EventStoreFactory(
                contextProvider,
                writerProvider,
                clockProvider,
                configProvider);
    }

    public static WorkScheduler provideEventStore(Context applicationContext, EventStore writer, SchedulerConfig clock, Clock config) {
        // Preconditions.checkNotNull throws a NullPointerException with this message rather than
        // handing null on to injection sites.
        return Preconditions.checkNotNull(
                SchedulingModule_WorkSchedulerFactory.workScheduler(applicationContext, writer, clock, config),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WorkScheduler get() {
        // Argument order matters: context, writer, then the SchedulerConfig from clockProvider and
        // the Clock from configProvider.
        return provideEventStore(
                contextProvider.get(),
                writerProvider.get(),
                clockProvider.get(),
                configProvider.get());
    }
}
