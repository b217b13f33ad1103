/*
 * Deletes the web storage data of the WebStorage instance (or the listener's) known by its
 * identifier.
 */
package unnamed;

public interface WebStorageApi {
    void deleteData(long identifier, Object target);
}
