/*
 * Stand-in for the Play services Tasks API (not served here as a library of its own): the result
 * of an asynchronous call, completed once with a result or a failure.
 */
package tasks;

import java.util.ArrayList;
import java.util.List;

public class PendingTask<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> whenComplete = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public boolean isCanceled() {
        return false;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(T result) {
        complete(result, null);
    }

    public void setFailure(Exception exception) {
        complete(null, exception);
    }

    /**
     * The task that the continuation returns for this one once it is complete; a continuation
     * that throws fails it.
     */
    public <R> PendingTask<R> then(final TaskContinuation continuation) {
        final PendingTask<R> next = new PendingTask<>();
        whenComplete(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                try {
                    final PendingTask<R> mapped = (PendingTask<R>) continuation.then(PendingTask.this);
                    mapped.whenComplete(new Runnable() {
                        @Override
                        public void run() {
                            next.complete(mapped.result, mapped.exception);
                        }
                    });
                } catch (Exception e) {
                    next.setFailure(e);
                }
            }
        });
        return next;
    }

    private void complete(T result, Exception exception) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            listeners = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private void whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(listener);
                return;
            }
        }
        listener.run();
    }
}
