/*
 * The request state of one scan session: the collected requests, the first and current ones, the
 * options, and the pending request that submit hands to an executor. create builds that pending
 * request from the first request.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SessionState {
    public Object requestList;
    public Object firstRequest;
    public Request currentRequest;
    public Object pending;
    public Object options;
    public Runnable task;

    public static Request create(ScanContext context, ImmutableListBase requests, Request first, ScanOptions options) {
        Request pending = new Request(first == null ? 0L : first.id);
        pending.value = requests;
        return pending;
    }

    // Runs the session's task on the executor, once one is set.
    public void submit(Executor executor) {
        Runnable runnable = task;
        if (runnable != null) {
            executor.execute(runnable);
        }
    }
}
