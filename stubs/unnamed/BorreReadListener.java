/*
 * Stand-in for the lefu scale SDK's first-characteristic read under the name BorreDelegate reads
 * with: a BleReadCallback of the given kind.
 */
package unnamed;

public final class BorreReadListener extends BleReadCallback {
    public BorreReadListener(ScaleSyncDelegate delegate, int kind) {
        super(delegate, kind);
    }
}
