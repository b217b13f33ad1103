/*
 * The base of a reader for the packets of one logical stream in an Ogg file. readHeaders takes the
 * header packets until it returns false, getTimeUs gives a payload packet's duration in units of
 * timeScale (the stream's sample rate), and onFlush starts over: from the headers when isFlush is
 * true, otherwise skipping them. currentGranule counts the granules read since.
 */
package unnamed;

public abstract class TrackPayloadReader {
    public long timeScale;
    public boolean readingHeaders = true;
    public long currentGranule;

    public abstract long getTimeUs(FixedList data);

    public abstract boolean readHeaders(FixedList data, long position, BigTextStyle output) throws ParsingException;

    public void onFlush(boolean isFlush) {
        this.readingHeaders = isFlush;
        this.currentGranule = 0L;
    }
}
