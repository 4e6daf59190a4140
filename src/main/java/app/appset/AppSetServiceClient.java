/*
 * Describes how to bind to the app set service: the service descriptor, the start action, the
 * required features and a minimum version of 212800000, the same value AppSetApiClient checks
 * before it submits a call. createServiceInterface turns the bound IBinder into an AppSetService
 * for calls to use.
 */
package app.appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import appsetapi.AppSetFeatures;
import calls.ConnectionListener;
import calls.FailureListener;
import internal.ClientConfig;
import internal.ServiceClient;

public final class AppSetServiceClient extends ServiceClient {
    public AppSetServiceClient(Context context, Looper looper, ClientConfig clientConfig, ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, looper, 300, clientConfig, connectionListener, failureListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final Feature[] getFeatures() {
        return AppSetFeatures.ALL_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null. A same-process binder whose local interface is already an
        // AppSetService is reused as it is, and any other binder is wrapped in a new
        // AppSetService.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (queryLocalInterface instanceof AppSetService) {
            return (AppSetService) queryLocalInterface;
        }
        return new AppSetService(iBinder);
    }
}
