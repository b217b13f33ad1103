/*
 * Shared failure paths of generated code, and a small function object whose role its kind picks
 * (kind 12 is the key parser that AesSivParameters registers).
 */
package unnamed;

public final class SyntheticFunctions {
    public final int kind;

    public SyntheticFunctions(int kind) {
        this.kind = kind;
    }

    /** A list asked to grow past the largest int capacity; the doubled size wrapped around. */
    public static void onCapacityOverflow() {
        throw new OutOfMemoryError("Required array size too large");
    }

    /** A generated switch met a case it has no branch for. */
    public static void onUnhandledCase() {
        throw new UnsupportedOperationException();
    }
}
