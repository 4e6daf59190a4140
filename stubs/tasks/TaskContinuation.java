/*
 * Stand-in for the Play services Tasks API: what runs once a task is complete, returning the task
 * that stands for the outcome.
 */
package tasks;

public interface TaskContinuation {
    Object then(PendingTask result) throws Exception;
}
