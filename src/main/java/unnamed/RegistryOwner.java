/*
 * An activity that passes its lifecycle events through a LifecycleDispatcher of its own.
 */
package unnamed;

public interface RegistryOwner {
    LifecycleDispatcher getRegistry();
}
