/*
 * Verifies a heart-rate alert configuration written to the ring, and starts BLE scans for the
 * ring. handleReadResponse handles each GATT frame while a bind is pending. It cancels the bind
 * timeout, sorts the frame into one action, then rearms the timeout, sends a read request, reports
 * the verified config through bindCallback and bindResult, or fails the bind. startScan checks the
 * adapter, permission, busy state and location, then clears the device maps. It stores a
 * ScanSession in activeScanCallback and posts a 15-second timeout on the shared handler.
 */
package unnamed;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RingBridge implements Converter {

    public final Context context;
    public final Handler handler;
    public final CommandDispatcher scheduler;
    public final LinkedHashMap discoveredDevices;
    public final LinkedHashMap deviceNames;
    public final CommandQueue commandQueue2;
    public BluetoothAdapter bluetoothAdapter;
    public ScanSession activeScanCallback;
    public CallbackDispatcher bridgeListener;
    public CallbackDispatcher disconnectTimeoutTask;
    public EnableTimeoutTask bindTimeout;
    public Controller configVerifier;
    public ResultCallback3 bindCallback;
    public CompletionCallback bindResult;
    public String lastDeviceAddress;
    public RingStatus lastPacketHandler;
    public HeartRateConfig batteryResult;
    public ReconnectTask activeOperationState;

    public final void handleReadResponse(Controller controller, GattFrame frame) {
        ReadAction action;
        String message;
        HeartRateConfig parsed;
        // Every frame cancels the pending timeout first. IGNORE and SEND_READ rearm it through
        // scheduleTimeoutF, while COMPLETE and FAIL leave it cleared.
        EnableTimeoutTask task = this.bindTimeout;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        this.bindTimeout = null;
        // Frames with any other opcode belong to another exchange, so they are ignored instead of
        // failing the bind.
        if (frame.opcode != 0x279) {
            action = ReadAction.IGNORE;
            message = null;
        } else if (frame.command != 0x11) {
            action = ReadAction.FAIL;
            message = "非 ACK 协议响应";
        } else {
            // First an UPDATE acknowledgement is expected, then the READ echo of the written config
            if (!controller.confirmed) {
                // controller.confirmed carries the phase from one frame to the next. A nonzero
                // status on the first acknowledgement fails the bind, and zero moves on to the
                // read phase.
                if (frame.status != 0) {
                    action = ReadAction.FAIL;
                    message = "UPDATE 未获确认";
                } else {
                    controller.confirmed = true;
                    action = ReadAction.SEND_READ;
                    message = null;
                }
            } else if (frame.status != 16) {
                action = ReadAction.FAIL;
                message = "READ 回读标志不一致";
            } else {
                byte[] payload = frame.payload;
                label32: {
                    // Byte 0 is the enabled flag (any nonzero value) and byte 1 is the unsigned
                    // threshold, which must be 60 to 200. Byte 2 is an optional low threshold that
                    // must be 20 or more and below the threshold. For example, {1,120,255} gives
                    // no low threshold, {1,120,80} gives low 80, and {1,120,130} and {1,50} both
                    // yield null.
                    if (payload.length >= 2) {
                        boolean enabled = (payload[0] & 0xFF) > 0;
                        byte rawBpm = payload[1];
                        int currentBpm = rawBpm & 0xFF;
                        if (60 <= currentBpm) {
                            if (currentBpm < 201) {
                                // 0xFF means no low threshold is reported
                                int lowBpm = 0xFF;
                                if (payload.length >= 3) {
                                    lowBpm = payload.length >= 3 ? payload[2] & 0xFF : 0xFF;
                                }
                                if (lowBpm == 255) {
                                    parsed = new HeartRateConfig(currentBpm, null, enabled);
                                    break label32;
                                } else if (20 <= lowBpm && lowBpm < currentBpm) {
                                    parsed = new HeartRateConfig(currentBpm, lowBpm, enabled);
                                    break label32;
                                }
                            }
                        }
                        parsed = null;
                    } else {
                        parsed = null;
                    }
                }
                if (parsed == null) {
                    action = ReadAction.FAIL;
                    message = "READ 回读载荷无效";
                } else {
                    // A well-formed echo that differs from controller.expected is still a failure.
                    if (parsed.equals(controller.expected)) {
                        action = ReadAction.COMPLETE;
                        message = null;
                    } else {
                        action = ReadAction.FAIL;
                        message = "READ 回读配置不一致";
                    }
                }
            }
        }
        switch (action) {
            case IGNORE:
                this.scheduleTimeoutF();
                break;
            case SEND_READ:
                this.scheduleTimeoutF();
                // 633 equals the 0x279 opcode checked above, and 16 is the status the read phase
                // then expects. The payload is empty.
                sendCommandWithDefaults(this, 633, 16, new byte[0], null, new ReadTask(this, 7), null, null, 0, 232);
                break;
            case COMPLETE: {
                HeartRateConfig verified;
                ResultCallback3 callback = this.bindCallback;
                // The reported config comes from batteryResult, not from the parsed frame.
                // Callback, config and completion are copied into locals before
                // clearPendingBind(false) runs, so clearing cannot affect what is reported.
                verified = this.batteryResult;
                CompletionCallback completion = this.bindResult;
                this.clearPendingBind(false);
                if (callback != null) {
                    Map config;
                    if (verified != null) {
                        // lowThresholdSupported is true only when the low threshold is non-null.
                        // If batteryResult is null, an empty config map is reported with verified
                        // still true.
                        config = MapBuilder2.of(new KeyValue[]{new KeyValue("enabled", verified.enabled), new KeyValue("thresholdBpm", verified.thresholdBpm), new KeyValue("lowThresholdBpm", verified.lowThresholdBpm), new KeyValue("lowThresholdSupported", verified.lowThresholdBpm != null)});
                    } else {
                        config = EmptyMaps.EMPTY;
                    }
                    ResultCallback3 cb2 = callback;
                    cb2.onResult(MapBuilder2.of(new KeyValue[]{new KeyValue("verified", Boolean.TRUE), new KeyValue("config", config)}));
                }
                if (completion != null) {
                    completion.complete(Boolean.TRUE);
                }
                break;
            }
            case FAIL: {
                String failMessage = message;
                // A generic verification failure message is used when no specific message was set.
                this.failPendingBind(failMessage != null ? failMessage : "心率提醒配置验证失败");
                break;
            }
            default:
                BranchGuard.unmatched();
                break;
        }
    }

    public final void startScan(ResultCallback3 result) {
        BluetoothLeScanner scanner;
        BluetoothAdapter adapter = this.bluetoothAdapter;
        if (adapter == null) {
            result.onError("RING_BLE_UNAVAILABLE", "蓝牙适配器不可用", null);
            return;
        }
        try {
            // 10 is BluetoothAdapter.STATE_OFF. Other states, including turning on, go on to the
            // scanner lookup.
            if (adapter.getState() == 10) {
                result.onError("RING_BLE_OFF", "蓝牙未开启", null);
                return;
            }
            scanner = adapter.getBluetoothLeScanner();
        } catch (SecurityException exception) {
            result.onError("RING_PERMISSION_DENIED", "未授予".concat(PermissionLabels.getPermissionLabel()), null);
            return;
        }
        boolean started = false;
        if (scanner == null) {
            result.onError("RING_SCAN_FAILED", "暂时无法开始扫描", null);
            return;
        }
        ScanSession activeScan = this.activeScanCallback;
        // An earlier scan must be stopped first. If stopScanDefault returns false, the new scan is
        // refused as busy.
        if (activeScan != null && !stopScanDefault(this, activeScan, null, 6)) {
            result.onError("RING_SCAN_BUSY", "上一次翼戒扫描尚未结束", null);
            return;
        }
        // Before Android 12, BLE scan results require location services to be on
        if (Build.VERSION.SDK_INT < 31) {
            LocationManager manager = this.context.getSystemService(LocationManager.class);
            if (manager != null) {
                int compatFlag = LocationCompat.flag;
                // From API 28 the combined isLocationEnabled check is used. Before that, either
                // the network or the gps provider must be enabled. If there is no LocationManager
                // the check is skipped.
                if (Build.VERSION.SDK_INT >= 28 ? !LocationChecker.isLocationEnabled(manager)
                        : !manager.isProviderEnabled("network") && !manager.isProviderEnabled("gps")) {
                    result.onError("RING_LOCATION_OFF", "请打开手机定位，再重新扫描翼戒", null);
                    return;
                }
            }
        }
        // Results from any earlier scan are dropped before the new session starts.
        this.discoveredDevices.clear();
        this.deviceNames.clear();
        BleScanCallback callback = new BleScanCallback(1, this);
        ScanSession callbackHolder = new ScanSession();
        callbackHolder.scanner = scanner;
        callbackHolder.callback = callback;
        // The session is published before startScan, so a rejected start must be undone through
        // stopScan2 below.
        this.activeScanCallback = callbackHolder;
        // Mode 2 is ScanSettings.SCAN_MODE_LOW_LATENCY. The null filter list means every
        // advertisement is delivered to the callback.
        ScanSettings build = new ScanSettings.Builder().setScanMode(2).build();
        try {
            scanner.startScan(null, build, callback);
            started = true;
        } catch (RuntimeException runtimeException) {
            // Only the exception's class name is logged, and the start is then handled as failed.
            Log.w("RingBridge", "scan start rejected: ".concat(runtimeException.getClass().getSimpleName()));
        }
        if (started) {
            CallbackDispatcher timeoutCallback = new CallbackDispatcher(23, this, callbackHolder);
            // The timeout task is stored on the session before it is posted for 15000 ms. Result
            // TRUE only means the scan started, not that a device was found.
            callbackHolder.timeoutTask = timeoutCallback;
            this.handler.postDelayed(timeoutCallback, 15000);
            Log.i("RingBridge", "startScan");
            result.onResult(Boolean.TRUE);
        } else {
            this.stopScan2(callbackHolder, "蓝牙扫描失败，请检查系统蓝牙后重试", false);
            result.onError("RING_SCAN_FAILED", "暂时无法开始扫描", null);
        }
    }
}
