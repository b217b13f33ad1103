/*
 * Answers a Wi-Fi setup (kind 0 Apple, 1 Ice) sent with the network's ssid and password. An Ice
 * scale reports each text it took (first the domain, then the ssid) and is then sent the next
 * one, the ssid and at last the password. The scale's reply text is the outcome, success when it
 * is empty; a timeout fails the setup.
 */
package unnamed;

public final class ConnectResultHandler implements SpeedCallback {
    public final PendingList pendingList;
    public final String ssid;
    public final String password;
    public final MethodResult result;
    public final int kind;
    /** How many of the network's texts went out. */
    int sent;

    public ConnectResultHandler(PendingList pendingList, String ssid, String password, MethodResult result, int kind) {
        this.pendingList = pendingList;
        this.ssid = ssid;
        this.password = password;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onMessage(String text) {
        ListUtils.replyResult(pendingList, text.isEmpty(), text, text.isEmpty() ? 0 : -1, result);
    }

    @Override
    public void onTextResult(String text) {
        if (kind != 1) {
            onMessage(text);
        } else if (sent < 2) {
            BleDevice device = DeviceLocator.getInstance();
            device.writeAll(UrlUtils.toPackets(UrlUtils.encodeText(sent++ == 0 ? ssid : password)), device.writeUuid, null);
        }
    }

    @Override
    public void onTimeout() {
        ListUtils.replyResult(pendingList, false, "timeout", -1, result);
    }
}
