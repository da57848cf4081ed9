/*
 * Completion callback that posts a ContinueWithRunnable to the executor for each finished task,
 * carrying this listener and that task. The static accessors let that runnable reach the
 * continuation and the TaskSource it feeds.
 */
package tasks;

import java.util.concurrent.Executor;

final class ContinueWithListener<TResult, TContinuationResult> implements CompleteListener<TResult> {

    private final Executor executor;
    private final Continuation<TResult, TContinuationResult> continuation;
    private final TaskSource<TContinuationResult> task;

    public ContinueWithListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskSource<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    static Continuation getContinuation(ContinueWithListener listener) {
        return listener.continuation;
    }

    static TaskSource getTask(ContinueWithListener listener) {
        return listener.task;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The outcome is not checked before scheduling, so success, failure and cancellation all
        // schedule the continuation.
        executor.execute(new ContinueWithRunnable(this, task));
    }
}
