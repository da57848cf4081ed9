/*
 * Runs a task-returning continuation for ContinueWithTaskRelay and links the returned task's
 * outcome to the relay's TaskSource. Exceptions thrown by the continuation, and a null result, end
 * the TaskSource with a failure. Otherwise the relay is registered on the returned task for
 * cancellation, failure and success.
 */
package tasks;

final class ContinueWithTaskRunnable implements Runnable {

    final ContinueWithTaskRelay owner;
    final Task task;

    ContinueWithTaskRunnable(ContinueWithTaskRelay owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        Task continuationResult;
        try {
            // The continuation receives the whole finished first task, whatever its outcome.
            continuationResult = (Task) ContinueWithTaskRelay.getContinuation(owner).then(task);
        } catch (ContinuationException te) {
            // A ContinuationException is unwrapped when its cause is an Exception. If the cause is
            // an Error or null, the wrapper itself is reported.
            if (te.getCause() instanceof Exception) {
                ContinueWithTaskRelay.getTask(owner).setException((Exception) te.getCause());
            } else {
                ContinueWithTaskRelay.getTask(owner).setException(te);
            }
            return;
        } catch (Exception e) {
            ContinueWithTaskRelay.getTask(owner).setException(e);
            return;
        }

        // A null Task cannot be listened to, so it becomes a NullPointerException failure,
        // reported through the relay.
        if (continuationResult == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // All three outcomes are registered, so whichever one the inner task reaches is forwarded
        // to the TaskSource.
        continuationResult.addOnCanceledListener(TaskCompleted.executor, owner);
        continuationResult.addOnFailureListener(TaskCompleted.executor, owner);
        continuationResult.addOnSuccessListener(TaskCompleted.executor, owner);
    }
}
