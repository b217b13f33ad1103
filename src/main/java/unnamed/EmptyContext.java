/*
 * The context with no elements, as a flow's producer context: the producer runs in whatever
 * context collects the flow.
 */
package unnamed;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
