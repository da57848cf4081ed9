/*
 * Chains a continuation that itself returns a Task. When the first task completes, onComplete
 * posts a ContinueWithTaskRunnable, which runs the continuation and subscribes this same object to
 * the returned task. The success, failure and cancel callbacks then copy that inner task's outcome
 * into the TaskSource. One object therefore serves as both the first task's completion listener
 * and the inner task's outcome listener.
 */
package tasks;

import java.util.concurrent.Executor;

final class ContinueWithTaskRelay<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, CompleteListener {

    private final Executor executor;
    private final Continuation<TResult, Task<TContinuationResult>> continuation;
    private final TaskSource<TContinuationResult> task;

    public ContinueWithTaskRelay(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation, TaskSource<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    static Continuation getContinuation(ContinueWithTaskRelay relay) {
        return relay.continuation;
    }

    static TaskSource getTask(ContinueWithTaskRelay relay) {
        return relay.task;
    }

    /**
     * Receives the inner task's result, not the first task's.
     */
    @Override
    public final void onSuccess(TContinuationResult result) {
        task.setResult(result);
    }

    /**
     * ContinueWithTaskRunnable also calls this directly when the continuation returns null.
     */
    @Override
    public final void onFailure(Exception e) {
        task.setException(e);
    }

    @Override
    public final void onComplete(Task task) {
        // The continuation runs on this relay's executor, not on the thread that completed the
        // task.
        executor.execute(new ContinueWithTaskRunnable(this, task));
    }

    @Override
    public final void onCanceled() {
        task.setCanceled();
    }
}
