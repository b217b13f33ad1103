/*
 * Reads one vital sign sample: a 4-byte time and a value byte, the 6-byte record layout the
 * ring's measurement frames use. The frame key names the value: heart rate (548, 1283), blood
 * oxygen (590, 1289), HRV (1290) or stress (1293). Keys of other kinds, a record cut short, a time
 * out of range or a value out of range give null.
 */
package unnamed;

import java.util.Date;

public final class VitalsParser {
    private VitalsParser() {
    }

    public static VitalsSample parse(int key, byte[] payload) {
        if (payload.length < 6) {
            return null;
        }
        Date time = SubtitleParserFactory.readTimestamp(SubtitleParserFactory.MODE_10, payload, 0);
        if (time == null) {
            return null;
        }
        int value = payload[4] & 0xff;
        switch (key) {
            case 548:
            case 1283:
                return 20 <= value && value <= 240 ? new VitalsSample(time, value, null, null, null) : null;
            case 590:
            case 1289:
                return 50 <= value && value <= 100 ? new VitalsSample(time, null, value, null, null) : null;
            case 1290:
                return value > 0 ? new VitalsSample(time, null, null, value, null) : null;
            case 1293:
                return value > 0 ? new VitalsSample(time, null, null, null, value) : null;
            default:
                return null;
        }
    }
}
