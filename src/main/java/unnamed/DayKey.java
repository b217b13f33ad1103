/*
 * One local calendar day: from its midnight to the next, in milliseconds, in a time zone. Keys
 * are equal when all three parts are, and order by their start.
 */
package unnamed;

import java.util.Objects;

public final class DayKey implements Comparable<DayKey> {
    public final long startMs;
    public final long endMs;
    public final String zoneId;

    public DayKey(long startMs, long endMs, String zoneId) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.zoneId = zoneId;
    }

    @Override
    public int compareTo(DayKey other) {
        return Long.compare(startMs, other.startMs);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayKey)) {
            return false;
        }
        DayKey key = (DayKey) other;
        return startMs == key.startMs && endMs == key.endMs && Objects.equals(zoneId, key.zoneId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startMs, endMs, zoneId);
    }
}
