/*
 * Stand-in for the lefu scale SDK's session callbacks (the SDK is not served by any registry). As a
 * send result it follows a session's packets: kind 1 (history sync), 3 (profile payload), 4 and 5
 * (Borre profile and history) report a failed send as a failed connection to the session's
 * listener, and kinds 1, 3 and 4 hand the result to the callback parked in the session's
 * SettingsStore; kind 24 ends an OtaManager link once the disconnect command went out. As the
 * auth callback (kind 2) it reports a failed authentication.
 */
package unnamed;

public class SyncCallback implements ResultCallback2, AuthCallback {
    public final Object owner;
    public final int kind;

    public SyncCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult(ConnectionState state) {
        Logger2.log("SyncCallback kind:" + kind + " sent:" + (state == ConnectionState.PP_SEND_SUCCESS));
        if (kind == 24) {
            OtaManager manager = (OtaManager) owner;
            DeviceInfo device = manager.device;
            if (device != null) {
                ConnectionManager.client.disconnect(device.address);
            }
            return;
        }
        ScaleSyncDelegate delegate = (ScaleSyncDelegate) owner;
        if (state != ConnectionState.PP_SEND_SUCCESS && delegate.updateCallback != null) {
            delegate.updateCallback.onStateChanged(BleError.PPBleWorkStateConnectFailed, delegate.currentDevice);
        }
        if ((kind == 1 || kind == 3 || kind == 4) && delegate.scaleHelper != null) {
            Object waiting = delegate.scaleHelper.userInfoCallback;
            delegate.scaleHelper.userInfoCallback = null;
            if (waiting instanceof ResultCallback2) {
                ((ResultCallback2) waiting).onResult(state);
            }
        }
    }

    @Override
    public void onVerifyResult(boolean verified) {
        if (!verified) {
            ((ScaleSyncDelegate) owner).reportAuthFailed();
        }
    }

    @Override
    public void onEncryptAuthResult(boolean success) {
        if (!success) {
            ((ScaleSyncDelegate) owner).reportAuthFailed();
        }
    }

    @Override
    public void onComposeReady() {
    }
}
