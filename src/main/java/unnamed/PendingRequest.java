package unnamed;

/**
 * A pending request, identified by its ID, together with its completion.
 */
public final class PendingRequest {
    /**
     * The ID of the pending request.
     */
    public final String id;

    /**
     * The completion callback for the pending request.
     */
    public final CompletionCallback complete;

    /**
     * Constructs a new PendingRequest instance.
     *
     * @param id       The ID of the pending request.
     * @param complete The completion callback for the pending request.
     */
    public PendingRequest(String id, CompletionCallback complete) {
        this.id = id;
        this.complete = complete;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PendingRequest) {
                PendingRequest other = (PendingRequest) o;
                if (id.equals(other.id) && complete.equals(other.complete)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = id.hashCode() * 31;
        return complete.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PendingRequest(id=" + id + ", complete=" + complete + ")";
    }
}
