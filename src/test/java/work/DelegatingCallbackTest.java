/*
 * Exercises DelegatingCallback, whose constructor takes an int kind and sometimes an argument that
 * sets its behaviour. With a KeyDerivation it encapsulates to an X25519 key and reports a KEM id,
 * and with a MatchTarget its test scores header rules. With a Context or EventListener, accept
 * hands that object to the given holder or source. Kinds 1 and 2 alone fill target, with a
 * WeakHashMap or a main-looper Handler.
 */
package work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.common.primitives.Bytes;
import com.google.crypto.tink.subtle.X25519;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import core.EncapsulatedKey;
import core.EventListener;
import core.KeyDerivation;
import core.MatchRule;
import core.MatchTarget;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelegatingCallbackTest {
    /**
     * HmacSHA256 with its two-byte id, the only derivation here for which getKemId returns a
     * value.
     */
    static final KeyDerivation HKDF_SHA256 = new KeyDerivation("HmacSHA256", new byte[]{0, 1});

    static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void encapsulatedSecretIsTheOneTheRecipientDerivesAsInRfc9180() throws Exception {
        byte[] recipientPrivate = X25519.generatePrivateKey();
        byte[] recipientPublic = X25519.publicFromPrivate(recipientPrivate);
        EncapsulatedKey key = new DelegatingCallback(0, HKDF_SHA256).encapsulate(recipientPublic);

        // The recipient recomputes the X25519 shared value from its private key and the sender's
        // encapsulated public key.
        byte[] dh = X25519.computeSharedSecret(recipientPrivate, key.getEncapsulatedKey());
        // The suite id is "KEM" followed by the two-byte KEM id that getKemId returns for this
        // derivation.
        byte[] suiteId = Bytes.concat(bytes("KEM"), new byte[]{0x00, 0x20});
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(new byte[32], "HmacSHA256"));
        // Labeled extract: an HMAC over "HPKE-v1", the suite id, the label and the Diffie-Hellman
        // output yields the pseudorandom key.
        byte[] prk = mac.doFinal(Bytes.concat(bytes("HPKE-v1"), suiteId, bytes("eae_prk"), dh));
        mac.init(new SecretKeySpec(prk, "HmacSHA256"));
        // Labeled expand for one block: the length 32 as two bytes, version, suite id, label, then
        // encapsulated key and recipient key as context, then counter byte 1. A SHA-256 block is
        // exactly 32 bytes, so one block suffices.
        byte[] sharedSecret = mac.doFinal(Bytes.concat(new byte[]{0, 32}, bytes("HPKE-v1"), suiteId,
                bytes("shared_secret"), key.getEncapsulatedKey(), recipientPublic, new byte[]{1}));
        assertArrayEquals(sharedSecret, key.getSharedSecret());
    }

    @Test
    public void kemIdIsGivenOnlyForTheSupportedKdf() throws Exception {
        assertArrayEquals(new byte[]{0x00, 0x20}, new DelegatingCallback(0, HKDF_SHA256).getKemId());
        DelegatingCallback sha384 = new DelegatingCallback(0, new KeyDerivation("HmacSHA384", new byte[]{0, 2}));
        // With an HmacSHA384 derivation there is no KEM id, so getKemId throws.
        assertThrows(GeneralSecurityException.class, sha384::getKemId);
    }

    @Test
    public void ruleMatchesByNameOrCanonicalNameAndValue() {
        DelegatingCallback filter = new DelegatingCallback(0, new MatchTarget("Content-Type", "text/html"));
        // test returns 1 on a match and 0 otherwise; "contenttype" matching "Content-Type" shows
        // the name also matches in canonical form, and the value is a regular expression tried
        // against text/html.
        assertEquals(1, filter.test(new MatchRule("Content-Type", "text/.*")));
        assertEquals(1, filter.test(new MatchRule("contenttype", "text/.*")));
        assertEquals(0, filter.test(new MatchRule("accept", "text/.*")));
        assertEquals(0, filter.test(new MatchRule("Content-Type", "image/.*")));
    }

    @Test
    public void acceptBindsTheContextOrAddsTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> got = new ArrayList<>();
        // The cast chooses which functional interface accept receives; kind 3 hands its Context to
        // a ContextHolder, and kind 4 hands its listener to an EventSource.
        new DelegatingCallback(3, context).accept((core.ContextHolder) got::add);
        EventListener listener = new EventListener() { };
        new DelegatingCallback(4, listener).accept((core.EventSource) got::add);
        // The order in got shows both accept calls ran synchronously, one after the other.
        assertSame(context, got.get(0));
        assertSame(listener, got.get(1));
    }

    @Test
    public void kindOneKeepsAMapOtherKindsAnAsynchronousMainHandler() throws Exception {
        assertTrue(new DelegatingCallback(1).target instanceof WeakHashMap);
        Handler handler = (Handler) new DelegatingCallback(2).target;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain(handler);
        // An asynchronous Handler marks every message it sends as asynchronous; the looper is
        // never idled, so the message is never handled.
        handler.sendMessage(message);
        assertTrue(message.isAsynchronous());
    }
}
