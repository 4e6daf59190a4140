/*
 * The Play services Tasks API under the name the library's code gives it: the result of an
 * asynchronous call, completed once with a result or a failure. The work is handed on to
 * com.google.android.gms.tasks (play-services-tasks, served).
 */
package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public class PendingTask<T> {
    /** Continuations run on the thread that completes the task. */
    private static final Executor SAME_THREAD = Runnable::run;

    /** What completes task; null for a task that Tasks or a continuation completes. */
    private final TaskCompletionSource<T> source;
    private final Task<T> task;

    PendingTask(TaskCompletionSource<T> source) {
        this.source = source;
        this.task = source.getTask();
    }

    PendingTask(Task<T> task) {
        this.source = null;
        this.task = task;
    }

    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    public boolean isCanceled() {
        return task.isCanceled();
    }

    public T getResult() {
        return task.getResult();
    }

    public Exception getException() {
        return task.getException();
    }

    public void setResult(T result) {
        source.setResult(result);
    }

    public void setFailure(Exception exception) {
        source.setException(exception);
    }

    /**
     * The task that the continuation returns for this one once it is complete; a continuation
     * that throws fails it.
     */
    @SuppressWarnings("unchecked")
    public <R> PendingTask<R> then(final TaskContinuation continuation) {
        return new PendingTask<>(task.continueWithTask(SAME_THREAD,
                done -> ((PendingTask<R>) continuation.then(this)).task));
    }
}
