/*
 * Where a media item is played from: its URI and MIME type, with its DRM settings, stream keys,
 * cache key, subtitles, tag and image duration (-9223372036854775807 when unset).
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class LocalSettings {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final FixedList subtitleConfigurations;
    public final Object tag;
    public final long imageDurationMs;

    public LocalSettings(Uri uri, String mimeType, Object drmConfiguration, List streamKeys, String customCacheKey, FixedList subtitleConfigurations, Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.tag = tag;
        this.imageDurationMs = imageDurationMs;
    }
}
