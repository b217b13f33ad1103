/*
 * The encoder of one recording: the recording's settings and the MediaFormat it encodes to.
 */
package unnamed;

import android.media.MediaFormat;

public final class RecordEncoder {
    public final AudioConfig config;
    public final MediaFormat format;

    public RecordEncoder(AudioConfig config, MediaFormat format) {
        this.config = config;
        this.format = format;
    }
}
