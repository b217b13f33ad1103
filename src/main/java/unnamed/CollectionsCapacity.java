/*
 * Initial capacity for a hash set or map that is to hold a given number of entries without
 * growing under the default load factor of 0.75.
 */
package unnamed;

public abstract class CollectionsCapacity {
    public static int capacity(int expectedSize) {
        if (expectedSize < 3) {
            if (expectedSize < 0) {
                throw new IllegalArgumentException("expectedSize cannot be negative but was: " + expectedSize);
            }
            return expectedSize + 1;
        }
        // 1 << 30 is the largest power of two an int table can have.
        if (expectedSize < 1073741824) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
