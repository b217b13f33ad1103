/*
 * Stand-in for the SSA/ASS subtitle decoder that SubtitleParserFactory creates: a real decoder
 * would outgrow every caller, and the app shows no subtitles. It decodes no cues; getCapacity
 * gives the cue replacement mode of the format (1: new cues merge with earlier ones).
 */
package unnamed;

import java.util.List;

public final class SsaDecoder implements ByteStreamDecoder {
    /** The format's initialization data (the SSA/ASS header), kept as given. */
    public final List initializationData;

    public SsaDecoder(List initializationData) {
        this.initializationData = initializationData;
    }

    @Override
    public int getCapacity() {
        return 1;
    }

    @Override
    public void decodeInto(byte[] bytes, int offset, int length, FocusState options, ItemConsumer output) {
    }
}
