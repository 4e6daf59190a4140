/*
 * The Play services Tasks API under the name the library's code gives it: what runs once a task is
 * complete, returning the task that stands for the outcome. PendingTask.then runs it through
 * com.google.android.gms.tasks.Task.continueWithTask.
 */
package tasks;

public interface TaskContinuation {
    Object then(PendingTask result) throws Exception;
}
