/*
 * Makes subtitle decoders for the formats it supports. getOutputKind (also read as
 * getCueReplacementMode) tells how a new sample's cues relate to earlier ones: 1 merges them, 2
 * replaces them.
 */
package unnamed;

public interface CueDecoderFactory {
    boolean supportsFormat(MediaFormat2 format);

    ByteStreamDecoder createDecoder(MediaFormat2 format);

    int getOutputKind(MediaFormat2 format);

    default int getCueReplacementMode(MediaFormat2 format) {
        return getOutputKind(format);
    }
}
