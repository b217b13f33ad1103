package unnamed;

import android.media.MediaFormat;

import java.io.IOException;
import java.util.Objects;

/** Base class for factories that create media track readers. */
public abstract class MediaTrackFactory {
    public abstract TrackReader createReader(
            MediaFormat mediaFormat, String mime, ReaderSource randomAccessSource)
            throws IOException, IllegalAccessException;

    public abstract String getName();

    public abstract MediaFormat createMediaFormat(MediaTrack track);

    public boolean supportsFormat(MediaTrack track) {
        Objects.requireNonNull(track);
        return false;
    }

    public TrackCapabilities getCapabilities(MediaTrack track) {
        Objects.requireNonNull(track);
        return null;
    }
}
