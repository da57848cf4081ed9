/*
 * Schedules transport events off the caller's thread. schedule only queues work on the executor.
 * That work finds the backend registered under the context's backend name, lets it decorate the
 * event, then persists the event and schedules delivery inside one SynchronizationGuard critical
 * section. The callback receives null on success, an IllegalArgumentException when no backend is
 * registered, or whatever exception was thrown along the way.
 */
package scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements Scheduler {

    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;
    private final BackendRegistry backends;
    private final WorkScheduler eventStore;
    private final EventStore writer;
    private final SynchronizationGuard dispatcher;

    public EventScheduler(
            Executor executor,
            BackendRegistry backends,
            WorkScheduler eventStore,
            EventStore writer,
            SynchronizationGuard dispatcher) {

        this.executor = executor;
        this.backends = backends;
        this.eventStore = eventStore;
        this.writer = writer;
        this.dispatcher = dispatcher;
    }

    @Override
    public void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        // Returns at once; the callback is invoked later from the executor's thread.
        executor.execute(() -> scheduleEvent(transportContext, callback, event));
    }

    private void scheduleEvent(TransportContext transportContext, TransportScheduleCallback callback, EventInternal event) {
        try {
            TransportBackend backend = backends.get(transportContext.getBackendName());
            if (backend == null) {
                String error = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                logger.warning(error);
                callback.onSchedule(new IllegalArgumentException(error));
                return;
            }
            EventInternal newEvent = backend.decorate(event);

            // Persisting and scheduling run together as one critical section, and success is
            // reported only after it returns.
            dispatcher.runCriticalSection(() -> persistEvent(transportContext, newEvent));
            callback.onSchedule(null);

        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }

    /**
     * Returns null only because runCriticalSection takes a unit of work that yields a result. The
     * store write comes first, then the WorkScheduler is asked to schedule work for the same
     * context.
     */
    private Object persistEvent(TransportContext transportContext, EventInternal event) {
        writer.persist(transportContext, event);
        eventStore.schedule(transportContext, 1);
        return null;
    }
}
