/*
 * Stand-in for an unserved HPKE library: a KEM of RFC 9180.
 */
package core;

import java.security.GeneralSecurityException;

public interface KeyEncapsulationMechanism {
    EncapsulatedKey encapsulate(byte[] recipientPublicKey) throws GeneralSecurityException;

    byte[] getKemId() throws GeneralSecurityException;
}
