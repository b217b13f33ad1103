/*
 * One handler object serves six callback interfaces, and its type number decides which events
 * answer the pending call. A reply goes out either through ListUtils.sendResult, which takes the
 * session, a success flag and the callback, or through callback.success with a device profile.
 * Events whose body only reads type, or is empty, never send anything. The same session and
 * callback are used by every reply, so changing which types react to an event changes when the
 * caller is answered.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionEventHandler implements ResultCallback2, ConnectCallback, ScanListener, UserCallback, CommandCallback, SpeedCallback {
    /**
     * Fixed at construction. Each callback below switches on this number to choose whether to
     * reply and with which flag.
     */
    public final int type;
    public final PendingList session;
    public final MethodResult callback;

    public SessionEventHandler(int type, MethodResult callback, PendingList session) {
        this.type = type;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        // Reads type and returns, so no result is sent for any type.
        int i = this.type;
    }

    @Override
    public void onStop() {
        int i = this.type;
    }

    @Override
    public void onAborted() {
        // Only types 21 and 22 report failure here. Those two types are also silent in onFailed
        // and onReady and report success on onTimeout.
        switch(this.type) {
            case 21:
                ListUtils.sendResult(this.session, false, this.callback);
                return;
            case 22:
                ListUtils.sendResult(this.session, false, this.callback);
                return;
            default:
                return;
        }
    }

    @Override
    public void onProgress(int progress) {
        int i = this.type;
    }

    /**
     * The error text is dropped, and no result is sent for any type.
     */
    @Override
    public void onError(String error) {
    }

    @Override
    public void onCancel() {
        // Types 5 and 6 send nothing. Every other type, 17 included, reports false.
        switch(this.type) {
            case 5:
            case 6:
                break;
            case 17:
                ListUtils.sendResult(this.session, false, this.callback);
                break;
            default:
                ListUtils.sendResult(this.session, false, this.callback);
                return;
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onDeviceFound(DeviceInfo deviceInfo) {
        // Only types 9 and 10 answer, replying with the profile ListUtils.buildProfile makes from
        // the session and the found device rather than with a success flag.
        switch(this.type) {
            case 9:
                this.callback.success(ListUtils.buildProfile(this.session, deviceInfo));
                return;
            case 10:
                this.callback.success(ListUtils.buildProfile(this.session, deviceInfo));
                return;
            default:
                return;
        }
    }

    @Override
    public void onMessage(String message) {
        // The flag is true only for a non-empty message: "" sends false and "ok" sends true. A
        // null message would throw at length().
        boolean z = !(message.length() == 0);
        ListUtils.sendMessage(this.session, message, z, this.callback);
    }

    @Override
    public void onConfirmed() {
        // This splits the types the same way as onCancel but reports true. Types 5 and 6 stay
        // silent and are answered by onResume and onConnecting instead.
        switch(this.type) {
            case 5:
            case 6:
                break;
            case 17:
                ListUtils.sendResult(this.session, true, this.callback);
                break;
            default:
                ListUtils.sendResult(this.session, true, this.callback);
                return;
        }
    }

    @Override
    public void onSendResult(ConnectionState state) {
        // Every type, listed or default, gets the same rule: PP_SEND_SUCCESS reports true and any
        // other state reports false.
        switch(this.type) {
            case 0:
                if (state == ConnectionState.PP_SEND_SUCCESS) {
                    ListUtils.sendResult(this.session, true, this.callback);
                } else {
                    ListUtils.sendResult(this.session, false, this.callback);
                }
                break;
            case 1:
                if (state == ConnectionState.PP_SEND_SUCCESS) {
                    ListUtils.sendResult(this.session, true, this.callback);
                } else {
                    ListUtils.sendResult(this.session, false, this.callback);
                }
                break;
            case 2:
                if (state == ConnectionState.PP_SEND_SUCCESS) {
                    ListUtils.sendResult(this.session, true, this.callback);
                } else {
                    ListUtils.sendResult(this.session, false, this.callback);
                }
                break;
            case 7:
                ListUtils.sendResult(this.session, state == ConnectionState.PP_SEND_SUCCESS ? true : false, this.callback);
                break;
            case 8:
                ListUtils.sendResult(this.session, state == ConnectionState.PP_SEND_SUCCESS ? true : false, this.callback);
                break;
            case 25:
                ListUtils.sendResult(this.session, state == ConnectionState.PP_SEND_SUCCESS ? true : false, this.callback);
                break;
            case 26:
                ListUtils.sendResult(this.session, state == ConnectionState.PP_SEND_SUCCESS ? true : false, this.callback);
                break;
            case 27:
                ListUtils.sendResult(this.session, state == ConnectionState.PP_SEND_SUCCESS ? true : false, this.callback);
                break;
            case 28:
                ListUtils.sendResult(this.session, state == ConnectionState.PP_SEND_SUCCESS ? true : false, this.callback);
                break;
            default:
                ListUtils.sendResult(this.session, state == ConnectionState.PP_SEND_SUCCESS ? true : false, this.callback);
        }

    }

    @Override
    public void onResume() {
        // Only types 5 and 6 react, reporting true. onConnecting reports false for the same two
        // types.
        switch(this.type) {
            case 5:
                ListUtils.sendResult(this.session, true, this.callback);
                break;
            case 6:
                ListUtils.sendResult(this.session, true, this.callback);
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailed() {
        // Types 21 and 22 send nothing. Every other type, 23 included, reports false.
        switch(this.type) {
            case 21:
            case 22:
                break;
            case 23:
                ListUtils.sendResult(this.session, false, this.callback);
                break;
            default:
                ListUtils.sendResult(this.session, false, this.callback);
        }

    }

    @Override
    public void onDisconnect() {
        int i = this.type;
    }

    @Override
    public void onReady() {
        // The same split as onFailed, but reporting true.
        switch(this.type) {
            case 21:
            case 22:
                break;
            case 23:
                ListUtils.sendResult(this.session, true, this.callback);
                break;
            default:
                ListUtils.sendResult(this.session, true, this.callback);
        }

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onBatteryLevel(int batteryLevel) {
        int i = this.type;
    }

    @Override
    public void onBondChanged(int bondState, int errorCode) {
        // Only types 14, 15 and 16 react, and only when bondState is 1. Success means errorCode 0.
        // For example, type 15 with bondState 1 and errorCode 3 reports false, and bondState 2
        // sends nothing.
        switch(this.type) {
            case 9:
            case 10:
            case 12:
            case 13:
                break;
            case 14:
                if (bondState == 1) {
                    ListUtils.sendResult(this.session, errorCode == 0 ? true : false, this.callback);
                }
                break;
            case 15:
                if (bondState == 1) {
                    ListUtils.sendResult(this.session, errorCode == 0 ? true : false, this.callback);
                }
                return;
            case 16:
                if (bondState == 1) {
                    ListUtils.sendResult(this.session, errorCode == 0 ? true : false, this.callback);
                }
                return;
            default:
                return;
        }

    }

    @Override
    public void onWeightStatus(int status, int jsonData) {
        // Types 9, 10 and 12 to 16 ignore this event. Otherwise a status of 1 sends a result, and
        // any other status sends nothing. Type 19 succeeds when jsonData is 1, and every other
        // type succeeds when jsonData is 0. So status 1 with jsonData 0 reports false for type 19
        // but true for type 20.
        switch(this.type) {
            case 9:
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                break;
            case 19:
                if (status == 1) {
                    ListUtils.sendResult(this.session, jsonData == 1 ? true : false, this.callback);
                }
                break;
            default:
                if (status == 1) {
                    ListUtils.sendResult(this.session, jsonData == 0 ? true : false, this.callback);
                }
        }

    }

    @Override
    public void onRecordUpdated(int weight, int impedance, String syncStatus, String protocolType, String readableText) {
        // The record values are dropped, and no result is sent for any type.
        int i = this.type;
    }

    @Override
    public void onRssi(int rssi) {
        int i = this.type;
    }

    @Override
    public void onDataList(ArrayList dataList) {
    }

    @Override
    public void onTimeout() {
        // Types 21 and 22 report success on timeout, not failure.
        switch(this.type) {
            case 21:
                ListUtils.sendResult(this.session, true, this.callback);
                break;
            case 22:
                ListUtils.sendResult(this.session, true, this.callback);
                break;
            default:
                break;
        }

    }

    @Override
    public void onMeasurementStatus(int status, int jsonData) {
        // Only types 12 and 13 react, and only with status 1. They report true when jsonData is 0.
        switch(this.type) {
            case 9:
            case 10:
                break;
            case 12:
                if (status == 1) {
                    ListUtils.sendResult(this.session, jsonData == 0 ? true : false, this.callback);
                }
                break;
            case 13:
                if (status == 1) {
                    ListUtils.sendResult(this.session, jsonData == 0 ? true : false, this.callback);
                }
                return;
            default:
                return;
        }

    }

    @Override
    public void onConnecting() {
        // Types 5 and 6 report false as soon as connecting is signalled.
        switch(this.type) {
            case 5:
                ListUtils.sendResult(this.session, false, this.callback);
                break;
            case 6:
                ListUtils.sendResult(this.session, false, this.callback);
                break;
            default:
                break;
        }

    }

    @Override
    public void onDisconnected() {
        int i = this.type;
    }

    @Override
    public void onDevicesFound(ArrayList deviceList) {
        int i = this.type;
    }

    @Override
    public void onPaired() {
        // Every type reports true, and the case for type 3 behaves the same as the default.
        switch(this.type) {
            case 3:
                ListUtils.sendResult(this.session, true, this.callback);
                break;
            default:
                ListUtils.sendResult(this.session, true, this.callback);
        }

    }

    @Override
    public void onUnpaired() {
        // Every type reports false, and the case for type 3 behaves the same as the default.
        switch(this.type) {
            case 3:
                ListUtils.sendResult(this.session, false, this.callback);
                break;
            default:
                ListUtils.sendResult(this.session, false, this.callback);
        }

    }

    /**
     * Each handler from here to the end of the class has an empty body, so none of them sends a
     * result; onConnected and onSyncResult are public because SpeedCallback and UserCallback declare
     * them.
     */
    private void onUnitChanged(int value) {
    }

    private void onDeviceConnected(DeviceInfo data) {
    }

    private void onDeviceUpdated(DeviceInfo data) {
    }

    private void onUnitResult(int status, int value) {
    }

    private void onDeviceBound(DeviceInfo data) {
    }

    private void onUserResult(int status, int value) {
    }

    private void onDeviceUnbound(DeviceInfo data) {
    }

    private void onModeResult(int status, int value) {
    }

    private void onDeviceReset(DeviceInfo data) {
    }

    private void onLanguageResult(int status, int value) {
    }

    private void onDeviceSynced(DeviceInfo data) {
    }

    private void onBrightnessResult(int status, int value) {
    }

    private void onDeviceLost(DeviceInfo data) {
    }

    private void onVolumeResult(int status, int value) {
    }

    private void onUserIndexChanged(int value) {
    }

    private void onScreenResult(int status, int value) {
    }

    private void onModeChanged(int value) {
    }

    private void onScanStarted() {
    }

    private void onLanguageChanged(int value) {
    }

    private void onScanStopped() {
    }

    private void onBrightnessChanged(int value) {
    }

    public void onConnected() {
    }

    private void onVolumeChanged(int value) {
    }

    private void onServicesReady() {
    }

    private void onScreenTimeoutChanged(int value) {
    }

    private void onHeartRateResult(int status, int value) {
    }

    private void onHeartRateModeChanged(int value) {
    }

    private void onImpedanceResult(int status, int value) {
    }

    private void onImpedanceModeChanged(int value) {
    }

    private void onBabyModeResult(int status, int value) {
    }

    private void onBabyModeChanged(int value) {
    }

    private void onPetModeResult(int status, int value) {
    }

    private void onSleepResult(int status, int value) {
    }

    private void onWifiResult(int status, int value) {
    }

    public void onSyncResult(int status, int value) {
    }

    private void onOtaResult(int status, int value) {
    }

    private void onClearResult(int status, int value) {
    }

    private void onNotifyEnabled() {
    }

    private void onHistoryResult(int status, int value) {
    }

    private void onWriteDone() {
    }

    private void onLightResult(int status, int value) {
    }

    private void onReadDone() {
    }

    private void onResetResult(int status, int value) {
    }

    private void onSyncStarted() {
    }

    private void onTimeResult(int status, int value) {
    }

    private void onHistoryRecord(int type, int value, String data, String extra, String message) {
    }

    private void onSyncFinished() {
    }

    private void onOfflineRecord(int type, int value, String data, String extra, String message) {
    }

    private void onHistoryCleared() {
    }

    private void onUserRecord(int type, int value, String data, String extra, String message) {
    }

    private void onUserDeleted() {
    }

    private void onBodyRecord(int type, int value, String data, String extra, String message) {
    }

    private void onUserAdded() {
    }

    private void onHeartRecord(int type, int value, String data, String extra, String message) {
    }

    private void onResetDone() {
    }

    private void onFootRecord(int type, int value, String data, String extra, String message) {
    }

    private void onWifiConfigured() {
    }

    private void onBabyRecord(int type, int value, String data, String extra, String message) {
    }

    private void onWifiFailed() {
    }

    private void onPetRecord(int type, int value, String data, String extra, String message) {
    }

    private void onOtaStarted() {
    }

    private void onGuestRecord(int type, int value, String data, String extra, String message) {
    }

    private void onOtaFinished() {
    }

    private void onHistoryList(ArrayList list) {
    }

    private void onOtaFailed() {
    }

    private void onUserList(ArrayList list) {
    }

    private void onLightOn() {
    }

    private void onWifiList(ArrayList list) {
    }

    private void onLightOff() {
    }

    private void onRecordList(ArrayList list) {
    }

    private void onSleep() {
    }

    private void onWake() {
    }

    private void onHeartRateStarted() {
    }

    private void onHeartRateStopped() {
    }

    private void onImpedanceStarted() {
    }

    private void onImpedanceStopped() {
    }

    private void onBabyModeOn() {
    }

    private void onBabyModeOff() {
    }

    private void onPetModeChanged(int value) {
    }

    private void onSleepTimeChanged(int value) {
    }

    private void onWifiStateChanged(int value) {
    }

    private void onSyncProgress(int value) {
    }

    private void onKeepAlive() {
    }

    private void onTimeSynced() {
    }

    private void onUnitSynced() {
    }

    private void onUserSynced() {
    }

    private void onOtaProgress(int value) {
    }

    private void onClearProgress(int value) {
    }

    private void onHistoryCount(int value) {
    }
}
