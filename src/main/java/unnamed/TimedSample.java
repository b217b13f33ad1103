/*
 * An ActivityRecord under the name SubtitleParserFactory builds it by; copy makes a changed copy.
 */
package unnamed;

import java.util.Date;

public final class TimedSample extends ActivityRecord {
    public TimedSample(Date time, int slot, int steps, int calories, int distanceMeters, int intervalMinutes) {
        super(time, slot, steps, calories, distanceMeters, intervalMinutes);
    }

    /**
     * A copy with a new slot and interval. Bit 1 of keepMask keeps the record's own slot, bit 5
     * its own interval; time, steps, calories and distance are always kept.
     */
    public static TimedSample copy(TimedSample record, int slot, int intervalMinutes, int keepMask) {
        return new TimedSample(record.time, (keepMask & 2) != 0 ? record.slot : slot, record.steps, record.calories,
                record.distanceMeters, (keepMask & 32) != 0 ? record.intervalMinutes : intervalMinutes);
    }
}
