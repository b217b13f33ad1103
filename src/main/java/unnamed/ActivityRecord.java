/*
 * One 16-byte activity record from the ring: its time, the slot byte, steps, calories and distance
 * in meters, and the length in minutes of the interval it covers. toMap gives the map handed to
 * Flutter. SubtitleParserFactory builds them as TimedSample, the same record under its name.
 */
package unnamed;

import java.util.Date;
import java.util.LinkedHashMap;

public class ActivityRecord {
    public final Date time;
    public final int slot;
    public final int steps;
    public final int calories;
    public final int distanceMeters;
    public final int intervalMinutes;

    public ActivityRecord(Date time, int slot, int steps, int calories, int distanceMeters, int intervalMinutes) {
        this.time = time;
        this.slot = slot;
        this.steps = steps;
        this.calories = calories;
        this.distanceMeters = distanceMeters;
        this.intervalMinutes = intervalMinutes;
    }

    public final LinkedHashMap toMap() {
        LinkedHashMap map = new LinkedHashMap();
        map.put("ts", time.getTime());
        map.put("slot", slot);
        map.put("intervalMinutes", intervalMinutes);
        map.put("steps", steps);
        map.put("calories", calories);
        map.put("distanceMeters", distanceMeters);
        return map;
    }
}
