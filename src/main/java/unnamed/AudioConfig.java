/*
 * The settings of one recording: output path (null for a stream), encoder, bit rate, sample rate
 * and channel count, input device, the audio effects, and the Android options for the legacy
 * recorder, Bluetooth SCO, speakerphone, the audio manager mode and focus handling.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioConfig {
    public final String path;
    public final AudioCodec codec;
    public final int bitRate;
    public final int sampleRate;
    public final int channelCount;
    public final AudioDeviceInfo deviceInfo;
    public final boolean autoGainControl;
    public final boolean echoCanceler;
    public final boolean noiseSuppressor;
    public final boolean legacy;
    public final boolean manageBluetooth;
    public final boolean speakerphone;
    public final int audioManagerMode;
    public final FocusGain audioInterruption;

    public AudioConfig(String path, AudioCodec codec, int bitRate, int sampleRate, int channelCount,
                       AudioDeviceInfo deviceInfo, boolean autoGainControl, boolean echoCanceler,
                       boolean noiseSuppressor, boolean legacy, boolean manageBluetooth, boolean speakerphone,
                       int audioManagerMode, FocusGain audioInterruption) {
        this.path = path;
        this.codec = codec;
        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.deviceInfo = deviceInfo;
        this.autoGainControl = autoGainControl;
        this.echoCanceler = echoCanceler;
        this.noiseSuppressor = noiseSuppressor;
        this.legacy = legacy;
        this.manageBluetooth = manageBluetooth;
        this.speakerphone = speakerphone;
        this.audioManagerMode = audioManagerMode;
        this.audioInterruption = audioInterruption;
    }

    /**
     * A copy of source with the bit rate, sample rate, channel count and device replaced. A set
     * bit of mask keeps source's value instead: bit 2 the bit rate, 3 the sample rate, 4 the
     * channel count and 5 the device.
     */
    public static AudioConfig copyWith(AudioConfig source, int bitRate, int sampleRate, int channelCount,
                                       AudioDeviceInfo deviceInfo, int mask) {
        return new AudioConfig(source.path, source.codec,
                (mask & 4) != 0 ? source.bitRate : bitRate,
                (mask & 8) != 0 ? source.sampleRate : sampleRate,
                (mask & 16) != 0 ? source.channelCount : channelCount,
                (mask & 32) != 0 ? source.deviceInfo : deviceInfo,
                source.autoGainControl, source.echoCanceler, source.noiseSuppressor, source.legacy,
                source.manageBluetooth, source.speakerphone, source.audioManagerMode, source.audioInterruption);
    }
}
