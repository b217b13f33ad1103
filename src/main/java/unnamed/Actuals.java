/*
 * Null-safe equality under the name GattNotificationTask calls it by: ObjectsUtil.equal.
 */
package unnamed;

public final class Actuals {
    public static boolean equals(Object first, Object second) {
        return ObjectsUtil.equal(first, second);
    }
}
