/*
 * The platform Spatializer (API 32 and up; spatializer is null below), and whether it can
 * spatialize at all. canBeSpatialized asks it about a format's channel layout as 16-bit PCM under
 * the given audio attributes.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;

public final class SpatializerHelper {
    public final Object spatializer;
    public final boolean isSpatializationSupported;

    public SpatializerHelper(AudioManager audioManager) {
        if (Util.sdkInt >= 32 && audioManager != null) {
            Spatializer platformSpatializer = audioManager.getSpatializer();
            this.spatializer = platformSpatializer;
            this.isSpatializationSupported = platformSpatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
        } else {
            this.spatializer = null;
            this.isSpatializationSupported = false;
        }
    }

    public boolean canBeSpatialized(PlaybackAudioAttributes audioAttributes, Format format) {
        // Dolby Atmos in E-AC3 with 16 channels is laid out as 12 speakers.
        int channelCount = "audio/eac3-joc".equals(format.sampleMimeType) && format.channelCount == 16 ? 12 : format.channelCount;
        int channelConfig = channelMask(channelCount);
        if (channelConfig == AudioFormat.CHANNEL_INVALID) {
            return false;
        }
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(channelConfig)
                .build();
        return ((Spatializer) this.spatializer).canBeSpatialized((AudioAttributes) audioAttributes.getPlatformWrapper().audioAttributes, audioFormat);
    }

    // The output channel mask for a channel count, or CHANNEL_INVALID for one with no layout.
    public static int channelMask(int channelCount) {
        switch (channelCount) {
            case 1:
                return AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return AudioFormat.CHANNEL_OUT_STEREO;
            case 3:
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            case 12:
                return AudioFormat.CHANNEL_OUT_7POINT1POINT4;
            default:
                return AudioFormat.CHANNEL_INVALID;
        }
    }
}
