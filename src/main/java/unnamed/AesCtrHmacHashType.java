/*
 * The hash that an AES-CTR-HMAC key's HMAC uses.
 */
package unnamed;

public enum AesCtrHmacHashType {
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
