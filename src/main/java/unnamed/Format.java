/*
 * A media stream's format as the renderer checks read it: the sample MIME type and, for audio, the
 * channel count (-1 when not known).
 */
package unnamed;

public class Format {
    public String sampleMimeType;
    public int channelCount = -1;
}
