/*
 * Today's activity summary: the header record's time and totals (steps, calories, distance in
 * meters), the slot length in minutes, and the day's ActivityRecords placed in their slots.
 * SubtitleParserFactory builds it as DailySummary, the same summary under its name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class TodayActivity {
    public final Date start;
    public final int intervalMinutes;
    public final int steps;
    public final int calories;
    public final int distanceMeters;
    public final ArrayList items;

    public TodayActivity(Date start, int intervalMinutes, int steps, int calories, int distanceMeters, ArrayList items) {
        this.start = start;
        this.intervalMinutes = intervalMinutes;
        this.steps = steps;
        this.calories = calories;
        this.distanceMeters = distanceMeters;
        this.items = items;
    }
}
