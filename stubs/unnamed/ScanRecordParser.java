/*
 * Stand-in for the lefu scale SDK's advertisement parser (the SDK is not served by any registry):
 * payload is the manufacturer-specific data (AD type 0xFF) of a raw scan record, company id
 * included, or an empty array when there is none.
 */
package unnamed;

import java.util.Arrays;

public final class ScanRecordParser {
    public final byte[] payload;

    ScanRecordParser(byte[] payload) {
        this.payload = payload;
    }

    public static ScanRecordParser parse(byte[] record) {
        int index = 0;
        while (record != null && index < record.length) {
            int length = record[index] & 0xFF;
            if (length == 0 || index + length >= record.length) {
                break;
            }
            if ((record[index + 1] & 0xFF) == 0xFF) {
                return new ScanRecordParser(Arrays.copyOfRange(record, index + 2, index + 1 + length));
            }
            index += length + 1;
        }
        return new ScanRecordParser(new byte[0]);
    }
}
