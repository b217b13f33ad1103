/*
 * An HMAC key: its parameters, secret bytes and optional id requirement.
 */
package unnamed;

public final class HmacKey extends CryptoKey {
    public final HmacParams parameters;
    public final KeyMaterial keyBytes;
    public final Integer idRequirement;

    public HmacKey(HmacParams parameters, KeyMaterial keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }
}
