/*
 * Adapts a FailureListener to a completion callback: when a finished task has failed, it posts a
 * FailureNotifier to the given executor. The holder and the notifier synchronize on the same
 * private lock, which the notifier reaches through the static accessors.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class FailureListenerHolder<TResult> implements CompleteListener<TResult> {

    private final java.lang.Object lock = new java.lang.Object();
    private final Executor executor;
    @Nullable
    @GuardedBy(value = "mLock")
    private FailureListener listener;

    public FailureListenerHolder(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static FailureListener getListener(FailureListenerHolder holder) {
        return holder.listener;
    }

    static java.lang.Object getLock(FailureListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Failure here means neither successful nor canceled, so a canceled task reaches only
        // cancel listeners, not this one.
        if (!task.isSuccessful() && !task.isCanceled()) {
            // The lock guards only the null check and is released before execute. A null listener
            // means nothing is scheduled.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new FailureNotifier(this, task));
        }
    }
}
