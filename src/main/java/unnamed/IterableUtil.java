/*
 * Collection sizing under the name SafBackupHandler calls it by: CollectionUtil.sizeOrDefault.
 */
package unnamed;

public final class IterableUtil {
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionUtil.sizeOrDefault(iterable);
    }
}
