/*
 * Dagger factory that builds EventScheduler instances from five providers. On every call, get()
 * pulls one value from each provider and passes them to createScheduler, so each call yields a new
 * EventScheduler and nothing is cached here. The two static entry points differ: create wraps
 * providers into a factory, while createScheduler builds a scheduler directly from ready values.
 */
package scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EventSchedulerFactory implements Factory<EventScheduler> {

    /**
     * Provider names mirror EventScheduler's parameters: eventStoreProvider supplies the
     * WorkScheduler and writerProvider supplies the EventStore.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<BackendRegistry> backendsProvider;
    private final Provider<WorkScheduler> eventStoreProvider;
    private final Provider<EventStore> writerProvider;
    private final Provider<SynchronizationGuard> dispatcherProvider;

    public EventSchedulerFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> backendsProvider,
            Provider<WorkScheduler> eventStoreProvider,
            Provider<EventStore> writerProvider,
            Provider<SynchronizationGuard> dispatcherProvider) {

        this.executorProvider = executorProvider;
        this.backendsProvider = backendsProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.writerProvider = writerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static EventSchedulerFactory create(Provider<Executor> executorProvider,
                                               Provider<BackendRegistry> backendsProvider,
                                               Provider<WorkScheduler> eventStoreProvider,
                                               Provider<EventStore> writerProvider,
                                               Provider<SynchronizationGuard> dispatcherProvider) {

        return new EventSchedulerFactory(
                executorProvider,
                backendsProvider,
                eventStoreProvider,
                writerProvider,
                dispatcherProvider);
    }

    /**
     * Argument order follows the EventScheduler constructor: executor, backend registry,
     * WorkScheduler, EventStore, guard.
     */
    public static EventScheduler createScheduler(
            Executor executor,
            BackendRegistry backends,
            WorkScheduler eventStore,
            EventStore writer,
            SynchronizationGuard dispatcher) {

        return new EventScheduler(
                executor,
                backends,
                eventStore,
                writer,
                dispatcher);
    }

    @Override
    public EventScheduler get() {
        // Each provider's get() runs on every call, so a provider that creates new objects gives
        // each scheduler new dependencies.
        return createScheduler(
                executorProvider.get(),
                backendsProvider.get(),
                eventStoreProvider.get(),
                writerProvider.get(),
                dispatcherProvider.get());
    }
}
