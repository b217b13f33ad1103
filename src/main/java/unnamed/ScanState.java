/*
 * What the phone step counter has collected: minElapsed is the earliest accepted event time in
 * elapsed-realtime milliseconds (Long.MAX_VALUE rejects every event), lastSample the baseline for
 * the next event, and dailyTotals the steps summed per DayKey, in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScanState {
    public long minElapsed = Long.MAX_VALUE;
    public Object lastSample;
    public final Map dailyTotals = new LinkedHashMap();
}
