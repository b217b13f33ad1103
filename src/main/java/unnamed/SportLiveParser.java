/*
 * Reads a live sport push (key 628). Its payload starts with one 16-byte activity record: the
 * time, a slot byte, and the steps, calories and distance so far.
 */
package unnamed;

public final class SportLiveParser {
    private SportLiveParser() {
    }

    // Null when the payload holds no valid record.
    public static SportLiveSample parse(GattFrame frame) {
        ActivityRecord record = SubtitleParserFactory.MODE_10.parseRecord(0, frame.payload);
        if (record == null) {
            return null;
        }
        return new SportLiveSample(record.time, record.steps, record.calories, record.distanceMeters);
    }
}
