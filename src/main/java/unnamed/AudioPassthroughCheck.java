/*
 * The shared audio configuration a SpatializationPredicate reads under lock: whether filtering by
 * the device's channel capabilities is enabled, whether spatialization is already marked
 * supported, the spatializer and the audio attributes of playback.
 */
package unnamed;

public final class AudioPassthroughCheck {
    public final Object lock = new Object();
    public Configuration configuration;
    public boolean spatializationSupported;
    public SpatializerHelper spatializer;
    public PlaybackAudioAttributes audioAttributes;

    // The selection settings that the check depends on.
    public static final class Configuration {
        public final boolean enabled;

        public Configuration(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public AudioPassthroughCheck(Configuration configuration, SpatializerHelper spatializer, PlaybackAudioAttributes audioAttributes) {
        this.configuration = configuration;
        this.spatializer = spatializer;
        this.audioAttributes = audioAttributes;
    }
}
