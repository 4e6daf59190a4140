/*
 * Stand-in for the Play services Tasks API: the side that completes a task.
 */
package tasks;

public final class TaskSource<T> {
    public final PendingTask<T> task = new PendingTask<>();
}
