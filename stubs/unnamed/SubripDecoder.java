/*
 * Stand-in for the SubRip subtitle decoder that SubtitleParserFactory creates: a real decoder
 * would outgrow every caller, and the app shows no subtitles. It decodes no cues; getCapacity
 * gives the cue replacement mode of the format (1: new cues merge with earlier ones).
 */
package unnamed;

public final class SubripDecoder implements ByteStreamDecoder {
    @Override
    public int getCapacity() {
        return 1;
    }

    @Override
    public void decodeInto(byte[] bytes, int offset, int length, FocusState options, ItemConsumer output) {
    }
}
