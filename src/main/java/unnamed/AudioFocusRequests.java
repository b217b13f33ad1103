/*
 * The audio focus request builder steps under the names PcmPlaybackPlayer calls them by;
 * NotificationChannels2 does the work.
 */
package unnamed;

import android.media.AudioFocusRequest;

public final class AudioFocusRequests {
    public static AudioFocusRequest.Builder builder() {
        return NotificationChannels2.newAudioFocusRequestBuilder();
    }

    public static AudioFocusRequest.Builder applyOptions(AudioFocusRequest.Builder builder) {
        return NotificationChannels2.withoutDelayedFocusGain(builder);
    }

    public static AudioFocusRequest.Builder applyFlags(AudioFocusRequest.Builder builder) {
        return NotificationChannels2.withPauseWhenDucked(builder);
    }
}
