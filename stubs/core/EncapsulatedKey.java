/*
 * Stand-in for an unserved HPKE library: the outcome of a KEM encapsulation, the shared secret and
 * the encapsulated key to send to the recipient.
 */
package core;

public final class EncapsulatedKey {
    private final byte[] sharedSecret;
    private final byte[] encapsulatedKey;

    public EncapsulatedKey(byte[] sharedSecret, byte[] encapsulatedKey) {
        this.sharedSecret = sharedSecret;
        this.encapsulatedKey = encapsulatedKey;
    }

    public byte[] getSharedSecret() {
        return sharedSecret;
    }

    public byte[] getEncapsulatedKey() {
        return encapsulatedKey;
    }
}
