/*
 * What a codec is created and configured from: the codec's name, the track format, the platform
 * media format, and the output surface and crypto (either may be null).
 */
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecRequest {
    public final Info info;
    public final MediaFormat2 format;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecRequest(Info info, MediaFormat2 format, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
        this.info = info;
        this.format = format;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
    }

    // The codec chosen for the track.
    public static final class Info {
        public final String name;

        public Info(String name) {
            this.name = name;
        }
    }
}
