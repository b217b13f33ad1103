/*
 * How an AES-SIV key marks its outputs: b (TINK) and c (CRUNCHY) put the key id in front of them,
 * d (NO_PREFIX) puts nothing.
 */
package unnamed;

public enum y6 {
    b,
    c,
    d
}
