/*
 * Generates key data for a key template through the key manager registered for its type URL. No
 * key manager is registered in this app, so every request is refused.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class Registry {
    private Registry() {
    }

    public static KeyData newKeyData(KeyTemplate keyTemplate) throws GeneralSecurityException {
        throw new GeneralSecurityException("No key manager found for key type " + keyTemplate.typeUrl);
    }
}
