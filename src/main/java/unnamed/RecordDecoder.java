/*
 * SportReportParser.parse under the name PayloadValidator calls it by: a sport report packet, or
 * null when the bytes hold none.
 */
package unnamed;

public final class RecordDecoder {
    private RecordDecoder() {
    }

    public static SportReportPacket decode(byte[] payload) {
        return SportReportParser.parse(payload);
    }
}
