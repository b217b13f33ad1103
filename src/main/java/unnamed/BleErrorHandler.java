/*
 * An Ice characteristic's notifications under the name BleServiceCallback subscribes with: a
 * NotifyHandler of the given mode (0 battery, 1 data, 2 log).
 */
package unnamed;

public final class BleErrorHandler extends NotifyHandler {
    public BleErrorHandler(BleDevice device, int mode) {
        super(device, mode);
    }
}
