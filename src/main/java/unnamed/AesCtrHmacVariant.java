/*
 * How a key of this type marks its outputs: TINK and CRUNCHY put the key id in front of them,
 * NO_PREFIX puts nothing.
 */
package unnamed;

public enum AesCtrHmacVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
