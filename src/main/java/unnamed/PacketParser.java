/*
 * Two things under one name. For the scale, stand-in statics of the lefu SDK (the SDK is not
 * served by any registry): the shared ProtocolManager, made on first use, and parsePackets,
 * which splits a history payload into records of one type byte, one length byte and that many
 * data bytes. For media, the base of a packet stream reader (FrameDecoder): readTimestamp,
 * decode and flush.
 */
package unnamed;

import java.util.ArrayList;

public abstract class PacketParser {
    public static ProtocolManager getProtocolManager() {
        if (ProtocolManager.instance == null) {
            synchronized (ProtocolManager.class) {
                if (ProtocolManager.instance == null) {
                    ProtocolManager.instance = new ProtocolManager();
                }
            }
        }
        return ProtocolManager.instance;
    }

    public static ProtocolManager getManager() {
        return getProtocolManager();
    }

    /** RawRecords in order; a record cut short by the end of the data is dropped. */
    public static ArrayList parsePackets(byte[] data) {
        ArrayList records = new ArrayList();
        int index = 0;
        while (index + 2 <= data.length) {
            int type = data[index] & 0xFF;
            int length = data[index + 1] & 0xFF;
            if (index + 2 + length > data.length) {
                break;
            }
            RawRecord record = new RawRecord();
            record.type = type;
            record.length = length;
            record.data = java.util.Arrays.copyOfRange(data, index + 2, index + 2 + length);
            records.add(record);
            index += 2 + length;
        }
        return records;
    }

    public abstract long readTimestamp(FixedList bytes);

    public abstract boolean decode(FixedList input, long position, HeaderOutput output);

    /** The base keeps no reader state of its own, so there is nothing to reset here. */
    public void flush(boolean headerOnly) {
    }
}
