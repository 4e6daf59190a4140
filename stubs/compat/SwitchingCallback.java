/*
 * Stand-in for the Play services client library (not served): the code that runs a call on a
 * connected service client: it asks the app set service for the app set ID, the one call
 * (kind 6) that the library's code builds.
 */
package compat;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.appset.AppSetIdCallbackTarget;
import app.appset.AppSetService;
import internal.ServiceClient;

public final class SwitchingCallback {
    public SwitchingCallback(int kind, Object target) {
    }

    public void accept(ServiceClient client, TaskCompletionSource source) {
        try {
            ((AppSetService) client.getService()).getAppSetIdInfo(client.clientConfig.packageName,
                    new AppSetIdCallbackTarget(source));
        } catch (RemoteException e) {
            source.setException(new ApiException(new Status(ServiceClient.SERVICE_DISCONNECTED)));
        }
    }
}
