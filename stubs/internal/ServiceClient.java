/*
 * Stand-in for the Play services client library (not served): binds to a service of the Google
 * Play services app and holds its interface while connected.
 */
package internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import calls.ConnectionListener;
import calls.FailureListener;
import common.ApiAvailability;

/**
 * Binds to the services app and reports through the listeners; unlike the Play services client,
 * this stub ignores the looper and service ID, so listeners run on the binding callback's thread
 * rather than through a handler on that looper, and a disconnect only clears the interface without
 * telling the connection listener.
 */
public abstract class ServiceClient implements ServiceConnection {
    /** Status code of a service that could not be reached. */
    public static final int SERVICE_DISCONNECTED = 17;

    public final Context context;
    public final ClientConfig clientConfig;
    private final ConnectionListener connectionListener;
    private final FailureListener failureListener;
    private IInterface service;

    protected ServiceClient(Context context, Looper looper, int serviceId, ClientConfig clientConfig,
                            ConnectionListener connectionListener, FailureListener failureListener) {
        this.context = context;
        this.clientConfig = clientConfig;
        this.connectionListener = connectionListener;
        this.failureListener = failureListener;
    }

    public abstract int getMinApkVersion();

    public abstract boolean usesClientTelemetry();

    public abstract Feature[] getFeatures();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    public final void connect() {
        Intent intent = new Intent(getStartServiceAction()).setPackage(ApiAvailability.SERVICES_PACKAGE);
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            failureListener.onConnectionFailed(SERVICE_DISCONNECTED);
        }
    }

    public final synchronized boolean isConnected() {
        return service != null;
    }

    public final synchronized IInterface getService() {
        return service;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IInterface connected = createServiceInterface(binder);
        synchronized (this) {
            service = connected;
        }
        if (connected == null) {
            failureListener.onConnectionFailed(SERVICE_DISCONNECTED);
        } else {
            connectionListener.onConnected();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this) {
            service = null;
        }
    }
}
