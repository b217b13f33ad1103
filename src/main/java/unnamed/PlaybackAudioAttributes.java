/*
 * How audio is meant to be played (content type, flags, usage). getPlatformWrapper gives the
 * platform AudioAttributes built from them, made once.
 */
package unnamed;

import android.media.AudioAttributes;

public final class PlaybackAudioAttributes {
    public final int contentType;
    public final int flags;
    public final int usage;
    public PlatformWrapper platformWrapper;

    // Holds the platform AudioAttributes.
    public static final class PlatformWrapper {
        public final Object audioAttributes;

        public PlatformWrapper(AudioAttributes audioAttributes) {
            this.audioAttributes = audioAttributes;
        }
    }

    public PlaybackAudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    public PlatformWrapper getPlatformWrapper() {
        if (this.platformWrapper == null) {
            this.platformWrapper = new PlatformWrapper(new AudioAttributes.Builder()
                    .setContentType(this.contentType)
                    .setFlags(this.flags)
                    .setUsage(this.usage)
                    .build());
        }
        return this.platformWrapper;
    }
}
