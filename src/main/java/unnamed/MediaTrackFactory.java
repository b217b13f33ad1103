package unnamed;

import android.media.MediaFormat;

import java.io.IOException;
import java.util.Objects;

/** Base class for factories that create media track readers. */
public abstract class MediaTrackFactory {
    public abstract AudioWriter createReader(
            MediaFormat mediaFormat, String mime, WriterListener randomAccessSource)
            throws IOException, IllegalAccessException;

    /** The MIME type of the format the factory writes: getName. */
    public String mimeType() {
        return getName();
    }

    public abstract String getName();

    public abstract MediaFormat createMediaFormat(AudioConfig track);

    public boolean supportsFormat(AudioConfig track) {
        Objects.requireNonNull(track);
        return false;
    }

    public EncoderCapabilities getCapabilities(AudioConfig track) {
        Objects.requireNonNull(track);
        return null;
    }
}
