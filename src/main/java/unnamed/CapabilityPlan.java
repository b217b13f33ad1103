/*
 * The all-day monitoring a ring can carry out for one request: the (metric, config) items to write
 * and the keys of the requested metrics the ring does not declare.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class CapabilityPlan {
    public final ArrayList items;
    public final Set metrics;

    public CapabilityPlan(ArrayList items, Set metrics) {
        this.items = items;
        this.metrics = metrics;
    }
}
