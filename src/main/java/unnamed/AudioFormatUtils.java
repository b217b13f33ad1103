/*
 * Fits an audio MediaFormat to what a codec reports it can handle, and builds an AudioConfig from
 * a format's values. adjustFormatToCodec edits the format in place: bit rate, sample rate and
 * channel count in that order. It then asks the codec again whether the result is supported.
 * clampToRange is the bounding helper it uses. buildAudioConfig is separate and reads the
 * negotiated values back out.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Range;

/**
 * A utility class to adjust an audio format to fit the capabilities of a codec.
 */
public abstract class AudioFormatUtils {

    /**
     * Check the format against the {@code capabilities} and adjust if necessary.
     */
    public static boolean adjustFormatToCodec(MediaCodecInfo.CodecCapabilities capabilities,
                                       MediaFormat format) {
        // A supported format is returned unchanged, with no keys touched.
        if (capabilities.isFormatSupported(format)) {
            return true;
        } else {
            // If the codec gives no audio capabilities, nothing is changed and the recheck below
            // returns the original answer.
            MediaCodecInfo.AudioCapabilities audioCapabilities = capabilities.getAudioCapabilities();
            if (audioCapabilities != null) {

                // The format must already hold "bitrate", "sample-rate" and "channel-count",
                // because each is read with getInteger and no default.
                format.setInteger(
                        "bitrate",
                        clampToRange(audioCapabilities.getBitrateRange(),
                                format.getInteger("bitrate")));
                // Pick a supported sample rate.
                if (audioCapabilities.getSupportedSampleRates() != null) {
                    // The choice among supported rates is left to SampleRates.pick, given the
                    // current rate.
                    int[] rates = audioCapabilities.getSupportedSampleRates();
                    format.setInteger("sample-rate", SampleRates.pick(format.getInteger("sample-rate"), rates));
                }

                // Clamp the channel count to the supported range.
                format.setInteger(
                        "channel-count",
                        clampToRange(
                                new Range<>(1, audioCapabilities.getMaxInputChannelCount()),
                                format.getInteger("channel-count")));
            }

            // The format keeps the adjusted values even when this returns false.
            return capabilities.isFormatSupported(format);
        }
    }

    /**
     * Bounds value to the inclusive range [lower, upper].
     */
    public static int clampToRange(Range<Integer> range, int value) {

        // Lower bound checked first. With [8000, 320000]: 4000 gives 8000, 500000 gives 320000 and
        // 64000 is returned as is.
        return range.getLower() > value
                ? range.getLower()
                : (range.getUpper() < value ? range.getUpper() : value);
    }

    /**
     * Sample rate and channel count must be present in mediaFormat. Bit rate is optional.
     */
    public static AudioConfig buildAudioConfig(
            AudioConfig sourceAudioConfig, MediaFormat mediaFormat) {

        int sampleRate = mediaFormat.getInteger("sample-rate");
        int channelCount = mediaFormat.getInteger("channel-count");

        // When the format has no "bitrate" key, the source config's bitrate is kept. The null and
        // 1048547 arguments are passed through unchanged to copyWith.
        return AudioConfig.copyWith(sourceAudioConfig,
                mediaFormat.containsKey("bitrate") ?
                        mediaFormat.getInteger("bitrate") : sourceAudioConfig.bitRate,
                sampleRate,
                channelCount, null, 1048547);

    }
}
