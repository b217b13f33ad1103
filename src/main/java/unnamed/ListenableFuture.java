/*
 * A future that also runs listeners once it completes: each listener runs on its executor, at once
 * if the future is already done.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);
}
