/*
 * The producer block of a flow built by a PluginController; kind tells which.
 */
package unnamed;

public final class FlowBuilder {
    public final PluginController owner;
    public final Object continuation;
    public final int kind;

    public FlowBuilder(PluginController owner, Object continuation, int kind) {
        this.owner = owner;
        this.continuation = continuation;
        this.kind = kind;
    }
}
