package app.appset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy of the app set service: asks it over Binder for the app set ID of a package; the answer
 * comes back through the callback.
 */
public final class AppSetService implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";
    public static final int GET_APP_SET_ID_INFO = 1;
    public final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final void getAppSetIdInfo(String packageName, AppSetIdCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeInt(ParcelUtils.version);
            data.writeString(packageName);
            data.writeStrongBinder(callback.asBinder());
            remote.transact(GET_APP_SET_ID_INFO, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
