/*
 * The class of the parameters of an AES-CTR-HMAC AEAD key, as the serialization registry names it; nothing reads its members.
 */
package unnamed;

public abstract class AesCtrHmacParameters {
}
