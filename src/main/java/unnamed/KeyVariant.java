/*
 * How a key marks its outputs: TINK and CRUNCHY prefix them with the key id, LEGACY as CRUNCHY
 * with an extra byte signed, NO_PREFIX not at all.
 */
package unnamed;

public enum KeyVariant {
    TINK,
    CRUNCHY,
    LEGACY,
    NO_PREFIX
}
