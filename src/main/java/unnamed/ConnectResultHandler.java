/*
 * Answers a Wi-Fi setup (kind 0 Apple, 1 Ice) sent with the network's ssid and password: the
 * scale's reply text is the outcome, success when it is empty; a timeout fails the setup.
 */
package unnamed;

public final class ConnectResultHandler implements SpeedCallback {
    public final PendingList pendingList;
    public final String ssid;
    public final String password;
    public final MethodResult result;
    public final int kind;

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
        onMessage(text);
    }

    @Override
    public void onTimeout() {
        ListUtils.replyResult(pendingList, false, "timeout", -1, result);
    }
}
