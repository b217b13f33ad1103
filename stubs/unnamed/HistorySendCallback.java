/*
 * Stand-in for the lefu scale SDK's send callback under the name BorreDelegate makes it by: a
 * SyncCallback of the given kind for the delegate.
 */
package unnamed;

public final class HistorySendCallback extends SyncCallback {
    public HistorySendCallback(int kind, Object owner) {
        super(owner, kind);
    }
}
