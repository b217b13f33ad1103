/*
 * Receives the values a flow emits while it is collected.
 */
package unnamed;

public interface FlowCollector {
}
