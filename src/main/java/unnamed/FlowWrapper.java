/*
 * A cold stream of values: run sends every value to the collector, suspending as the collector
 * does.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowWrapper {
    Object run(Object collector, Continuation continuation);
}
