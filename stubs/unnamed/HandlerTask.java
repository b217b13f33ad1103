/*
 * Stand-in for the lefu scale SDK's overload report (the SDK is not served by any registry): an
 * "FFFF" weight frame tells DeviceDataParser's listener the scale is over its range (kind 5).
 */
package unnamed;

public final class HandlerTask implements Runnable {
    public final int kind;
    public final DeviceDataParser parser;

    public HandlerTask(int kind, DeviceDataParser parser) {
        this.kind = kind;
        this.parser = parser;
    }

    @Override
    public void run() {
        if (parser.device != null) {
            parser.device.onOverWeight(null);
        }
    }
}
