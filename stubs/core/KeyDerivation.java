/*
 * Stand-in for an unserved HPKE library: HKDF (RFC 5869) over the JDK's HMAC, with its HPKE KDF id.
 */
package core;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class KeyDerivation {
    public final String macAlgorithm;
    private final byte[] id;

    public KeyDerivation(String macAlgorithm, byte[] id) {
        this.macAlgorithm = macAlgorithm;
        this.id = id;
    }

    public byte[] getId() {
        return id.clone();
    }

    /** HKDF-Extract; a null salt is a string of zeros as long as the MAC. */
    public byte[] extract(byte[] inputKeyMaterial, byte[] salt) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(new SecretKeySpec(salt != null ? salt : new byte[mac.getMacLength()], macAlgorithm));
        return mac.doFinal(inputKeyMaterial);
    }

    /** HKDF-Expand to length bytes. */
    public byte[] expand(byte[] pseudoRandomKey, byte[] info, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(new SecretKeySpec(pseudoRandomKey, macAlgorithm));
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] block = new byte[0];
        for (int counter = 1; output.size() < length; counter++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            output.write(block, 0, Math.min(block.length, length - output.size()));
        }
        return output.toByteArray();
    }
}
