/*
 * Stand-in for the Play services sign-in API (not served): the callbacks through which the sign-in
 * service answers; signin.SignInCallbacksStub reads their transactions.
 */
package signinapi;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
}
