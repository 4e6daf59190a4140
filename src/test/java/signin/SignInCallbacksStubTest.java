/*
 * Checks the sign-in binder served by PlayServicesHost and the SignInCoordinator binder that
 * receives its answer. One test writes a request parcel by hand, with the coordinator as callback,
 * and sees the response arrive only after the main looper runs. The other sends an unhandled code
 * straight to the coordinator.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Parcel;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import apiclient.SignInCoordinator;
import host.PlayServicesHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signinapi.SignInResponse;

@RunWith(RobolectricTestRunner.class)
public class SignInCallbacksStubTest {
    final List<SignInResponse> responses = new ArrayList<>();
    /**
     * The coordinator posts each response to the main looper and passes it to responses::add, so
     * the list fills only when that looper is idled.
     */
    final SignInCoordinator coordinator = new SignInCoordinator(Looper.getMainLooper(), responses::add);

    @Test
    public void signInResponseReachesTheCoordinatorOnItsHandler() throws Exception {
        Parcel request = Parcel.obtain();
        // Token, account name and callback binder are read back in the order written, so the
        // service finds the coordinator last.
        request.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInService");
        request.writeString("lecteur@example.com");
        request.writeStrongBinder(coordinator);
        // Code 1 with no reply parcel, since the answer returns through the coordinator instead.
        new PlayServicesHost.SignInService().transact(1, request, null, 0);
        assertTrue(responses.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, responses.size());
        assertEquals("lecteur@example.com", responses.get(0).account.accountName);
        assertEquals(0, responses.get(0).outcome.statusCode);
    }

    @Test
    public void unknownTransactionIsRefused() throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        Parcel reply = Parcel.obtain();
        // Code 42 is not handled, so transact returns false and leaves the reply empty.
        assertFalse(coordinator.transact(42, data, reply, 0));
        assertEquals(0, reply.dataSize());
    }
}
