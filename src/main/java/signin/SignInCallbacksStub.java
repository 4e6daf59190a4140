/*
 * Receives incoming Binder calls for the interface descriptor registered in the constructor and
 * reads each transaction's Parcelable arguments from the parcel. Ordinary calls must carry the
 * matching interface token. Code 8 hands its SignInResponse to the coordinator's handler as a
 * SignInResponseTask, so the response is handled on that handler's thread instead of the calling
 * Binder thread. Recognised codes end with an empty no-exception reply, and unknown codes return
 * false.
 */
package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import apiclient.SignInCoordinator;
import apiclient.SignInResponseTask;

import connection.ConnectionOutcome;

import signinapi.AccountResult;
import signinapi.ConsentResponse;
import signinapi.SignInCallbacks;
import signinapi.SignInResponse;

public class SignInCallbacksStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        // Codes above 0x00FFFFFF are Binder's reserved system transactions, which the base class
        // answers itself; if it declines, the switch below reaches default and returns false.
        if (code > 16777215) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // Ordinary calls must begin with the interface token set in the constructor, and
            // enforceInterface throws a SecurityException on a mismatch.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // This cast runs for every transaction that gets this far, so the concrete object must
        // implement SignInCallbacks.
        SignInCallbacks callbacks = (SignInCallbacks) this;
        switch (code) {
            case 3:
                ConnectionOutcome connectionOutcome = ParcelReader.readParcelable(parcel, ConnectionOutcome.CREATOR);
                AccountResult accountResult = ParcelReader.readParcelable(parcel, AccountResult.CREATOR);
                break;
            case 4:
            case 6:
                Status status = ParcelReader.readParcelable(parcel, Status.CREATOR);
                break;
            case 7:
                Status status2 = ParcelReader.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelReader.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponse signInResponse = ParcelReader.readParcelable(parcel, SignInResponse.CREATOR);
                // Code 8 also requires the object to be a SignInCoordinator, and the response is
                // posted with 0 as the task's int argument.
                SignInCoordinator coordinator = (SignInCoordinator) callbacks;
                coordinator.handler.post(new SignInResponseTask(coordinator, 0, signInResponse));
                break;
            case 9:
                ConsentResponse consentResponse = ParcelReader.readParcelable(parcel, ConsentResponse.CREATOR);
                break;
            default:
                return false;
        }
        // The reply holds only the no-exception header, because no case writes a result.
        reply.writeNoException();
        return handled;
    }

    public SignInCallbacksStub() {
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
