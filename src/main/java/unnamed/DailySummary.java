/*
 * A TodayActivity under the name SubtitleParserFactory.parseSummary builds it by.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public final class DailySummary extends TodayActivity {
    public DailySummary(Date start, int intervalMinutes, int steps, int calories, int distanceMeters, ArrayList items) {
        super(start, intervalMinutes, steps, calories, distanceMeters, items);
    }
}
