/*
 * Null-safe equality, as the Kotlin runtime's Intrinsics.areEqual.
 */
package unnamed;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
