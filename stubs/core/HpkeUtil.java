/*
 * Stand-in for an unserved HPKE library: the identifiers and labels of RFC 9180 for DHKEM(X25519,
 * HKDF-SHA256).
 */
package core;

import com.google.crypto.tink.subtle.Bytes;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

public final class HpkeUtil {
    public static final byte[] kemId = {0x00, 0x20};
    public static final byte[] supportedKdfId = {0x00, 0x01};
    public static final byte[] kemLabel = "KEM".getBytes(StandardCharsets.UTF_8);
    public static final byte[] versionLabel = "HPKE-v1".getBytes(StandardCharsets.UTF_8);

    private HpkeUtil() {
    }

    /**
     * The info of a labeled expand: the output length in two bytes, the version label, the suite
     * id, the label and the info.
     */
    public static byte[] labeledInfo(String label, byte[] info, byte[] suiteId, int length) throws GeneralSecurityException {
        return Bytes.concat(new byte[]{(byte) (length >> 8), (byte) length}, versionLabel, suiteId,
                label.getBytes(StandardCharsets.UTF_8), info);
    }
}
