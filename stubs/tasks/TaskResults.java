/*
 * The Play services Tasks API under the name the library's code gives it: tasks that are complete
 * from the start, made by com.google.android.gms.tasks.Tasks.
 */
package tasks;

import com.google.android.gms.tasks.Tasks;

public final class TaskResults {
    private TaskResults() {
    }

    public static <T> PendingTask<T> completed(T result) {
        return new PendingTask<>(Tasks.forResult(result));
    }

    public static <T> PendingTask<T> failed(Exception exception) {
        return new PendingTask<>(Tasks.<T>forException(exception));
    }
}
