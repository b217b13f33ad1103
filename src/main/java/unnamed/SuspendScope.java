/*
 * A channel that elements are received from: iterator walks its elements, and cancel drops them
 * and closes it (null for a plain cancellation).
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface SuspendScope {
    SuspendTarget iterator();

    void cancel(CancellationException cause);
}
