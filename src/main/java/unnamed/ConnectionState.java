/*
 * One name for three things: the scale's send results (PP_SEND_SUCCESS, PP_SEND_FAIL,
 * PP_DEVICE_NO_CONNECT), the holder of the MAC address being synced (current), and window insets
 * made by of and fromWindowInsets, which keep the platform insets in session.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class ConnectionState {
    public static final ConnectionState PP_SEND_SUCCESS = new ConnectionState(null);
    public static final ConnectionState PP_SEND_FAIL = new ConnectionState(null);
    public static final ConnectionState PP_DEVICE_NO_CONNECT = new ConnectionState(null);
    public static final ConnectionState current = new ConnectionState(null);
    public final WindowInsetsBase session;
    public String macAddress;

    private ConnectionState(WindowInsets insets) {
        this.session = insets == null ? null : new Api30WindowInsets(this, insets);
    }

    // The view is not needed: the platform insets already hold what the queries read.
    public static ConnectionState of(WindowInsets insets, View view) {
        return new ConnectionState(insets);
    }

    public static ConnectionState fromWindowInsets(WindowInsets insets, View view) {
        return of(insets, view);
    }
}
