/*
 * Stand-in for the Play services client library (not served): receives the sign-in service's
 * answers and hands each response, on its handler's thread, to the listener of the client that
 * signs in.
 */
package apiclient;

import android.os.Handler;
import android.os.Looper;

import signin.SignInCallbacksStub;
import signinapi.SignInCallbacks;
import signinapi.SignInResponse;

public class SignInCoordinator extends SignInCallbacksStub implements SignInCallbacks {
    public interface ResponseListener {
        void onSignInResponse(SignInResponse response);
    }

    public final Handler handler;
    private final ResponseListener listener;

    public SignInCoordinator(Looper looper, ResponseListener listener) {
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    void handleSignInResponse(SignInResponse response) {
        listener.onSignInResponse(response);
    }
}
