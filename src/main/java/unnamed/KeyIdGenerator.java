/*
 * nextId is a random positive key id (KeyHelpers.randomKeyId) drawn when the class loads.
 */
package unnamed;

public final class KeyIdGenerator {
    public static final int nextId = KeyHelpers.randomKeyId();

    private KeyIdGenerator() {
    }
}
