/*
 * Binder endpoint that receives the app set ID reply and completes the task of the
 * AppSetIdCallbackTarget it belongs to. The constructor registers this object under the
 * IAppSetIdCallback descriptor, and onTransact checks that descriptor on incoming calls.
 * Transaction 1 carries an optional Status and an optional AppSetInfoParcel, and these settle the
 * target's TaskCompletionSource.
 */
package app.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import appsetapi.AppSetIdInfo;
import appsetapi.AppSetInfoParcel;

public class AppSetIdCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xFFFFFF lie outside Binder's user call range and go to the superclass
        // first. Codes inside that range must carry the interface token, or enforceInterface
        // throws.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Both casts assume the runtime object is a subclass that implements AppSetIdCallback and
        // AppSetIdCallbackTarget; otherwise this throws ClassCastException, even for codes other
        // than 1.
        AppSetIdCallback appSetIdCallback = (AppSetIdCallback) this;
        if (i != 1) {
            return false;
        }
        int parcelVersion = ParcelUtils.version;
        // Each value is preceded by an int flag: 0 means the value is absent, and any other value
        // means the object follows in the parcel.
        Status status = (Status) (parcel.readInt() == 0 ? null : Status.CREATOR.createFromParcel(parcel));
        AppSetInfoParcel infoParcel = (AppSetInfoParcel) (parcel.readInt() == 0 ? null : AppSetInfoParcel.CREATOR.createFromParcel(parcel));
        AppSetIdCallbackTarget appSetIdCallbackTarget = (AppSetIdCallbackTarget) appSetIdCallback;
        AppSetIdInfo appSetIdInfo = null;
        if (infoParcel != null) {
            appSetIdInfo = new AppSetIdInfo(infoParcel.id, infoParcel.scope);
        }
        TaskCompletionSource taskSource = appSetIdCallbackTarget.taskSource;
        // When the status code is at most 0 the task completes with the info, which is null if no info
        // parcel was sent. Otherwise the task fails with the status.
        if (status.getStatusCode() <= 0) {
            taskSource.setResult(appSetIdInfo);
        } else {
            taskSource.setException(new ApiException(status));
        }
        return true;
    }

    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
