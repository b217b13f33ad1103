/*
 * A callback that completes a deferred result (deferred, a DeferredValue).
 */
package unnamed;

public abstract class CallbackBase {
    public Object deferred = new DeferredValue();
}
