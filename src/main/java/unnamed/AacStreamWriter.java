/*
 * Streams AAC to a WriterListener (no file), with the sample rate, channel count and AAC profile
 * its frames are encoded with.
 */
package unnamed;

public final class AacStreamWriter implements AudioWriter {
    public final int sampleRate;
    public final int channelCount;
    public final int aacProfile;
    public final WriterListener listener;

    public AacStreamWriter(int sampleRate, int channelCount, int aacProfile, WriterListener listener) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.aacProfile = aacProfile;
        this.listener = listener;
    }
}
