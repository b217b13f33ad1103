/*
 * A key that passed the builder's checks.
 */
package unnamed;

public final class KeyHandle {
}
