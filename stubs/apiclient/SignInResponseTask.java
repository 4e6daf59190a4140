/*
 * Stand-in for the Play services client library (not served): hands a sign-in response to the
 * coordinator (kind 0, the one the library's code builds).
 */
package apiclient;

import signinapi.SignInResponse;

public final class SignInResponseTask implements Runnable {
    private final SignInCoordinator coordinator;
    private final SignInResponse response;

    public SignInResponseTask(SignInCoordinator coordinator, int kind, SignInResponse response) {
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public void run() {
        coordinator.handleSignInResponse(response);
    }
}
