/*
 * Stand-in for the lefu scale SDK's work states under the name BleServiceCallback reports them by:
 * the BleError constants.
 */
package unnamed;

public final class PPBleWorkError {
    public static final BleError PPBleWorkStateConnectFailed = BleError.PPBleWorkStateConnectFailed;
    public static final BleError PPBleWorkStateWritable = BleError.PPBleWorkStateWritable;

    private PPBleWorkError() {
    }
}
