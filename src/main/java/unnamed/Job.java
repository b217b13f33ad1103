/*
 * A cancellable piece of background work.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job {
    // A null cause cancels with a default JobCancellationException.
    void cancel(CancellationException cause);
}
