/*
 * Stand-in for the tx3g (3GPP timed text) subtitle decoder that SubtitleParserFactory creates: a
 * real decoder would outgrow every caller, and the app shows no subtitles. It decodes no cues;
 * getCapacity gives the cue replacement mode of the format (2: new cues replace earlier ones).
 */
package unnamed;

import java.util.List;

public final class Tx3gDecoder implements ByteStreamDecoder {
    /** The format's initialization data (the tx3g (3GPP timed text) header), kept as given. */
    public final List initializationData;

    public Tx3gDecoder(List initializationData) {
        this.initializationData = initializationData;
    }

    @Override
    public int getCapacity() {
        return 2;
    }

    @Override
    public void decodeInto(byte[] bytes, int offset, int length, FocusState options, ItemConsumer output) {
    }
}
