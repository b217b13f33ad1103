/*
 * Builds the audio focus request of a recording session: full focus gain, not accepting a
 * delayed grant.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class FocusRequests {
    private FocusRequests() {
    }

    public static AudioFocusRequest.Builder newBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder configure(AudioFocusRequest.Builder builder) {
        return NotificationChannels2.withoutDelayedFocusGain(builder);
    }
}
