/*
 * A camera graph built from a GraphConfig, and the factory that builds one.
 */
package unnamed;

public interface GraphHandle {
    interface Factory {
        GraphHandle create(GraphConfig config);
    }
}
