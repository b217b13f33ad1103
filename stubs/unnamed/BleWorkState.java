/*
 * Stand-in for the lefu scale SDK's work states under the name ScaleSyncDelegate reports them by:
 * the BleError constants.
 */
package unnamed;

public final class BleWorkState {
    public static final BleError PPBleWorkStateAuthFailed = BleError.PPBleWorkStateAuthFailed;

    private BleWorkState() {
    }
}
