/*
 * A slot for the DeferredValue still pending; ClearPendingCallback empties it when that value
 * completes.
 */
package unnamed;

public final class PendingHolder {
    public DeferredValue current;
}
