/*
 * What a stream reader learns from a stream's header packets: the track format (a MediaFormat2)
 * and, when the stream has a seek table, the seeker made from it.
 */
package unnamed;

public final class HeaderOutput {
    public Object format;
    public SeekSession seeker;
}
