/*
 * The health alerts read back from a pending queue, in queue order.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingAlertList extends ArrayList {
    public PendingAlertList(int initialCapacity) {
        super(initialCapacity);
    }
}
