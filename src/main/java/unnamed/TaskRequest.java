/*
 * A request to run request on the shared executor.
 */
package unnamed;

public final class TaskRequest {
    public final Runnable request;

    public TaskRequest(Runnable request) {
        this.request = request;
    }
}
