/*
 * How an AES-SIV key marks its outputs: TINK and CRUNCHY put the key id in front of them,
 * NO_PREFIX puts nothing.
 */
package unnamed;

public enum AesSivVariant {
    TINK,
    CRUNCHY,
    NO_PREFIX
}
