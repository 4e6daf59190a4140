/*
 * Stand-in for the Play services client library (not served): connects to the API's service and
 * runs the calls submitted to it once connected, or fails them when it cannot connect.
 */
package api;

import android.content.Context;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import calls.ApiCall;
import calls.ConnectionListener;
import calls.FailureListener;
import internal.ClientConfig;
import internal.ServiceClient;

public class ApiClient<O extends ApiSpec.Options> implements ConnectionListener, FailureListener {
    public static final class Settings {
        public static final Settings DEFAULT = new Settings();

        private Settings() {
        }
    }

    private final ServiceClient serviceClient;
    private final Map<TaskCompletionSource<?>, ApiCall<?>> waiting = new LinkedHashMap<>();

    public ApiClient(Context context, ApiSpec<O> spec, O options, Settings settings) {
        this.serviceClient = spec.clientBuilder.buildClient(context, Looper.getMainLooper(),
                new ClientConfig(context.getPackageName()), options, this, this);
    }

    /**
     * Runs the call once the service client is connected. The kind (read or write) does not change
     * how it runs.
     */
    protected final <T> Task<T> submitCall(int kind, ApiCall<T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        if (serviceClient.isConnected()) {
            call.runner.accept(serviceClient, source);
            return source.getTask();
        }
        waiting.put(source, call);
        if (waiting.size() == 1) {
            serviceClient.connect();
        }
        return source.getTask();
    }

    @Override
    public void onConnected() {
        for (Map.Entry<TaskCompletionSource<?>, ApiCall<?>> call : waiting.entrySet()) {
            call.getValue().runner.accept(serviceClient, call.getKey());
        }
        waiting.clear();
    }

    @Override
    public void onConnectionFailed(int statusCode) {
        for (TaskCompletionSource<?> source : waiting.keySet()) {
            source.setException(new ApiException(new Status(statusCode)));
        }
        waiting.clear();
    }
}
