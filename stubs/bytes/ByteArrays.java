/*
 * Stand-in for an unserved byte-array helper library.
 */
package bytes;

import java.io.ByteArrayOutputStream;

public final class ByteArrays {
    private ByteArrays() {
    }

    public static byte[] concat(byte[]... arrays) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            output.write(array, 0, array.length);
        }
        return output.toByteArray();
    }
}
