/*
 * AudioTrack calls made through their own class on newer platform levels.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackCompat {
    private AudioTrackCompat() {
    }

    // The track's buffer size in frames (API 24 and up).
    public static int bufferCapacityInFrames(AudioTrack audioTrack) {
        return audioTrack.getBufferCapacityInFrames();
    }
}
