/*
 * Null-safe equality under the name RingHistoryRecord calls it by: ObjectsUtil.areEqual.
 */
package unnamed;

public final class NullSafe {
    public static boolean areEqual(Object first, Object second) {
        return ObjectsUtil.areEqual(first, second);
    }
}
