/*
 * The media format that writes a codec: the AAC variants share the AAC format, raw PCM its own,
 * and WAV the framed raw format.
 */
package unnamed;

public final class CodecMapper {
    private CodecMapper() {
    }

    public static MediaTrackFactory forCodec(AudioCodec codec) {
        switch (codec) {
            case AacLc:
            case AacEld:
            case AacHe:
                return new AudioFormatFactory(0);
            case Pcm16bits:
                return new AudioFormatFactory(1);
            default:
                return new AudioFormatFactory(2);
        }
    }
}
