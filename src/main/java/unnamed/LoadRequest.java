/*
 * One representation of a media stream: its format, the base URLs it is served from (the first is
 * the main one) and the cache key its data is stored under, if one is set.
 */
package unnamed;

import java.util.List;

public final class LoadRequest {
    public final MediaFormat2 format;
    public final List baseUrls;
    public final String cacheKey;

    public LoadRequest(MediaFormat2 format, List baseUrls, String cacheKey) {
        this.format = format;
        this.baseUrls = baseUrls;
        this.cacheKey = cacheKey;
    }

    public final String getCacheKey() {
        return this.cacheKey;
    }
}
