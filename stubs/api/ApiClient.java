/*
 * Stand-in for the Play services client library (not served): connects to the API's service and
 * runs the calls submitted to it once connected, or fails them when it cannot connect.
 */
package api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import calls.ApiCall;
import calls.ConnectionListener;
import calls.FailureListener;
import internal.ClientConfig;
import internal.ServiceClient;
import tasks.PendingTask;
import tasks.TaskSource;

public class ApiClient<O extends ApiSpec.Options> implements ConnectionListener, FailureListener {
    public static final class Settings {
        public static final Settings DEFAULT = new Settings();

        private Settings() {
        }
    }

    private final ServiceClient serviceClient;
    private final List<ApiCall<?>> waitingCalls = new ArrayList<>();
    private final List<TaskSource<?>> waitingSources = new ArrayList<>();

    public ApiClient(Context context, ApiSpec<O> spec, O options, Settings settings) {
        this.serviceClient = spec.clientBuilder.buildClient(context, Looper.getMainLooper(),
                new ClientConfig(context.getPackageName()), options, this, this);
    }

    /**
     * Runs the call once the service client is connected. The kind (read or write) does not change
     * how it runs.
     */
    protected final <T> PendingTask<T> submitCall(int kind, ApiCall<T> call) {
        TaskSource<T> source = new TaskSource<>();
        if (serviceClient.isConnected()) {
            call.runner.accept(serviceClient, source);
            return source.task;
        }
        waitingCalls.add(call);
        waitingSources.add(source);
        if (waitingCalls.size() == 1) {
            serviceClient.connect();
        }
        return source.task;
    }

    @Override
    public void onConnected() {
        for (int i = 0; i < waitingCalls.size(); i++) {
            waitingCalls.get(i).runner.accept(serviceClient, waitingSources.get(i));
        }
        waitingCalls.clear();
        waitingSources.clear();
    }

    @Override
    public void onConnectionFailed(int statusCode) {
        for (TaskSource<?> source : waitingSources) {
            source.task.setFailure(new ApiCallException(new Status(statusCode)));
        }
        waitingCalls.clear();
        waitingSources.clear();
    }
}
