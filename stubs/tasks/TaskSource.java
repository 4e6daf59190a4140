/*
 * The Play services Tasks API under the name the library's code gives it: the side that completes
 * a task, a com.google.android.gms.tasks.TaskCompletionSource.
 */
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>(new TaskCompletionSource<T>());
}
