/*
 * Finds the audio codec a channel name stands for.
 */
package unnamed;

public final class CodecLookup {
    private CodecLookup() {
    }

    /** The codec whose channel name equals the argument, or null for an unknown or null name. */
    public static AudioCodec find(String name) {
        for (AudioCodec codec : AudioCodec.values()) {
            if (codec.value.equals(name)) {
                return codec;
            }
        }
        return null;
    }
}
