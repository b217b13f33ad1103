/*
 * Builds an HMAC key from its parameters, secret bytes and id requirement, checking that they
 * agree: the bytes must have the parameters' key size, and an id requirement must be given
 * exactly when the variant prefixes outputs.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyBuilder {
    public final int kind;
    public HmacParams parameters;
    public KeyMaterial keyBytes;
    public Integer idRequirement;

    public KeyBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public HmacKey build() throws GeneralSecurityException {
        if (parameters == null || keyBytes == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if (parameters.keySize != ((ByteArrayWrapper) keyBytes.value).data.length) {
            throw new GeneralSecurityException("Key size mismatch");
        }
        boolean prefixed = parameters.variant != KeyVariant.NO_PREFIX;
        if (prefixed && idRequirement == null) {
            throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
        }
        if (!prefixed && idRequirement != null) {
            throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
        }
        return new HmacKey(parameters, keyBytes, idRequirement);
    }
}
