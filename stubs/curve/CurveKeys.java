/*
 * Stand-in for an unserved curve library: X25519 keys and key agreement, handed on to Tink.
 */
package curve;

import com.google.crypto.tink.subtle.X25519;

import java.security.InvalidKeyException;

public final class CurveKeys {
    private CurveKeys() {
    }

    public static byte[] generatePrivateKey() {
        return X25519.generatePrivateKey();
    }

    public static byte[] computeSharedSecret(byte[] privateKey, byte[] peerPublicKey) throws InvalidKeyException {
        return X25519.computeSharedSecret(privateKey, peerPublicKey);
    }

    public static byte[] publicKeyFromPrivate(byte[] privateKey) throws InvalidKeyException {
        return X25519.publicFromPrivate(privateKey);
    }
}
