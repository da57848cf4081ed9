/*
 * Runnable that FailureListenerHolder posts to its executor. When run, it takes the holder's lock
 * and passes the task's exception to the holder's listener, if one is still set.
 */
package tasks;

import v4.ExecutionExceptions;

final class FailureNotifier implements Runnable {

    final FailureListenerHolder owner;
    final Task task;


    FailureNotifier(FailureListenerHolder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerHolder.getLock(this.owner)) {
            if (FailureListenerHolder.getListener(owner) != null) {
                // The exception goes through ExecutionExceptions.wrap before reaching the
                // listener. The call happens while the holder's lock is held.
                FailureListenerHolder.getListener(owner).onFailure(ExecutionExceptions.wrap(task.getException()));
            }
        }
    }
}
