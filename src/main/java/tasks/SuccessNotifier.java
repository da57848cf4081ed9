/*
 * Runnable that SuccessListenerHolder posts to its executor. When run, it takes the holder's lock
 * and hands the task's result to the holder's listener, if one is still set.
 */
package tasks;

final class SuccessNotifier implements Runnable {

    final SuccessListenerHolder owner;
    final Task task;


    SuccessNotifier(SuccessListenerHolder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessListenerHolder.getLock(this.owner)) {
            if (SuccessListenerHolder.getListener(owner) != null) {
                // getResult is read only here, after the holder has seen isSuccessful. The
                // listener is called while the lock is held.
                SuccessListenerHolder.getListener(owner).onSuccess(task.getResult());
            }
        }
    }
}
