/*
 * A request, deferred until now, to run request on the shared executor.
 */
package unnamed;

public final class DeferredRequest {
    public final Runnable request;

    public DeferredRequest(Runnable request) {
        this.request = request;
    }
}
