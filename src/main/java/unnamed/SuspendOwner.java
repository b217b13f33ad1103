/*
 * The collector that SuspendOps.run emits a channel's elements to.
 */
package unnamed;

public interface SuspendOwner extends ValueCollector {
}
