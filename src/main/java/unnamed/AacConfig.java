/*
 * What an AAC audio specific config describes: the sample rate, the channel count and the codecs
 * string (mp4a.40. followed by the object type).
 */
package unnamed;

public final class AacConfig {
    public final int sampleRate;
    public final int channelCount;
    public final String codecs;

    public AacConfig(int sampleRate, int channelCount, String codecs) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
