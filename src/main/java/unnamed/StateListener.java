package unnamed;

import java.util.Objects;

public final class StateListener implements ResultCallback2 {
    public final int kind;
    public final ScaleSyncDelegate delegate;

    public StateListener(ScaleSyncDelegate delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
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
