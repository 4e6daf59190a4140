/*
 * Stand-in for the Play services client library (not served): the code that runs a call on a
 * connected service client. Kind 6 asks the app set service for the app set ID.
 */
package compat;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ApiCallException;
import app.appset.AppSetIdCallbackTarget;
import app.appset.AppSetService;
import internal.ServiceClient;
import tasks.TaskSource;

public final class SwitchingCallback {
    public final int kind;
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(ServiceClient client, TaskSource source) {
        if (kind != 6) {
            throw new UnsupportedOperationException("No call of kind " + kind);
        }
        try {
            ((AppSetService) client.getService()).getAppSetIdInfo(client.clientConfig.packageName,
                    new AppSetIdCallbackTarget(source));
        } catch (RemoteException e) {
            source.task.setFailure(new ApiCallException(new Status(ServiceClient.SERVICE_DISCONNECTED)));
        }
    }
}
