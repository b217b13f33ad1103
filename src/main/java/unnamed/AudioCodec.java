/*
 * The audio encoders a recording can use, by the names the Flutter side sends.
 */
package unnamed;

public enum AudioCodec {
    AacLc("aacLc"),
    AacEld("aacEld"),
    AacHe("aacHe"),
    Pcm16bits("pcm16bits"),
    Wav("wav");

    /** Holder for the lookup by channel name, which CodecLookup performs. */
    public static final Companion Companion = new Companion();

    public final String value;

    AudioCodec(String value) {
        this.value = value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
