/*
 * A contract of long-to-long operations, an origin value, a lookup that returns a TimelineItem,
 * and an activity flag; the interface fixes no arithmetic or call order.
 */
package unnamed;

public interface Timeline {
    long getOrigin();

    long toLocal(long value);

    long combine(long first, long second);

    long toGlobal(long value);

    long merge(long first, long second);

    long offset(long first, long second);

    long between(long first, long second);

    long project(long first, long second);

    TimelineItem lookup(long value);

    boolean isActive();
}
