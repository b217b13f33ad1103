/*
 * Service request that names its target by a string id. A null id throws in the constructor
 * through getClass. Each request gets its own new DeferredValue. toString formats the id through
 * CameraIds.describe.
 */
package unnamed;

public final class RequestCloseById
extends ServiceRequest {
    public final String requestId;
    public final DeferredValue tracker;

    public RequestCloseById(String requestId) {
        requestId.getClass();
        this.requestId = requestId;
        this.tracker = new DeferredValue();
    }

    @Override
    public final String toString() {
        return "RequestCloseById(" + CameraIds.describe(this.requestId) + ")";
    }
}
