/*
 * Bridges platform method calls to a Bluetooth LE ring over GATT. Connect requests pass ordered
 * guards (pending unbind or disconnect, unconfirmed close, binding, permission, device lookup,
 * released list, running scan), then a new client is opened, a client already in flight is reused,
 * or the call is refused while another ring holds the link. Link state lives in many mutable
 * fields that resetConnectionState, cancelReconnect and teardownConnection clear, and that
 * recoverProtocol, unbindRing and releaseLowPowerConnection drive toward reconnect or release. The
 * binding and a set of released MAC addresses persist in SharedPreferences. Measurement frames
 * become timestamped samples, filtered and pushed through emitEvent, which keeps a fallback event
 * when nothing is listening.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.norvinex.yima_flutter.RingAlertForegroundService;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * All link state is held in plain mutable fields; only gatt, gattCandidate and
 * connectionGeneration are volatile, and nothing else here is synchronized.
 */
public final class RingBridge implements CallHandler {
    /**
     * Holds the result of a connect call parked while the runtime permission request is
     * outstanding; while it is non-null, another connect that needs permission fails with
     * RING_PERMISSION_PENDING instead of overwriting it.
     */
    public MethodResult pendingPermissionResult;
    /**
     * Set by unbindRing and cleared by connectRing's open path and by releaseLowPowerConnection;
     * while true, recoverProtocol does nothing.
     */
    public boolean bindingCleared;
    public boolean alertServiceActive;
    /**
     * Compared with the token passed to connectRing; only a matching token, on a scanned device
     * with rebind and permission requested and no stored binding, may adopt gattCandidate as a
     * handoff.
     */
    public String currentSelectionToken;
    public GattHandoff gattHandoff;
    public RequestTracker requestTracker;
    /**
     * connectRing adopts this only when its token equals the call's token and its gatt is the very
     * client openGatt just returned.
     */
    public volatile GattCandidate gattCandidate;
    public CommandQueue commandQueue;
    public Integer pendingConfigType;
    /**
     * Together with connectTimeout and reconnectPending, a non-null value counts as a pending
     * timer in connectRing's open/reuse/reject decision.
     */
    public Runnable reconnectRunnable;
    public boolean retryPending;
    public boolean reconnectPending;
    /**
     * Posted on handler 40000 ms after a client is opened; any earlier task is removed first, so
     * at most one connect timeout is queued from connectRing.
     */
    public GattTimerTask connectTimeout;
    public ConnectPhase connectPhase;
    public ConnectPhase reconnectPhase;
    public ScanSession activeScan;
    public SettingRequest settingRequest;
    /**
     * Captured into each new timeout task and any GattHandoff at the moment a client is opened.
     */
    public volatile long connectionGeneration;
    public DiscoveryState discoveryState;
    public PendingRead pendingHistoryRead;
    public MethodResult pendingDeviceInfoResult;
    public PendingRead pendingBatteryRead;
    public String pendingDeviceId;
    public MethodResult pendingFirmwareResult;
    public Integer batteryLevel;
    /**
     * While non-null, connectRing refuses with RING_UNBIND_PENDING before checking anything else.
     */
    public UnbindRequest pendingUnbind;
    public HandshakeState pendingHandshake;
    public GuardedResult pendingSportResult;
    public SportControlRequest pendingSportControl;
    /**
     * While non-null, connectRing refuses with RING_DISCONNECT_PENDING.
     */
    public GuardedResult pendingDisconnectResult;
    public BluetoothAdapter bluetoothAdapter;
    public volatile BluetoothGatt gatt;
    /**
     * While true, connectRing refuses every connect; unbindRing returns its negation and
     * releaseLowPowerConnection reports it as the disconnect reason.
     */
    public boolean closeUnconfirmed;
    public BluetoothGattCharacteristic writeCharacteristic;
    public boolean historySyncActive;
    public boolean connecting;
    public boolean ready;
    public RingCapabilities capabilities;
    public DeviceInfo deviceInfo;
    public ProtocolDecoder protocolDecoder;
    public BluetoothDevice selectedDevice;
    public HostActivity activity;
    public final Context context;
    public final UUID serviceUuid;
    public final SharedPreferences preferences;
    public final Handler handler;
    public final EventStream eventStream;
    public boolean explicitRequest;
    public final StatusStore statusStore;
    public final RecoveryFlag protocolRecovery;
    public final HistoryBuffer historyBuffer;
    /**
     * Keyed by the exact device id string a caller passes; connectRing prefers this cached device
     * and only otherwise builds one from the normalized MAC.
     */
    public final LinkedHashMap discoveredDevices;
    public ConnectState connectState;
    public boolean pendingAcceptRebind;
    public final ArrayList outgoingQueue;
    /**
     * Keyed by MetricType with TimeWindow values; samples whose timestamp falls inside the window,
     * both ends included, are dropped.
     */
    public final LinkedHashMap suppressedRanges;
    public final RingGattCallback gattCallback;

    /**
     * Recycles an unresponsive GATT link, but only while a ring is selected, the binding is not
     * cleared and the adapter is enabled; otherwise the call is silently ignored.
     */
    public final void recoverProtocol(String reason) {
        if (!bindingCleared && selectedDevice != null) {
            BluetoothAdapter adapter = this.bluetoothAdapter;
            if (adapter != null && adapter.isEnabled()) {
                RecoveryFlag recovery = protocolRecovery;
                if (recovery.inProgress) {
                    Log.d("RingBridge", "protocol recovery already in progress; reason=".concat(reason));
                    return;
                }
                // Setting the flag before disconnecting makes any further timeout reported during
                // this teardown return early at the check above; connectRing's open path or
                // releaseLowPowerConnection clears it again.
                recovery.inProgress = true;
                Log.w("RingBridge", "protocol channel unresponsive; recycling GATT reason=".concat(reason));
                BluetoothGatt current = this.gatt;
                if (current != null) {
                    current.disconnect();
                }
                resetConnectionState();
                // Reconnection goes through the scheduler rather than reopening here, tagged so
                // the reason can be told apart from other reconnects.
                scheduleReconnect("protocol_timeout");
            }
        }
    }

    /**
     * Each failing guard answers result exactly once and returns; the only path that leaves result
     * unanswered is the permission request, which parks it in pendingPermissionResult.
     */
    public final void connectRing(String deviceId, boolean acceptRebind, MethodResult result, boolean requestPermission,
            String selectionToken) {
        String token = selectionToken;
        if (pendingUnbind != null) {
            result.onError("RING_UNBIND_PENDING", "正在解除星环绑定", null);
            return;
        }
        if (pendingDisconnectResult != null) {
            result.onError("RING_DISCONNECT_PENDING", "正在等待星环断开确认", null);
            return;
        }
        if (closeUnconfirmed) {
            result.onError("RING_CONNECT_PENDING",
                    "正在查找星环或等待上一条连接释放",
                    null);
            return;
        }
        DeviceIdentity bound = loadBoundDevice();
        String boundId;
        if (bound != null) {
            boundId = bound.id;
        } else {
            boundId = null;
        }
        // Only a rebind-accepting call is checked against the stored binding, by normalized
        // address; a plain connect to a different address passes this guard.
        if (acceptRebind && boundId != null) {
            if (!Checks.areEqual(MacAddresses.normalize(deviceId), boundId)) {
                result.onError("RING_ALREADY_BOUND",
                        "请先解除当前星环绑定，再连接新星环",
                        null);
                return;
            }
        }
        if (!BlePermissions.granted(context)) {
            if (!requestPermission) {
                result.onError("RING_PERMISSION_DENIED", "未授予".concat(BlePermissions.description()), null);
                return;
            }
            if (pendingPermissionResult != null) {
                result.onError("RING_PERMISSION_PENDING", "正在等待".concat(BlePermissions.description()), null);
                return;
            }
            HostActivity host = activity;
            if (host == null) {
                result.onError("RING_ACTIVITY_UNAVAILABLE", "请打开星桥后授予".concat(BlePermissions.description()),
                        null);
                return;
            }
            // The device id and rebind flag are stashed so the connect can be replayed once
            // permission arrives; the request code passed below identifies this request.
            this.pendingDeviceId = deviceId;
            this.pendingAcceptRebind = acceptRebind;
            connectState = ConnectState.CONNECT;
            pendingPermissionResult = result;
            PermissionRequests.request(host, BlePermissions.required(), 1002);
            return;
        }
        // A hit only happens when deviceId matches a scan-cache key exactly; known stays null
        // otherwise, which later disables token handoff and makes released devices unreachable.
        BluetoothDevice known = (BluetoothDevice) discoveredDevices.get(deviceId);
        BluetoothDevice remoteDevice;
        if (known == null) {
            String address = MacAddresses.normalize(deviceId);
            if (address == null) {
                result.onError("RING_INVALID_DEVICE_ID",
                        "设备标识不是合法 MAC，请重新扫描选择戒指",
                        null);
                return;
            }
            try {
                BluetoothAdapter adapter = this.bluetoothAdapter;
                if (adapter == null) {
                    result.onError("RING_BLE_OFF", "蓝牙适配器不可用", null);
                    return;
                }
                // getRemoteDevice throws IllegalArgumentException for a malformed address, caught
                // below as an invalid id.
                remoteDevice = adapter.getRemoteDevice(address);
                if (remoteDevice == null) {
                    result.onError("RING_BLE_OFF", "蓝牙适配器不可用", null);
                    return;
                }
            } catch (IllegalArgumentException e) {
                result.onError("RING_INVALID_DEVICE_ID", "设备 MAC 无法解析", null);
                return;
            }
        } else {
            remoteDevice = known;
        }
        String remoteAddress = remoteDevice.getAddress();
        Set released = getReleasedDevices();
        // A released address is refused unless all of these hold: rebind accepted, permission
        // requested, device taken from the scan cache and no ring currently bound. Example: a
        // released ring picked from a fresh scan with both flags true and nothing bound connects;
        // the same ring given as a typed MAC is refused with RING_RELEASED_DEVICE.
        if (CollectionUtils.contains(released, MacAddresses.normalize(remoteAddress))
                && (!acceptRebind || !requestPermission || known == null || boundId != null)) {
            result.onError("RING_RELEASED_DEVICE",
                    "请重新扫描并选择要绑定的星环", null);
            return;
        }
        ScanSession scan = activeScan;
        // A running scan must stop before connecting; when stopScan reports failure the connect is
        // refused rather than racing the scan.
        if (scan != null && !stopScan(this, scan, null, 6)) {
            result.onError("RING_SCAN_BUSY", "上一次星环扫描尚未结束", null);
            return;
        }
        String targetAddress = remoteDevice.getAddress();
        BluetoothDevice current = this.selectedDevice;
        String currentAddress;
        if (current != null) {
            currentAddress = current.getAddress();
        } else {
            currentAddress = null;
        }
        // Decide whether to open a new client, reuse the one in flight or refuse while another ring is busy.
        int hasGatt = gatt != null ? 1 : 0;
        GattTimerTask timeout = connectTimeout;
        // Any of a queued connect timeout, a reconnect runnable or a pending reconnect counts as a
        // pending timer.
        int hasPendingTimer = timeout == null && reconnectRunnable == null && !reconnectPending ? 0 : 1;
        int linkActive = !connecting && !this.ready ? 0 : 1;
        boolean isReady = this.ready;
        int inFlight = connectPhase == null && timeout == null && reconnectRunnable == null ? 0 : 1;
        int retrying = !reconnectPending && !retryPending ? 0 : 1;
        // First match wins. Example: no client, no timers, not connecting or ready gives OPEN
        // whatever the address. Same address while retrying and not ready gives OPEN, restarting
        // the attempt. Same address while ready or in flight gives REUSE_IN_FLIGHT. Same address
        // otherwise gives OPEN. A different address, or no selected device while a client exists,
        // gives REJECT_BUSY.
        ConnectDecision decision = hasGatt == 0 && hasPendingTimer == 0 && linkActive == 0 ? ConnectDecision.OPEN
                : Checks.areEqual(currentAddress, targetAddress) && retrying != 0 && !isReady ? ConnectDecision.OPEN
                : Checks.areEqual(currentAddress, targetAddress) && (isReady || inFlight != 0)
                        ? ConnectDecision.REUSE_IN_FLIGHT
                : Checks.areEqual(currentAddress, targetAddress) ? ConnectDecision.OPEN
                        : ConnectDecision.REJECT_BUSY;
        switch (decision) {
            case REUSE_IN_FLIGHT:
                {
                    Log.i("RingBridge", "connect already in flight for selected ring; reusing it");
                    result.onResult(Boolean.TRUE);
                    return;
                }
            case REJECT_BUSY:
                result.onError("RING_CONNECT_PENDING",
                        "当前星环连接尚未释放，请等待断开回调后重试",
                        null);
                return;
            case OPEN:
                {
                    // The selection token survives only for a fresh bind from the scan cache with
                    // permission and rebind requested and no stored binding; otherwise it is
                    // dropped so no existing candidate is handed over.
                    if (selectionToken == null || !selectionToken.equals(currentSelectionToken) || known == null
                            || !requestPermission || !acceptRebind || loadBoundDevice() != null) {
                        token = null;
                    }
                    this.pendingHandshake = null;
                    deviceInfo = null;
                    this.selectedDevice = remoteDevice;
                    bindingCleared = false;
                    protocolRecovery.inProgress = false;
                    explicitRequest = acceptRebind;
                    // Pending reconnects are cancelled and link state reset before opening, so
                    // leftover timers or handshake data cannot act on the new client.
                    cancelReconnect(true);
                    resetConnectionState();
                    BluetoothGatt client = openGatt(remoteDevice, false, false);
                    // selectedDevice has already been replaced and state reset, so failure leaves
                    // no link; the caller gets FALSE plus an error event rather than an error
                    // result.
                    if (client == null) {
                        Log.w("RingBridge", "connectGatt did not create a client");
                        Tuple[] entries = new Tuple[3];
                        entries[0] = new Tuple("event", "error");
                        entries[1] = new Tuple("message",
                                "星环连接未能启动，请稍后重试");
                        Long timestamp = Timestamps.now();
                        entries[2] = new Tuple("ts", timestamp);
                        sendEvent(this, MapFactory.of(entries));
                        result.onResult(Boolean.FALSE);
                        return;
                    }
                    this.gatt = client;
                    GattCandidate candidate = gattCandidate;
                    // The handoff is created only when the candidate carries the same token and
                    // holds the identical client object, with the generation current at this
                    // moment.
                    if (token != null && Checks.areEqual(candidate != null ? candidate.token : null, token)
                            && candidate.gatt == client) {
                        gattHandoff = new GattHandoff(candidate, connectionGeneration);
                    }
                    // Removing the earlier task before posting keeps a stale timeout from firing
                    // against this new client.
                    GattTimerTask previous = connectTimeout;
                    if (previous != null) {
                        handler.removeCallbacks(previous);
                    }
                    connectTimeout = null;
                    long generation = connectionGeneration;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    GattTimerTask task = connectTimeout = new GattTimerTask(this, client, generation, elapsedRealtime, 1);
                    handler.postDelayed(task, 40000L);
                    Log.i("RingBridge", "connect requested for selected ring");
                    result.onResult(Boolean.TRUE);
                    return;
                }
            default:
                Unreachable.fail();
                return;
        }
    }

    /**
     * Clears the in-memory selection and stops the alert service, but does not touch the stored
     * binding; the return value is false while a previous close is still unconfirmed.
     */
    public final boolean unbindRing() {
        bindingCleared = true;
        selectedDevice = null;
        cancelReconnect(true);
        alertServiceActive = false;
        context.stopService(new Intent(context, RingAlertForegroundService.class));
        // The disconnect is best effort; a RuntimeException from the platform is only logged so
        // the reset and the disconnected event still happen.
        try {
            BluetoothGatt current = this.gatt;
            if (current != null) {
                current.disconnect();
            }
        } catch (RuntimeException e) {
            Log.w("RingBridge", "unbind disconnect rejected: ".concat(e.getClass().getSimpleName()));
        }
        resetConnectionState();
        explicitRequest = true;
        Tuple[] entries = new Tuple[2];
        entries[0] = new Tuple("event", "disconnected");
        Long timestamp = Timestamps.now();
        entries[1] = new Tuple("ts", timestamp);
        sendEvent(this, MapFactory.of(entries));
        Log.i("RingBridge", "ring binding cleared");
        return !closeUnconfirmed;
    }

    /**
     * Guard order: a ready link with a write characteristic, then known capabilities with
     * multiSport set; missing capabilities also report RING_UNSUPPORTED, and a not-ready link
     * reports RING_NOT_READY.
     */
    public final void startSport(PlatformCall call, GuardedResult result) {
        if (ready && writeCharacteristic != null) {
            RingCapabilities caps = this.capabilities;
            if (caps != null) {
                boolean multiSport = caps.multiSport;
                // index starts at 1 so that, after a leading sign, parsing begins past it; it is
                // also copied into the negative flag for a minus sign and reset to 0 when the
                // first character is a digit.
                int index = 1;
                if (multiSport) {
                    String sportType = (String) call.argument("sportType");
                    SportType sport;
                    if (sportType != null) {
                        // The argument is first matched against the label values of
                        // SportType.labels; the matching entry's key is the numeric code.
                        Iterator iterator = SportType.labels.entrySet().iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!Checks.areEqual(((Map.Entry) candidate).getValue(), sportType));
                        Map.Entry entry = (Map.Entry) candidate;
                        if (entry != null) {
                            sport = SportTypes.fromCode(((Number) entry.getKey()).intValue());
                        } else {
                            // Without a label match, an optional sportMode prefix of 9 characters
                            // is stripped and the rest parsed as a decimal code. Example:
                            // sportMode3 gives 3, +5 gives 5, and a lone minus or empty text gives
                            // null.
                            if (StringUtils.startsWith(sportType, "sportMode", false)) {
                                sportType = sportType.substring(9);
                            }
                            Radix.check(10);
                            int length = sportType.length();
                            Number number;
                            // Parses the remaining text as a base-10 int; null when it is not one.
                            parsed: {
                                invalid: {
                                    if (length != 0) {
                                        char first = sportType.charAt(0);
                                        // Digits are accumulated as a negative number so
                                        // Integer.MIN_VALUE fits; the bound is Integer.MIN_VALUE
                                        // for a minus sign and minus Integer.MAX_VALUE otherwise.
                                        int limit = -2147483647;
                                        int negative;
                                        // Any first character below '0' is treated as a sign; only
                                        // + and - are accepted, and a sign with nothing after it
                                        // is invalid.
                                        if (first < '0') {
                                            if (length == 1) {
                                                break invalid;
                                            }
                                            if (first == '+') {
                                                negative = 0;
                                            } else {
                                                if (first != '-') {
                                                    break invalid;
                                                }
                                                limit = Integer.MIN_VALUE;
                                                negative = index;
                                            }
                                        } else {
                                            index = 0;
                                            negative = index;
                                        }
                                        int accumulated = 0;
                                        int limitBeforeMultiply = -59652323;
                                        while (true) {
                                            if (index >= length) {
                                                // The accumulated value is negative, so a minus sign
                                                // keeps it and no sign negates it. Example: -12
                                                // accumulates to -12 and stays; 12 accumulates to
                                                // -12 and becomes 12.
                                                if (negative != 0) {
                                                    number = accumulated;
                                                    break parsed;
                                                }
                                                number = -accumulated;
                                                break parsed;
                                            }
                                            int digit = Character.digit((int) sportType.charAt(index), 10);
                                            if (digit < 0) {
                                                break;
                                            }
                                            // The first time the accumulator falls below the
                                            // initial bound, the bound is recomputed as limit / 10
                                            // and checked again; falling below the recomputed
                                            // bound stops parsing as overflow.
                                            if (accumulated < limitBeforeMultiply) {
                                                if (limitBeforeMultiply != -59652323) {
                                                    break;
                                                }
                                                limitBeforeMultiply = limit / 10;
                                                if (accumulated < limitBeforeMultiply) {
                                                    break;
                                                }
                                            }
                                            int shifted = accumulated * 10;
                                            // Subtracting the digit must not pass the limit;
                                            // comparing shifted with limit + digit tests this
                                            // without overflowing.
                                            if (shifted < limit + digit) {
                                                break;
                                            }
                                            accumulated = shifted - digit;
                                            index++;
                                        }
                                    }
                                }
                                // Every early break, from a bad character, a lone or unknown sign,
                                // or overflow, lands here and yields null.
                                number = null;
                            }
                            if (number != null) {
                                sport = SportTypes.fromCode(number.intValue());
                            } else {
                                sport = null;
                            }
                        }
                    } else {
                        sport = null;
                    }
                    String actionName = (String) call.argument("action");
                    SportAction action;
                    if (actionName != null) {
                        switch (actionName) {
                            case "finish":
                                action = SportAction.ENDED;
                                break;
                            case "resume":
                                action = SportAction.RESUMED;
                                break;
                            case "pause":
                                action = SportAction.PAUSED;
                                break;
                            case "start":
                                action = SportAction.STARTED;
                                break;
                            default:
                                action = null;
                                break;
                        }
                    } else {
                        action = null;
                    }
                    // Both the sport and the action must resolve; a code that SportTypes.fromCode
                    // does not know also ends as RING_INVALID_ARGS.
                    if (sport != null && action != null) {
                        // Sport control is refused while any other health operation holds the
                        // command channel: settings, history or battery reads, a config write,
                        // history sync, or another sport request.
                        if (settingRequest == null && pendingHistoryRead == null && pendingBatteryRead == null
                                && pendingConfigType == null && !this.historySyncActive && pendingSportResult == null
                                && pendingSportControl == null) {
                            // The request starts in the preflight read stage and carries result,
                            // which is not answered here; the command's response is routed to
                            // BridgeResponseHandler.
                            pendingSportControl = new SportControlRequest(sport.code, action,
                                    SportControlStage.PREFLIGHT_READ, result);
                            prepareCommandChannel();
                            sendCommand(this, 1540, 16, new byte[0], null, new BridgeResponseHandler(this, 5), null,
                                    null, 0, 232);
                            return;
                        }
                        result.onError("RING_BUSY", "星环正在执行其他健康操作",
                                null);
                        return;
                    }
                    result.onError("RING_INVALID_ARGS", "运动类型或控制动作无效",
                            null);
                    return;
                }
            }
            result.onError("RING_UNSUPPORTED", "当前星环不支持多运动", null);
            return;
        }
        result.onError("RING_NOT_READY", "戒指未就绪", null);
    }

    /**
     * Unlike unbindRing, keeps selectedDevice and the binding and leaves the alert service
     * running, so reconnection stays possible; bindingCleared is reset so later recovery can still
     * act.
     */
    public final void releaseLowPowerConnection() {
        bindingCleared = false;
        protocolRecovery.inProgress = false;
        cancelReconnect(true);
        try {
            BluetoothGatt current = this.gatt;
            if (current != null) {
                current.disconnect();
            }
        } catch (RuntimeException e) {
            Log.w("RingBridge", "low-power disconnect rejected: ".concat(e.getClass().getSimpleName()));
        }
        // teardownConnection is used here instead of resetConnectionState; the disconnect before
        // it is best effort like in unbindRing.
        teardownConnection(this, true, null, 6);
        explicitRequest = true;
        Log.i("RingBridge", "low-power connection released; reconnect eligibility retained");
        Tuple event = new Tuple("event", "disconnected");
        // The event reports closeUnconfirmed while the previous close has not been confirmed, and
        // lowPower otherwise.
        String reason = closeUnconfirmed ? "closeUnconfirmed" : "lowPower";
        Tuple[] entries = new Tuple[3];
        entries[0] = event;
        entries[1] = new Tuple("reason", reason);
        Long timestamp = Timestamps.now();
        entries[2] = new Tuple("ts", timestamp);
        sendEvent(this, MapFactory.of(entries));
    }

    /**
     * Acts only for a started session in the MEASURING state and for frames with command 33 whose
     * payload is non-empty and a whole multiple of 6 bytes; everything else is ignored.
     */
    public final void handleMeasurementSamples(MeasurementSession session, ProtocolFrame frame) {
        Long startedAt = session.startedAt;
        MetricType metric = session.metric;
        if (startedAt != null) {
            long since = startedAt;
            if (session.state == SessionState.MEASURING) {
                int command = frame.command;
                int key = frame.key;
                byte[] payload = frame.payload;
                if (command == 33 && payload.length != 0 && payload.length % 6 == 0) {
                    ArrayList samples;
                    if (metric == MetricType.TEMPERATURE) {
                        List records;
                        // Temperature frames are accepted only with key 560 and only if every
                        // 6-byte record decodes. Example: a 12-byte payload must yield 2 records;
                        // if it yields 1, all are discarded and nothing is emitted.
                        if (key != 560 || payload.length == 0 || payload.length % 6 != 0
                                || (records = RecordDecoders.temperature.decode(1288, payload)).size()
                                        != payload.length / 6) {
                            records = null;
                        }
                        if (records == null) {
                            records = EmptyListValue.INSTANCE;
                        }
                        samples = new ArrayList<>(CollectionSizes.sizeOf(records));
                        for (TemperatureRecord record : (List<TemperatureRecord>) records) {
                            Long time = record.time.getTime();
                            Double calibrated = record.calibrated;
                            // The calibrated reading is preferred; the raw value is used only when
                            // no calibration is present.
                            Double value = calibrated != null ? calibrated.doubleValue() : (double) record.value;
                            samples.add(new Tuple(time, value));
                        }
                    } else {
                        ArrayList chunks = CollectionUtils.toList(new PayloadChunks(0, payload));
                        samples = new ArrayList<>();
                        int chunkCount = chunks.size();
                        int chunkIndex = 0;
                        while (chunkIndex < chunkCount) {
                            Object chunk = chunks.get(chunkIndex);
                            chunkIndex++;
                            // Each payload chunk is parsed with the frame key; chunks that do not
                            // parse are skipped.
                            MeasurementRecord record = RecordParser.parse(key, CollectionUtils.toByteArray((List) chunk));
                            Tuple sample;
                            if (record != null) {
                                // The first non-null of primary, secondary and tertiary is used
                                // and truncated to int; a record with none of them contributes no
                                // sample.
                                Number reading = record.primary;
                                if (reading == null) {
                                    reading = record.secondary;
                                    if (reading == null) {
                                        reading = record.tertiary;
                                    }
                                }
                                if (reading != null) {
                                    int intValue = reading.intValue();
                                    Long time = record.time.getTime();
                                    Integer boxed = intValue;
                                    sample = new Tuple(time, boxed);
                                } else {
                                    sample = null;
                                }
                            } else {
                                sample = null;
                            }
                            if (sample != null) {
                                samples.add(sample);
                            }
                        }
                    }
                    // Keep samples taken since the session started and outside any suppressed time window.
                    ArrayList fresh = new ArrayList<>();
                    int sampleCount = samples.size();
                    int sampleIndex = 0;
                    while (sampleIndex < sampleCount) {
                        Object item = samples.get(sampleIndex);
                        sampleIndex++;
                        long timestamp = ((Number) ((Tuple) item).first).longValue();
                        // Both bounds are inclusive. Example: session start 1000 and a suppressed
                        // window 1500 to 1600 drop samples at 900 and 1500, and keep 1000 and
                        // 1601.
                        if (timestamp >= since) {
                            TimeWindow suppressed = (TimeWindow) suppressedRanges.get(metric);
                            if (suppressed != null && suppressed.start <= timestamp && timestamp <= suppressed.end) {
                                continue;
                            }
                            fresh.add(item);
                        }
                    }
                    ArrayList recordMaps = new ArrayList<>(CollectionSizes.sizeOf(fresh));
                    int freshCount = fresh.size();
                    int freshIndex = 0;
                    while (freshIndex < freshCount) {
                        Tuple[] entries = new Tuple[2];
                        Object item = fresh.get(freshIndex);
                        freshIndex++;
                        Tuple sample = (Tuple) item;
                        long timestamp = ((Number) sample.first).longValue();
                        Number value = (Number) sample.second;
                        Long boxedTimestamp = timestamp;
                        entries[0] = new Tuple("ts", boxedTimestamp);
                        entries[1] = new Tuple("value", value);
                        recordMaps.add(MapFactory.of(entries));
                    }
                    // An event goes out only if at least one sample survives; records is added to,
                    // or overwrites, the session's base payload.
                    if (!recordMaps.isEmpty()) {
                        Map base = eventPayload(session, "samples");
                        Map event;
                        if (base.isEmpty()) {
                            event = Collections.singletonMap("records", recordMaps);
                        } else {
                            AbstractMap merged = new LinkedHashMap<>(base);
                            merged.put("records", recordMaps);
                            event = merged;
                        }
                        // No fallback is given, so samples arriving while no listener is attached
                        // are dropped.
                        emitEvent(event, null);
                    }
                }
            }
        }
    }

    /**
     * Releases only when deviceId equals the stored id exactly; the id is added to the released
     * set as given, and getReleasedDevices normalizes it on read.
     */
    public final boolean releaseDevice(String deviceId) {
        DeviceIdentity bound = loadBoundDevice();
        if (bound != null) {
            if (!bound.id.equals(deviceId)) {
                bound = null;
            }
            if (bound != null) {
                Set released = getReleasedDevices();
                SharedPreferences prefs = this.preferences;
                // Removing the binding and adding to the released set are committed in one edit,
                // so both land or neither does.
                SharedPreferences.Editor editor = prefs.edit().remove("device_id").remove("device_name");
                LinkedHashSet updated = new LinkedHashSet<>(MapFactory.capacity(released.size() + 1));
                updated.addAll(released);
                updated.add(deviceId);
                // Returns true only after a successful synchronous commit.
                if (editor.putStringSet("ring_released_devices", updated).commit()) {
                    return true;
                }
                // The release could not be persisted; restore the previous binding.
                prefs.edit().putString("device_id", bound.id).putString("device_name", bound.name)
                        .putStringSet("ring_released_devices", released).apply();
            }
        }
        return false;
    }

    /**
     * Without an attached emitter the fallback is appended to the backlog; a null fallback means
     * the event is dropped.
     */
    public final void emitEvent(Map event, PendingEvent fallback) {
        EventEmitter emitter = (EventEmitter) eventStream.emitter;
        if (emitter == null) {
            if (fallback != null) {
                eventBacklog().add(fallback);
            }
            return;
        }
        emitter.emit(event);
    }

    public final Set getReleasedDevices() {
        // Reading through getAll means a value of another type under this key counts as empty
        // instead of throwing ClassCastException as getStringSet would.
        Object stored = preferences.getAll().get("ring_released_devices");
        Iterable values;
        if (stored instanceof Set) {
            values = (Set) stored;
        } else {
            values = null;
        }
        Iterable source = values == null ? EmptySetValue.INSTANCE : values;
        ArrayList normalized = new ArrayList<>();
        for (Object value : source) {
            // Non-string entries and addresses that fail normalization are dropped; entries that
            // normalize to the same address collapse into one.
            String address = MacAddresses.normalize(value instanceof String ? (String) value : null);
            if (address != null) {
                normalized.add(address);
            }
        }
        return CollectionUtils.toSet(normalized);
    }
}
