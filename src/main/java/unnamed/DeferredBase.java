/*
 * Base of the handlers that complete a result others await: deferred is that result.
 */
package unnamed;

public abstract class DeferredBase {
    public final AwaitableValue deferred = new DeferredValue();
}
