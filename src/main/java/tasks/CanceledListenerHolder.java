/*
 * Adapts a CancelListener to a completion callback: when a finished task reports cancellation, it
 * posts a CancelNotifier to the given executor. The holder and the notifier synchronize on the
 * same private lock, which the notifier reaches through the static accessors.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CanceledListenerHolder<TResult> implements CompleteListener<TResult> {

    private final java.lang.Object lock = new java.lang.Object();
    private final Executor executor;
    @Nullable
    @GuardedBy(value = "mLock")
    private CancelListener listener;

    public CanceledListenerHolder(Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static CancelListener getListener(CanceledListenerHolder holder) {
        return holder.listener;
    }

    static java.lang.Object getLock(CanceledListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Only canceled tasks are handled here. Successful and failed tasks return at once.
        if (task.isCanceled()) {
            // The lock guards only the null check and is released before execute. A null listener
            // means no notifier is scheduled.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new CancelNotifier(this));
        }
    }
}
