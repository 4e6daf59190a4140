package app.appset;

import tasks.TaskSource;

/**
 * Completes the task of one app set ID request with the service's answer.
 */
public final class AppSetIdCallbackTarget extends AppSetIdCallbackStub implements AppSetIdCallback {
    public final TaskSource taskSource;

    public AppSetIdCallbackTarget(TaskSource taskSource) {
        this.taskSource = taskSource;
    }
}
