/*
 * Orders ring records by time; kind picks the record type: 4 compares ActivityRecord times, 5 and
 * 6 compare RingHistoryRecord timestamps (measurements and sleep states).
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;

public final class IndexComparator implements Comparator {
    public final int kind;

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Date first;
        Date second;
        if (kind == 4) {
            first = ((ActivityRecord) a).time;
            second = ((ActivityRecord) b).time;
        } else {
            first = ((RingHistoryRecord) a).timestamp;
            second = ((RingHistoryRecord) b).timestamp;
        }
        return first.compareTo(second);
    }
}
