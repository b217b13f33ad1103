/*
 * Builds the primitive (the object that does the cryptographic work) for a key.
 */
package unnamed;

public interface PrimitiveFactory {
    Object constructPrimitive(CryptoKey key);
}
