/*
 * Turns a serialized key into a key object.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface SerializedKeyParser {
    CryptoKey parseKey(SerializedKey serialization) throws GeneralSecurityException;
}
