package app.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task of one app set ID request with the service's answer.
 */
public final class AppSetIdCallbackTarget extends AppSetIdCallbackStub implements AppSetIdCallback {
    public final TaskCompletionSource taskSource;

    public AppSetIdCallbackTarget(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }
}
