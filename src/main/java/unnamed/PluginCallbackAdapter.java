/*
 * Turns callbacks from several device listener interfaces into success calls on one MethodResult,
 * with the mode chosen at construction deciding which callbacks answer. Mode 0 reports language
 * type and function results. Mode 1 reports function changes and light level. Any other mode
 * reports light level and function results. User id lists are reported in every mode, and every
 * other callback does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Handles device callbacks and forwards selected results to a MethodResult.
 */
public final class PluginCallbackAdapter implements SpeedCallback, UserCallback, ScanListener {
    /**
     * Compared against 0 and 1 in each reporting callback; any other value takes the default
     * branch in all of them.
     */
    public final int mode;
    /**
     * Receives each map built by the callbacks that the mode enables.
     */
    public final MethodResult sink;

    public PluginCallbackAdapter(MethodResult sink, int mode) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override
    public void onStatusChanged(int i) {
    }

    @Override
    public void onProgress(int i, int i2) {
    }

    @Override
    public void onLanguageType(int i) {
        switch (this.mode) {
            case 0:
                // For example, onLanguageType(3) in mode 0 sends {success: true, languageType: 3}.
                Map map = MapBuilder2.mapOf(new KeyValue[]{new KeyValue("success", Boolean.TRUE), new KeyValue("languageType", Integer.valueOf(i))});
                sink.success(map);
                return;
            default:
                return;
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onFunctionChanged(int i, int i2) {
        switch (this.mode) {
            case 1:
                // Only function 2 is reported, and open is true when the second argument is 0:
                // onFunctionChanged(2, 0) sends {open: true}, (2, 1) sends {open: false}, and
                // other functions send nothing.
                if (i != 2) {
                    return;
                }
                Map map = Collections.singletonMap("open", Boolean.valueOf(i2 == 0));
                sink.success(map);
                return;
            default:
                return;
        }
    }

    @Override
    public void onLightLevel(int i) {
        // Mode 0 ignores light levels; every other mode, including 1, sends {success: true, light:
        // i}.
        switch (this.mode) {
            case 0:
                return;
            default:
                Map map = MapBuilder2.mapOf(new KeyValue[]{new KeyValue("success", Boolean.TRUE), new KeyValue("light", Integer.valueOf(i))});
                sink.success(map);
                return;
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFunctionResult(int i, int i2) {
        // This is the opposite split from onFunctionChanged: mode 1 ignores function results, and
        // every other mode applies the same function-2 rule and the same open mapping.
        switch (this.mode) {
            case 1:
                return;
            default:
                if (i != 2) {
                    return;
                }
                Map map = Collections.singletonMap("open", Boolean.valueOf(i2 == 0));
                sink.success(map);
                return;
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDeviceFound(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceInfo(int i, int i2, String str, String str2, String str3) {
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSync() {
    }

    @Override
    public void onStandby() {
    }

    @Override
    public void onUserIdList(ArrayList arrayList) {
        Object value = arrayList;
        // Sent in every mode; the list is passed as it is, and a null list becomes a null value
        // under userIDList, because singletonMap allows null values.
        Map map = Collections.singletonMap("userIDList", value);
        sink.success(map);
    }

    public void onPause() {
    }

    private void onCountChanged(int i) {
    }

    public void onResume() {
    }

    private void onRetry() {
    }

    private void onRecover() {
    }

    public void onIdle() {
    }

    private void onErrorCode(int i) {
    }

    private void onDeviceLost(DeviceInfo deviceInfo) {
    }

    private void onDeviceUpdated(DeviceInfo deviceInfo) {
    }

    private void onModeChanged(int i) {
    }

    private void onUnitChanged(int i) {
    }

    private void onRangeChanged(int i, int i2) {
    }

    private void onBytesChanged(int i, int i2) {
    }

    private void onDataLength(int i, int i2) {
    }

    private void onFrameCount(int i, int i2) {
    }

    private void onDeviceDetail(int i, int i2, String str, String str2, String str3) {
    }

    private void onDeviceExtra(int i, int i2, String str, String str2, String str3) {
    }

    private void onWakeUp() {
    }

    private void onSleep() {
    }

    private void onShutdown() {
    }
}
