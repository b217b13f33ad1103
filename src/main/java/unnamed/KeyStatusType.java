/*
 * Whether a key of a keyset may be used.
 */
package unnamed;

public enum KeyStatusType {
    UNKNOWN_STATUS,
    ENABLED,
    DISABLED,
    DESTROYED
}
