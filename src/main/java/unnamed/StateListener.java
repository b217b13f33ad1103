/*
 * Callback with two roles chosen by constructor. One wraps a ScaleSyncDelegate and sends commands
 * after send results according to kind; the other carries a device and handles Bluetooth adapter
 * state changes.
 */
package unnamed;

import java.util.Objects;

public final class StateListener implements ResultCallback2 {
    /**
     * Selects the onResult branch: 0 sends after any result, 1 sends only after PP_SEND_SUCCESS,
     * and other values send with a callback only after PP_SEND_SUCCESS.
     */
    public final int kind;
    public final ScaleSyncDelegate delegate;
    public final ConnectableDevice device;

    public StateListener(ScaleSyncDelegate delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        // Delegate role; no device is attached.
        this.device = null;
    }

    /** The Bluetooth state role: the client calls onBluetoothStateChanged on adapter changes. */
    public StateListener(int kind, ConnectableDevice device) {
        this.kind = kind;
        // With delegate null, onResult throws once it reaches a send, so this role serves adapter
        // state changes.
        this.delegate = null;
        this.device = device;
    }

    /** Turning the adapter off reports the device being worked on as disconnected. */
    public final void onBluetoothStateChanged(boolean on) {
        // The listener is read from the BleStateMonitor singleton on each call, so one set later
        // is still reached; turning on, or having no listener, does nothing.
        BleErrorListener listener = BleStateMonitor.getInstance().listener;
        if (!on && listener != null) {
            listener.onStateChanged(BleError.PPBleWorkStateDisconnected, null);
        }
    }

    @Override
    public final void onResult(ConnectionState state) {
        int kind = this.kind;
        ScaleSyncDelegate delegate = this.delegate;
        switch (kind) {
            case 0:
                Objects.toString(state);
                delegate.sendCommand("");
                return;
            case 1:
                if (state == ConnectionState.PP_SEND_SUCCESS) {
                    delegate.sendCommand("");
                }
                return;
            default:
                if (state == ConnectionState.PP_SEND_SUCCESS) {
                    delegate.sendCommandWithCallback("", null);
                }
        }
    }
}
