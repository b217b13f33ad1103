/*
 * Tells whether a value is one that may be used; ArchiveOwnerIds checks archive owner ids.
 */
package unnamed;

public interface ValidationUtil {
    boolean isValid(String value);
}
