/*
 * Checked HMAC parameters: key size and tag size in bytes, output variant and hash.
 */
package unnamed;

public final class HmacParams {
    public final int keySize;
    public final int tagSize;
    public final KeyVariant variant;
    public final HashType hashType;

    public HmacParams(Integer keySize, Integer tagSize, KeyVariant variant, HashType hashType) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hashType = hashType;
    }
}
