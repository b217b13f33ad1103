/*
 * Runnable that carries a request, a time value and a callback for a RequestQueue, so the call can
 * be posted and run later. Mode 0 calls queue.process, and any other mode calls queue.reprocess
 * with the same three arguments.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final RequestCallback callback;
    public final int mode;
    public final RequestQueue owner;
    public final Request2 target;
    public final long time;

    public DeferredTask(RequestQueue queue, Request2 request2, long j, RequestCallback requestCallback, int i) {
        this.mode = i;
        this.owner = queue;
        this.target = request2;
        this.time = j;
        this.callback = requestCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        RequestCallback requestCallback = this.callback;
        long j = this.time;
        Request2 request2 = this.target;
        RequestQueue queue = this.owner;
        switch (i) {
            case 0:
                queue.process(request2, j, requestCallback);
                return;
            default:
                queue.reprocess(request2, j, requestCallback);
                return;
        }
    }
}
