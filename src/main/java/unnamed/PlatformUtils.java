/*
 * Platform helpers: a fixed-width hex formatter and a lookup of PlatformInfo in a shared one-entry
 * cache.
 */
package unnamed;

import android.util.LruCache;

public abstract class PlatformUtils {
    public static LruCache sharedCache;

    public static String formatHex(int i) {
        // The int is converted to bytes, resized to exactly 4 bytes, then printed as hex.
        String hexString = ByteUtils.toHexString(ByteUtils.resize(4, ByteUtils.toBytes(i)));
        return hexString;
    }

    // formatHex under the name DorreDelegate calls it by
    public static String toWordHex(int i) {
        return formatHex(i);
    }

    public static synchronized PlatformInfo getInstance() {
        synchronized (PlatformUtils.class) {
            CacheKey cacheKey = new CacheKey();
            // The cache is created lazily, with capacity 1, while holding the class lock.
            if (sharedCache == null) {
                sharedCache = new LruCache(1);
            }
            PlatformInfo platformInfo = (PlatformInfo) sharedCache.get(cacheKey);
            if (platformInfo != null) {
                return platformInfo;
            }
            // Returns null when the cache has no entry for the key.
            return null;
        }
    }
}
