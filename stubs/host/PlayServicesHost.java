/*
 * Stand-in for the Google Play services app, the host program of the app set and sign-in services
 * (not rebuilt): two Binders that answer each request through its callback, with a parcel built
 * from the request. A caller registers them as the installed services app would be: the services
 * package at version VERSION, and AppSetService bound for the app set service's start action.
 */
package host;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import appsetapi.AppSetInfoParcel;
import appsetapi.AppSetIdInfo;
import connection.ConnectionOutcome;
import signinapi.AccountResult;
import signinapi.SignInResponse;

public final class PlayServicesHost {
    public static final int VERSION = 212800000;

    private PlayServicesHost() {
    }

    /**
     * Answers transaction 1 (interface token, layout version, package name, callback) with status 0
     * and an ID derived from the package name.
     */
    public static final class AppSetService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
            data.readInt();
            String packageName = data.readString();
            IBinder callback = data.readStrongBinder();
            String id = UUID.nameUUIDFromBytes(packageName.getBytes(StandardCharsets.UTF_8)).toString();
            Parcel answer = Parcel.obtain();
            answer.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
            answer.writeInt(1);
            new Status(0).writeToParcel(answer, 0);
            answer.writeInt(1);
            new AppSetInfoParcel(id, AppSetIdInfo.SCOPE_APP).writeToParcel(answer, 0);
            callback.transact(1, answer, null, FLAG_ONEWAY);
            answer.recycle();
            return true;
        }
    }

    /**
     * Answers transaction 1 (interface token, account name, callbacks) with a successful sign-in
     * response for that account, through callback transaction 8.
     */
    public static final class SignInService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
            String accountName = data.readString();
            IBinder callbacks = data.readStrongBinder();
            Parcel answer = Parcel.obtain();
            Parcel answerReply = Parcel.obtain();
            answer.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
            answer.writeInt(1);
            new SignInResponse(new ConnectionOutcome(0), new AccountResult(accountName)).writeToParcel(answer, 0);
            callbacks.transact(8, answer, answerReply, 0);
            answerReply.readException();
            answer.recycle();
            answerReply.recycle();
            return true;
        }
    }
}
