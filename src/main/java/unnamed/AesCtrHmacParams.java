/*
 * Parameters of an AES-CTR-HMAC key: the two key sizes in bytes and the output variant.
 */
package unnamed;

public final class AesCtrHmacParams {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final KeyVariant variant;

    public AesCtrHmacParams(int aesKeySize, int hmacKeySize, KeyVariant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.variant = variant;
    }
}
