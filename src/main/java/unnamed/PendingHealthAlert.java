/*
 * A health alert kept in a pending queue, as RingEventTask turns it into an event map; PendingAlert
 * is the one the store hands out.
 */
package unnamed;

import java.util.LinkedHashMap;

public interface PendingHealthAlert {
    LinkedHashMap toMap();
}
