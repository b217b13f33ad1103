/*
 * Decoder of a sectioned metadata format: kind 0 for DVB application information tables
 * (application/vnd.dvb.ait), kind 1 for event messages (application/x-emsg).
 */
package unnamed;

public final class SectionDecoder implements SubtitleDecoder {
    public final int kind;

    public SectionDecoder(int kind) {
        this.kind = kind;
    }
}
