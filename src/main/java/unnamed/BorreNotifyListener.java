/*
 * A Borre characteristic's notifications under the name BorreDelegate subscribes with: a
 * BleNotifyListener of the given index.
 */
package unnamed;

public final class BorreNotifyListener extends BleNotifyListener {
    public BorreNotifyListener(ScaleSyncDelegate delegate, int index) {
        super(delegate, index);
    }
}
