/*
 * A Dorre characteristic's notifications under the name DorreDelegate subscribes with: a
 * BleNotifyListener of the given index.
 */
package unnamed;

public final class DorreBleCallback extends BleNotifyListener {
    public DorreBleCallback(ScaleSyncDelegate delegate, int index) {
        super(delegate, index);
    }
}
