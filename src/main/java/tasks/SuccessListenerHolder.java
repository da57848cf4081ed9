/*
 * Adapts a SuccessListener to a completion callback: when a finished task is successful, it posts
 * a SuccessNotifier to the given executor. The holder and the notifier synchronize on the same
 * private lock, which the notifier reaches through the static accessors.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class SuccessListenerHolder<TResult> implements CompleteListener<TResult> {

    private final Object lock = new Object();
    private final Executor executor;
    @Nullable
    @GuardedBy(value = "mLock")
    private SuccessListener<? super TResult> listener;

    public SuccessListenerHolder(Executor executor, SuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    static SuccessListener getListener(SuccessListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(SuccessListenerHolder holder) {
        return holder.lock;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Only successful tasks are handled here. Failed and canceled ones return at once.
        if (task.isSuccessful()) {
            // The lock guards only the null check and is released before execute. A null listener
            // means nothing is scheduled.
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new SuccessNotifier(this, task));
        }
    }
}
