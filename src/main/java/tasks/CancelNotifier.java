/*
 * Runnable that CanceledListenerHolder posts to its executor. When run, it takes the holder's lock
 * and calls the holder's cancel listener if one is set.
 */
package tasks;

final class CancelNotifier implements Runnable {

    final CanceledListenerHolder holder;

    CancelNotifier(CanceledListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // The listener is checked again under the lock at run time, instead of relying on the
        // check made when the runnable was scheduled.
        synchronized (CanceledListenerHolder.getLock(holder)) {
            if (CanceledListenerHolder.getListener(holder) != null) {
                CanceledListenerHolder.getListener(holder).onCanceled();
            }
        }
    }
}
