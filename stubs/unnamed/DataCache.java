/*
 * Stand-in for the lefu scale SDK's DFU file cache (the SDK is not served by any registry): the
 * firmware files found for an update, by part name, and their total size in bytes.
 */
package unnamed;

import java.util.HashMap;

public abstract class DataCache {
    public static final HashMap dfuList = new HashMap();
    public static long fileSize;
}
