/*
 * Stand-in for the lefu scale SDK's connect response (the SDK is not served by any registry): hands
 * the outcome of a connect, 0 with the discovered services or -1 with none, to the device's
 * onEvent.
 */
package unnamed;

public final class ConnectResponse {
    public final ConnectableDevice device;

    public ConnectResponse(ConnectableDevice device) {
        this.device = device;
    }

    public void onResponse(int code, Packet profile) {
        device.onEvent(code, profile);
    }
}
