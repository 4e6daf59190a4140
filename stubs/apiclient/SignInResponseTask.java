/*
 * Stand-in for the Play services client library (not served): hands a sign-in response to the
 * coordinator (kind 0).
 */
package apiclient;

import signinapi.SignInResponse;

public final class SignInResponseTask implements Runnable {
    private final SignInCoordinator coordinator;
    private final int kind;
    private final SignInResponse response;

    public SignInResponseTask(SignInCoordinator coordinator, int kind, SignInResponse response) {
        this.coordinator = coordinator;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public void run() {
        if (kind == 0) {
            coordinator.handleSignInResponse(response);
        }
    }
}
