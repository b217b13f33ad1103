/*
 * Reads one sport report chunk (history key 1308). No first-commit file gives its layout; this is
 * the one the app reads and the ring's stand-in writes, big-endian and unsigned like the rest of
 * the ring protocol, with times in the 4-byte form of the other history records:
 * byte 0 is the chunk type. Type 0, a 50-byte summary: start time (1-4), end time (5-8), sport type
 * (9, 0 for none), exercise seconds (10-13), steps (14-17), distance in m (18-21), calories in
 * 0.1 kcal (22-25), speed (26-27), pace (28-29), average, max and min heart rate (30, 31, 32),
 * cadence (33-34), max cadence (35-36), min cadence (37-38), max pace (39-40), min pace (41-42),
 * height (43-44), barometric pressure (45-48), view type (49). Type 1: one heart rate per byte,
 * at least one. Anything else, or a time that does not read, gives null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public final class SportReportParser {
    private SportReportParser() {
    }

    public static SportReportPacket parse(byte[] data) {
        if (data.length == 0) {
            return null;
        }
        int type = data[0] & 0xff;
        if (type == 1) {
            if (data.length < 2) {
                return null;
            }
            ArrayList values = new ArrayList();
            for (int i = 1; i < data.length; i++) {
                values.add(data[i] & 0xff);
            }
            return new HeartRatePacket(values);
        }
        if (type != 0 || data.length != 50) {
            return null;
        }
        Date start = SubtitleParserFactory.readTimestamp(SubtitleParserFactory.MODE_10, data, 1);
        Date end = SubtitleParserFactory.readTimestamp(SubtitleParserFactory.MODE_10, data, 5);
        if (start == null || end == null) {
            return null;
        }
        int rawSportType = data[9] & 0xff;
        return new SportSummaryPacket(new SportSummary(start, end, rawSportType == 0 ? null : SportTypeCatalog.find(rawSportType),
                rawSportType, u32(data, 10), u32(data, 14), u32(data, 18), u32(data, 22), u16(data, 26), u16(data, 28), data[30] & 0xff,
                data[31] & 0xff, data[32] & 0xff, u16(data, 33), u16(data, 35), u16(data, 37), u16(data, 39), u16(data, 41),
                u16(data, 43), u32(data, 45), data[49] & 0xff));
    }

    private static int u16(byte[] data, int offset) {
        return (data[offset] & 0xff) << 8 | data[offset + 1] & 0xff;
    }

    private static long u32(byte[] data, int offset) {
        return (long) u16(data, offset) << 16 | u16(data, offset + 2);
    }
}
