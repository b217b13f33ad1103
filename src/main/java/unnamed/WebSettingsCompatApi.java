/*
 * The roles of WebSettingsWrapper that have no interface of their own: the WebView settings it
 * switches, the one-way request it sends as a RemoteCall, and the old-event cleanup it runs as a
 * database transaction (execute).
 */
package unnamed;

public interface WebSettingsCompatApi extends RemoteCall {
    void setPaymentRequestEnabled(boolean enabled);

    void setWebauthnSupport(int support);

    Object execute();
}
