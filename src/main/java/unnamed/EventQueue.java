/*
 * Timed items waiting to go out: every item is kept in items, and one whose timestamp has reached
 * the timeout (or any, while no timeout is set) is dispatched to the sink as well.
 */
package unnamed;

import java.util.ArrayDeque;

public final class EventQueue {
    // Marks that no timeout is set.
    public static final long TIME_UNSET = -9223372036854775807L;

    public final ArrayDeque<TimedItem> items = new ArrayDeque<>();
    public long timeout = TIME_UNSET;
    public ValueConsumer sink;

    public void dispatch(TimedItem item) {
        if (sink != null) {
            sink.accept(item);
        }
    }
}
