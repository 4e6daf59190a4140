/*
 * Stand-in for the Play services Tasks API: tasks that are complete from the start.
 */
package tasks;

public final class TaskResults {
    private TaskResults() {
    }

    public static <T> PendingTask<T> completed(T result) {
        PendingTask<T> task = new PendingTask<>();
        task.setResult(result);
        return task;
    }

    public static <T> PendingTask<T> failed(Exception exception) {
        PendingTask<T> task = new PendingTask<>();
        task.setFailure(exception);
        return task;
    }
}
