/*
 * Decides whether an audio Format may be selected, reading shared audio configuration under its
 * lock. Nothing is filtered unless the configuration is enabled and spatialization is not already
 * marked supported. In that case, formats with more than two channels pass only if they are Dolby
 * formats on a device without a usable spatializer, or if the platform Spatializer is available,
 * enabled and able to spatialize the format with the current audio attributes.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializationPredicate implements Predicate {

    public final AudioPassthroughCheck config;

    public SpatializationPredicate(AudioPassthroughCheck config) {
        this.config = config;
    }

    @Override
    public final boolean apply(Object obj) {
        AudioPassthroughCheck config = this.config;
        Format format = (Format) obj;
        boolean accepted;
        // Holding config.lock keeps the enabled flag, the spatializer and the audio attributes
        // consistent for the whole decision.
        synchronized (config.lock) {
            accepted = true;
            if (config.configuration.enabled && !config.spatializationSupported) {
                // Mono and stereo always pass. For example, six-channel audio/eac3 on API 31
                // passes as Dolby without a spatializer, while six-channel audio/opus on API 31 is
                // rejected.
                if (format.channelCount > 2) {
                    String mimeType = format.sampleMimeType;
                    boolean dolbyAudio;
                    if (mimeType != null) {
                        switch (mimeType) {
                            case "audio/ac4":
                            case "audio/ac3":
                            case "audio/eac3":
                            case "audio/eac3-joc":
                                dolbyAudio = true;
                                break;
                            default:
                                dolbyAudio = false;
                                break;
                        }
                    } else {
                        dolbyAudio = false;
                    }
                    // Dolby multichannel audio is accepted when the device cannot spatialize
                    boolean dolbyWithoutSpatializer = dolbyAudio
                            && (Util.sdkInt < 32 || config.spatializer == null || !config.spatializer.isSpatializationSupported);
                    if (!dolbyWithoutSpatializer) {
                        SpatializerHelper spatializer = config.spatializer;
                        // The API 32 check comes first, so the Spatializer casts and calls after
                        // it run only on API 32 or higher.
                        if (Util.sdkInt < 32 || spatializer == null || !spatializer.isSpatializationSupported
                                || !((Spatializer) spatializer.spatializer).isAvailable()
                                || !((Spatializer) config.spatializer.spatializer).isEnabled()
                                || !config.spatializer.canBeSpatialized(config.audioAttributes, format)) {
                            accepted = false;
                        }
                    }
                }
            }
        }
        return accepted;
    }
}
