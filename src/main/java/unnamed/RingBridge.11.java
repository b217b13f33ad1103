/*
 * Bridges a host app to a Bluetooth LE ring: it opens and tears down the GATT connection, gates
 * connect and request attempts on permissions, focus, adapter state and the bound device, and runs
 * reply-driven protocol flows over it. Monitor configuration is written one metric at a time and
 * each write is verified by read-back; sport control runs a read, write and verify sequence.
 * Pending bind, feature, sport, enable and upgrade requests live in mutable fields, with timeouts
 * posted on the shared Handler. handleDisconnect is the single place that fails every outstanding
 * callback, cancels those timers and bumps the session generation, so replies from an older
 * connection can be told apart.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each flow follows the same pattern: a state field, a result or listener field and a timeout
 * Runnable. A handler removes its timer before acting on a reply, and every clear method nulls all
 * three together.
 */
public final class RingBridge implements Converter {
    public boolean closing;
    public boolean batteryReceiverRegistered;
    public boolean subscribed;
    public boolean writesPending;
    public String activeArchiveId;
    /**
     * Pairs the GATT handle with the archive id captured at connect time; isRequestValid requires
     * it to be the same object the caller's session holds.
     */
    public volatile GattCallbackState activeSession;
    public Integer historyKey;
    public Runnable connectTimeout;
    public boolean connectScheduled;
    public BluetoothGatt autoConnectGatt;
    public Runnable historyAckTimeout;
    public boolean connectAttemptStarted;
    public HistoryReceiver historyState;
    public String historyType;
    public Long historyTimestamp;
    public SessionTask configTimeoutTask;
    public Long historyChunkId;
    public SessionTask pendingFrameTask;
    public CursorList monitorSession;
    // Generation of the current GATT connection; bumped on every disconnect.
    public volatile long sessionGeneration;
    public ResultCallback3 monitorCallback;
    public ResultListener monitorListener;
    public RingFirmwareInfo firmwareInfo;
    /**
     * Armed by scheduleMonitorTimeout while a monitor UPDATE/READ exchange awaits a reply, and
     * removed first thing in handleUpdateResponse.
     */
    public EnableTimeoutTask monitorAckTimeout;
    public CapabilityTable capabilities;
    public BindTarget bindTarget;
    public BindConfig bindConfig;
    public ResultCallback3 bindCallback;
    public ResultListener bindListener;
    public EnableTimeoutTask bindTimeout;
    public BindTarget featureTarget;
    public FeatureRequest featureRequest;
    public String activeSessionId;
    public ResultCallback3 pendingFeatureRequest;
    public ResultListener featureListener;
    public Integer batteryLevel;
    public UnbindOperation unbindOperation;
    public EnableTimeoutTask featureTimeout;
    public UnbindTicket unbindTicket;
    public MethodResult multiSportResult;
    /**
     * Non-null only while a sport control sequence is in flight; its operation field records which
     * reply handleSportResponse expects next.
     */
    public SportRequest sportRequest;
    public MethodResult pendingConnectResult;
    public Runnable multiSportTimeout;
    public BluetoothAdapter bluetoothAdapter;
    public MethodResult pendingEnableReply;
    public volatile BluetoothGatt currentGatt;
    public Boolean lastResult;
    public boolean closed;
    public boolean unbindInProgress;
    public EnableTimeoutTask enableTimeoutTask;
    public BluetoothGattCharacteristic writeCharacteristic;
    public Integer measureKey;
    public Boolean lastEnabledValue;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public boolean measuring;
    public boolean connected;
    public Runnable measureTimeoutTask;
    public boolean ready;
    public Long measureStart;
    public AuthSession authSession;
    public volatile MeasureJob activeMeasureJob;
    public AuthChallenge authChallenge;
    public boolean authenticated;
    public String upgradeAddress;
    public EnableTimeoutTask authTimeout;
    public volatile UpgradeSession activeUpgrade;
    public BluetoothDevice device;
    public HostActivity activity;
    public final Context context;
    public final UUID serviceUuid;
    public final SharedPreferences preferences;
    public final SharedPreferences upgradePrefs;
    public final Handler handler;
    /**
     * Holds the attempt counter and scheduled flag; cancelReconnect decides whether the counter
     * survives.
     */
    public final ReconnectBackoff reconnectBackoff;
    public final HandshakeState handshakeState;
    public final AtomicLong requestCounter;
    /**
     * Its buffer is reset to empty on disconnect, so a partial frame from an old link is never
     * joined to bytes from a new one.
     */
    public final FrameAssembler frameAssembler;
    public final LinkedHashMap discoveredDevices;
    public PendingUpgrade pendingUpgrade;
    public final LinkedHashMap lastSeenMap;
    public final DeviceStateReceiver batteryReceiver;
    public byte[] historyBuffer;
    public final ArrayList historyRecords;
    public List monitorEntries;
    /**
     * Collects metrics whose read-back matched, in the order they were confirmed; cleared together
     * with the rest of the monitor setup.
     */
    public final LinkedHashSet enabledMetricTypes;
    public final LinkedHashMap monitorResults;
    public final DeviceStateReceiver alertNotifier;
    public final GattCallbackAdapter gattCallback;

    // Each monitor type is written with UPDATE, then confirmed with a READ before the next one is sent.
    public final void handleUpdateResponse(CursorList updateSession, GattFrame frame) {
        // The reply ends the wait, so the timer is dropped here; every path that keeps the session
        // alive re-arms it below.
        EnableTimeoutTask ackTimeout = this.monitorAckTimeout;
        if (ackTimeout != null) {
            handler.removeCallbacks(ackTimeout);
        }
        this.monitorAckTimeout = null;
        // Captured before any index change, so the metric added to enabledMetricTypes is the one
        // just verified, not the next one.
        MetricItem metric = (MetricItem) updateSession.current().first;
        KeyValue current = updateSession.current();
        MetricItem expectedType = (MetricItem) current.first;
        RingMonitoringConfig expectedConfig = (RingMonitoringConfig) current.second;
        TransitionResult result;
        // A frame for another subsystem id is ignored rather than failed, so it cannot abort the
        // current metric.
        if (frame.subsystem != expectedType.getId()) {
            // 异步帧：可能是旧会话、其它 type 的迟包或广播，不影响当前会话
            result = new TransitionResult(ResultAction.IGNORE, null, null, 6);
        } else if (frame.command != 17) {
            // 设备应答帧：格式不对即明确 FAIL
            result = new TransitionResult(ResultAction.FAIL, null, "非 ACK 协议响应", 2);
        } else {
            // selected is false while the UPDATE acknowledgement is awaited and true while the
            // READ reply is awaited; it is the only per-metric step marker.
            boolean selected = updateSession.selected;
            int status = frame.status;
            if (!selected) {
                if (status != 0) {
                    result = new TransitionResult(
                            ResultAction.FAIL,
                            null,
                            "UPDATE 未获确认",
                            2);
                } else {
                    // Status 0 confirms the write, so the same metric moves to its READ step.
                    updateSession.selected = true;
                    result = new TransitionResult(
                            ResultAction.SEND_READ,
                            expectedType,
                            null,
                            4);
                }
            } else if (status != 16) {
                result = new TransitionResult(
                        ResultAction.FAIL, null, "READ 回读标志不一致", 2);
            } else {
                byte[] payload = frame.payload;
                // Read-back payload: enabled flag followed by five config bytes.
                RingMonitoringConfig readBack;
                if (payload.length < 6) {
                    readBack = null;
                } else {
                    // Example: payload 01 05 00 1E 00 3C gives enabled true and config values 5,
                    // 0, 30, 0, 60; any first byte other than 1 reads as disabled, and bytes past
                    // the sixth are ignored.
                    readBack = new RingMonitoringConfig((payload[0] & 0xff) == 1, payload[1] & 0xff,
                            payload[2] & 0xff, payload[3] & 0xff, payload[4] & 0xff, payload[5] & 0xff);
                }
                if (readBack == null) {
                    result = new TransitionResult(
                            ResultAction.FAIL,
                            null,
                            "READ 回读载荷无效",
                            2);
                } else if (!readBack.equals(expectedConfig)) {
                    result = new TransitionResult(
                            ResultAction.FAIL,
                            null,
                            "READ 回读配置不一致",
                            2);
                } else if (updateSession.index == ListsKt.lastIndex(updateSession.items)) {
                    result = new TransitionResult(
                            ResultAction.COMPLETE,
                            expectedType,
                            null,
                            4);
                } else {
                    updateSession.index++;
                    updateSession.selected = false;
                    result = new TransitionResult(
                            ResultAction.SEND_NEXT_UPDATE,
                            (MetricItem) updateSession.current().first,
                            null,
                            4);
                }
            }
        }
        // Dispatch is by enum ordinal: 0 only re-arms the timeout, 1 sends the READ with an empty
        // payload, 2 records the metric and sends the next UPDATE, 3 records it and completes, and
        // 4 reports failure.
        switch (result.action.ordinal()) {
            case 0:
                // The ignored frame consumed no step, so the timer removed above must be restored
                // or the session would have no deadline.
                scheduleMonitorTimeout();
                return;
            case 1: {
                MetricItem next = (MetricItem) updateSession.current().first;
                scheduleMonitorTimeout();
                submitRequest(this, next.getId(), 16, new byte[0], null, new MonitorAction(9, this, next), null, null,
                        0, 232);
                return;
            }
            case 2:
                enabledMetricTypes.add(metric);
                sendMonitorUpdate(updateSession.current());
                return;
            case 3:
                enabledMetricTypes.add(metric);
                completeMonitorSetup();
                return;
            case 4: {
                String failureMessage = result.message;
                // When the transition carried no message, a generic verification-failed text is
                // used.
                onMetricUnverified(failureMessage == null
                        ? "低功耗监测配置验证失败"
                        : failureMessage);
                return;
            }
            default:
                Unreachable.fail();
                return;
        }
    }

    /**
     * Returns true only when nothing blocks a connect: no unbind running, not closing, closed or
     * connected, target address not released, subscribed when requireFocus is set, permissions
     * held and adapter enabled.
     */
    public final boolean shouldAttemptConnect(boolean requireFocus) {
        if (unbindOperation == null && !closing && !connected && !closed) {
            BluetoothDevice target = device;
            String targetAddress = target != null ? target.getAddress() : null;
            Set released = getReleasedDevices();
            if (!CollectionUtil.contains(released, DeviceIdentity.normalizeAddress(targetAddress))
                    && (!requireFocus || subscribed)) {
                // Reached only after the other checks pass, so the permission prompt fires only
                // when a connect would otherwise go ahead.
                if (!BlePermissions.hasNearbyPermissions(context)) {
                    notifyPermissionRequired();
                    return false;
                }
                BluetoothAdapter adapter = bluetoothAdapter;
                // A null adapter or a disabled radio gives false without any notification.
                if (adapter != null && adapter.isEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void handleSportResponse(GattFrame frame) {
        int status = frame.status;
        byte[] payload = frame.payload;
        int type = frame.command;
        SportRequest sportState = sportRequest;
        // A pending sportRequest means this frame belongs to the preflight, update, verify
        // sequence; that branch always returns, so the code after it only handles one-shot queries
        // and unsolicited state.
        if (sportState != null) {
            if (type != 17) {
                replyError("RING_SPORT_INVALID", "运动控制回执无效");
                return;
            }
            SportOperation operation = sportState.operation;
            SportPhase phase = sportState.phase;
            int sportType = sportState.sportType;
            switch (operation) {
                case PREFLIGHT_READ: {
                    RingSportState preflightState = SportStateParser.parse(payload);
                    // The preflight read must come back with status 16 and a parsable payload
                    // before any write is sent.
                    if (status == 16 && preflightState != null) {
                        RingSportType currentType = preflightState.type;
                        SportPhase currentStatus = preflightState.status;
                        switch (phase) {
                            // A start is allowed only from IDLE or ENDED, whatever type was
                            // running before; resume, pause and end also require the ring to
                            // report the same sport type.
                            case STARTED:
                                if (currentStatus != SportPhase.IDLE && currentStatus != SportPhase.ENDED) {
                                    replyError("RING_SPORT_STATE_CONFLICT", "当前运动状态不允许执行此操作");
                                    return;
                                }
                                break;
                            case RESUMED:
                                if (currentType == null
                                        || currentType.wireValue != sportType
                                        || currentStatus != SportPhase.PAUSED) {
                                    replyError("RING_SPORT_STATE_CONFLICT", "当前运动状态不允许执行此操作");
                                    return;
                                }
                                break;
                            case PAUSED:
                                if (currentType == null
                                        || currentType.wireValue != sportType
                                        || (currentStatus != SportPhase.STARTED
                                        && currentStatus != SportPhase.RESUMED)) {
                                    replyError("RING_SPORT_STATE_CONFLICT", "当前运动状态不允许执行此操作");
                                    return;
                                }
                                break;
                            case ENDED:
                                if (currentType == null
                                        || currentType.wireValue != sportType
                                        || currentStatus == SportPhase.IDLE
                                        || currentStatus == SportPhase.ENDED) {
                                    replyError("RING_SPORT_STATE_CONFLICT", "当前运动状态不允许执行此操作");
                                    return;
                                }
                                break;
                            // A request for the IDLE phase is always refused.
                            case IDLE:
                                replyError("RING_SPORT_STATE_CONFLICT", "当前运动状态不允许执行此操作");
                                return;
                            default:
                                Unreachable.fail();
                                return;
                        }
                        sportState.operation = SportOperation.UPDATE_ACK;
                        scheduleMultiSportTimeout();
                        // The write carries two bytes, sport type and phase id, each cast to byte
                        // so only the low eight bits are sent.
                        byte[] request = new byte[]{(byte) sportType, (byte) phase.getId()};
                        submitRequest(this, 1540, 0, request, null, new BridgeAction(this, 9), null, null, 0, 232);
                        return;
                    }
                    replyError("RING_SPORT_INVALID", "运动状态回读无效");
                    return;
                }
                case UPDATE_ACK:
                    // Status 0 is the write acknowledgement; the sequence then re-reads the state
                    // to confirm the ring applied it.
                    if (status != 0) {
                        replyError("RING_SPORT_INVALID", "运动控制写入未确认");
                        return;
                    }
                    sportState.operation = SportOperation.VERIFY_READ;
                    scheduleMultiSportTimeout();
                    submitRequest(this, 1540, 16, new byte[0], null, new BridgeAction(this, 5), null, null, 0, 232);
                    return;
                case VERIFY_READ: {
                    RingSportState state = SportStateParser.parse(payload);
                    if (status == 16 && state != null) {
                        SportPhase currentStatus = state.status;
                        SportPhase ended = SportPhase.ENDED;
                        // An ENDED request is also satisfied when the ring already reports IDLE or ENDED.
                        if (phase != ended || currentStatus != ended && currentStatus != SportPhase.IDLE) {
                            RingSportType currentType = state.type;
                            if (currentType == null || currentType.wireValue != sportType || currentStatus != phase) {
                                replyError("RING_SPORT_VERIFY_FAILED", "运动状态回读与请求不一致");
                                return;
                            }
                        }
                        // The request and its timer are cleared before the callback and the event
                        // run, so a late duplicate frame falls through to the unsolicited path
                        // instead of replying twice.
                        sportRequest = null;
                        Runnable sportTimeout = multiSportTimeout;
                        if (sportTimeout != null) {
                            handler.removeCallbacks(sportTimeout);
                        }
                        multiSportTimeout = null;
                        sportState.callback.success(state.toMap());
                        Map event = Collections.singletonMap("event", "sportState");
                        emitEvent(this, MapBuilder2.plus(event, state.toMap()));
                        return;
                    }
                    replyError("RING_SPORT_VERIFY_FAILED", "运动状态回读与请求不一致");
                    return;
                }
                default:
                    Unreachable.fail();
                    return;
            }
        }
        RingSportState parsed = SportStateParser.parse(payload);
        MethodResult pendingMultiSportResult = multiSportResult;
        // A one-shot state query takes the frame whatever it holds; a frame that is not a
        // status-16 reply with a parsable state becomes an error rather than waiting for a later
        // one.
        if (pendingMultiSportResult != null) {
            multiSportResult = null;
            Runnable sportTimeout = multiSportTimeout;
            if (sportTimeout != null) {
                handler.removeCallbacks(sportTimeout);
            }
            multiSportTimeout = null;
            if (type == 17 && status == 16 && parsed != null) {
                pendingMultiSportResult.success(parsed.toMap());
                return;
            }
            pendingMultiSportResult.error("RING_SPORT_STATE_INVALID", "运动状态回读无效", null);
            return;
        }
        // With no request waiting, a parsable state is forwarded as a sportState event and an
        // unparsable one is dropped.
        if (parsed != null) {
            Map event = Collections.singletonMap("event", "sportState");
            emitEvent(this, MapBuilder2.plus(event, parsed.toMap()));
        }
    }

    public final void cancelPendingConnect(MethodResult result) {
        // Only a connect that has not succeeded, has no pending connect reply, no unbind and no
        // active session can be cancelled; otherwise the reply is false.
        if (!connected && pendingConnectResult == null && unbindOperation == null && !isSessionActive()) {
            cancelReconnect(false);
            connectAttemptStarted = false;
            // Clearing device leaves any later reconnect with no target.
            device = null;
            BluetoothGatt running = currentGatt;
            if (running != null) {
                try {
                    running.disconnect();
                } catch (RuntimeException error) {
                    // A refused disconnect is only logged; closeGatt still runs so the handle is
                    // released.
                    Log.w("RingBridge", "pending connect cancel rejected: " + error.getClass().getSimpleName());
                }
                closeGatt();
            }
            // Reports true unless the bridge is closed.
            result.success(!closed);
            return;
        }
        result.success(Boolean.FALSE);
    }

    public final boolean areNotificationsEnabled() {
        // The app-level notification switch is checked first; when it is off, the runtime
        // permission is not consulted.
        if (!new NotificationHelper(context).manager.areNotificationsEnabled()) {
            return false;
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices rely on
        // the switch alone; 0 is PERMISSION_GRANTED.
        return Build.VERSION.SDK_INT < 33
                || PermissionCompat.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
    }

    public final void cancelReconnect(boolean resetBackoff) {
        Runnable timeout = connectTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        connectTimeout = null;
        connectScheduled = false;
        ReconnectBackoff backoff = reconnectBackoff;
        // A full reset zeroes the attempt count so the next backoff starts from its first delay;
        // otherwise only the scheduled flag drops and the count keeps growing.
        if (resetBackoff) {
            backoff.attempts = 0;
            backoff.scheduled = false;
            connectAttemptStarted = false;
            return;
        }
        backoff.scheduled = false;
    }

    public final void clearFeatureRequest(boolean notify) {
        // The listener is captured before the fields are nulled so it can still be told FALSE
        // after the state is cleared; the feature callback is not notified here.
        ResultListener listener = this.featureListener;
        EnableTimeoutTask timeout = this.featureTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        this.featureTimeout = null;
        featureTarget = null;
        featureRequest = null;
        pendingFeatureRequest = null;
        this.featureListener = null;
        if (notify && listener != null) {
            listener.onResult(Boolean.FALSE);
        }
    }

    public final void handleDisconnect(String reason) {
        // Upgrade and measurement are finished before the generation bump and the flag resets.
        UpgradeSession upgrade = this.activeUpgrade;
        if (upgrade != null) {
            finishUpgrade(upgrade, false);
        }
        lastSeenMap.clear();
        writesPending = false;
        MeasureJob measureJob = this.activeMeasureJob;
        if (measureJob != null) {
            finishMeasurement(measureJob, "disconnected");
        }
        // Any GattSession captured before this point now fails the generation check in
        // isRequestValid.
        sessionGeneration += 1L;
        batteryLevel = null;
        SessionTask frameTask = pendingFrameTask;
        if (frameTask != null) {
            handler.removeCallbacks(frameTask);
        }
        pendingFrameTask = null;
        HandshakeState state = handshakeState;
        state.started = false;
        state.result = null;
        connected = false;
        ready = false;
        authSession = null;
        authenticated = false;
        EnableTimeoutTask authTimer = this.authTimeout;
        if (authTimer != null) {
            handler.removeCallbacks(authTimer);
        }
        this.authTimeout = null;
        unbindInProgress = false;
        SessionTask configTimer = configTimeoutTask;
        if (configTimer != null) {
            handler.removeCallbacks(configTimer);
        }
        configTimeoutTask = null;
        Runnable measureTimer = this.measureTimeoutTask;
        if (measureTimer != null) {
            handler.removeCallbacks(measureTimer);
        }
        this.measureTimeoutTask = null;
        measuring = false;
        measureKey = null;
        measureStart = null;
        ResultCallback3 monitor = monitorCallback;
        if (monitor != null) {
            // Each pending callback gets RING_DISCONNECTED before its clear method runs, because
            // the clear nulls the callback and only tells the listener FALSE.
            monitor.onError("RING_DISCONNECTED", reason, null);
        }
        resetMonitorSetup(true);
        ResultCallback3 bind = this.bindCallback;
        if (bind != null) {
            bind.onError("RING_DISCONNECTED", reason, null);
        }
        clearPendingBind(true);
        ResultCallback3 feature = this.pendingFeatureRequest;
        if (feature != null) {
            feature.onError("RING_DISCONNECTED", reason, null);
        }
        clearFeatureRequest(true);
        MethodResult sportResult = this.multiSportResult;
        if (sportResult != null) {
            sportResult.error("RING_DISCONNECTED", reason, null);
        }
        this.multiSportResult = null;
        SportRequest sportState = this.sportRequest;
        if (sportState != null) {
            sportState.callback.error("RING_DISCONNECTED", reason, null);
        }
        this.sportRequest = null;
        Runnable sportTimeout = this.multiSportTimeout;
        if (sportTimeout != null) {
            handler.removeCallbacks(sportTimeout);
        }
        this.multiSportTimeout = null;
        MethodResult enableReply = this.pendingEnableReply;
        if (enableReply != null) {
            enableReply.error("RING_DISCONNECTED", reason, null);
        }
        this.pendingEnableReply = null;
        lastResult = null;
        EnableTimeoutTask enableTimer = this.enableTimeoutTask;
        if (enableTimer != null) {
            handler.removeCallbacks(enableTimer);
        }
        this.enableTimeoutTask = null;
        lastEnabledValue = null;
        this.frameAssembler.buffer = new byte[0];
        // Runs last, after every field reflects the disconnected state.
        notifyDisconnected(reason);
    }

    public final void closeGatt() {
        closeGattWithDefaults(this, false, null, 6);
    }

    public final boolean isRequestValid(GattSession session, String archiveId, String address) {
        // Requires subscribed to be false, the reverse of the requireFocus gate in
        // shouldAttemptConnect.
        if (!closing && !subscribed) {
            Activity host = activity;
            // All must hold: host window focused, link ready and connected, permissions and
            // notifications on, and the caller's session matching the current generation, state
            // object, GATT handle, archive id and address (case-insensitive).
            if (host != null && host.hasWindowFocus() && ready && connected
                    && BlePermissions.hasNearbyPermissions(context) && areNotificationsEnabled()
                    && session.generation == sessionGeneration
                    && session.state == activeSession && session.state.gatt == currentGatt
                    && Platform.equals(session.state.archiveId, archiveId) && Platform.equals(activeArchiveId, archiveId)
                    && TextCompare.equals(session.state.gatt.getDevice().getAddress(), address, true)) {
                // The stored bound device must also match the address, so a request made before an
                // unbind or rebind is rejected.
                BoundDevice bound = loadBoundDevice();
                if (bound != null && bound.address.equalsIgnoreCase(address)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final BoundDevice loadBoundDevice() {
        SharedPreferences prefs = this.preferences;
        String storedId = prefs.getString("device_id", null);
        String storedName = prefs.getString("device_name", null);
        // A stored id that does not normalize to an address means no bound device, even when a
        // name is stored.
        String address = DeviceIdentity.normalizeAddress(storedId);
        BoundDevice bound;
        if (address == null) {
            bound = null;
        } else {
            // The name is trimmed, and an absent name becomes an empty string, never null.
            String name = storedName != null ? TextTrim.trim(storedName).toString() : null;
            bound = new BoundDevice(address, name == null ? "" : name);
        }
        if (bound != null) {
            // A bound address in the released set is treated as unbound.
            if (!CollectionUtil.contains(getReleasedDevices(), DeviceIdentity.normalizeAddress(bound.address))) {
                return bound;
            }
        }
        return null;
    }

    public final void clearPendingBind(boolean notify) {
        ResultListener listener = this.bindListener;
        EnableTimeoutTask timeout = this.bindTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        this.bindTimeout = null;
        bindTarget = null;
        bindConfig = null;
        bindCallback = null;
        this.bindListener = null;
        // Same order as clearFeatureRequest: fields cleared first, then the captured listener told
        // FALSE.
        if (notify && listener != null) {
            listener.onResult(Boolean.FALSE);
        }
    }

    public final void prepareUnbind(String archiveId, String address, MethodResult result) {
        // A stale archive or address fails at once, and no ticket is created.
        if (!isArchiveCurrent(archiveId, address)) {
            result.error("RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", null);
            return;
        }
        // A fresh random token replaces any earlier ticket, so only the most recent prepare can be
        // matched later.
        String localToken = UUID.randomUUID().toString();
        unbindTicket = new UnbindTicket(archiveId, address, localToken);
        result.success(MapBuilder2.mapOf(
                new KeyValue("outcome", "notReady"),
                new KeyValue("localToken", localToken)
        ));
    }

    public final void resetTransferState() {
        historyBuffer = new byte[0];
        historyKey = null;
        historyType = null;
        historyTimestamp = null;
        HistoryReceiver receiver = historyState;
        if (receiver != null) {
            // The receiver is reset before the reference is dropped, so any code still holding it
            // sees the data-expecting state.
            receiver.state = DataState.EXPECT_DATA;
        }
        historyState = null;
        historyChunkId = null;
        historyRecords.clear();
        Runnable timeout = historyAckTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        historyAckTimeout = null;
    }

    public final BluetoothGatt connectDevice(BluetoothDevice target, boolean autoConnect, boolean fromServiceRestore) {
        // Returns null without trying when the bridge is closed or nearby permissions are missing.
        if (!closed && BlePermissions.hasNearbyPermissions(context)) {
            String archiveId = activeArchiveId;
            BluetoothGatt newGatt;
            try {
                // Transport 2 is TRANSPORT_LE, so the link is forced onto LE even for dual-mode
                // devices; a thrown error is logged and treated as a refused submission.
                newGatt = target.connectGatt(context, autoConnect, gattCallback, 2);
            } catch (Exception error) {
                Log.w("RingBridge", "connectGatt failed: " + error.getClass().getSimpleName());
                newGatt = null;
            }
            // Only an autoConnect handle is remembered here; a direct connect clears it.
            autoConnectGatt = autoConnect ? newGatt : null;
            // activeSession is replaced on every call and stays null when the submit failed or no
            // archive is active, which later makes isRequestValid fail.
            activeSession = newGatt != null && archiveId != null ? new GattCallbackState(newGatt, archiveId) : null;
            Map event = MapBuilder2.mapOf(
                    new KeyValue("event", "ringPowerGattSubmission"),
                    new KeyValue("mode", autoConnect ? "system" : "direct"),
                    new KeyValue("accepted", newGatt != null));
            Map telemetry = MapBuilder2.mapOf(
                    new KeyValue("mode", autoConnect ? "system" : "direct"),
                    new KeyValue("accepted", newGatt != null),
                    new KeyValue("trigger", fromServiceRestore ? "service_restore" : "bridge"));
            TelemetryEvent submit = new TelemetryEvent("gatt_submit", telemetry);
            // The submission event and telemetry are posted, not emitted inline, so they are
            // delivered after the caller has the returned handle.
            handler.post(new PostedAction(this, event, submit, 15));
            return newGatt;
        }
        return null;
    }

    public final void resetMonitorSetup(boolean notify) {
        ResultListener listener = monitorListener;
        EnableTimeoutTask timeout = this.monitorAckTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        this.monitorAckTimeout = null;
        monitorSession = null;
        // Entries become the shared empty list rather than null.
        monitorEntries = NoItems.INSTANCE;
        enabledMetricTypes.clear();
        monitorResults.clear();
        monitorCallback = null;
        monitorListener = null;
        if (notify && listener != null) {
            listener.onResult(Boolean.FALSE);
        }
    }

    public final boolean queueUpgrade(String archiveId, String address, UpgradePackage upgradePackage) {
        PendingUpgrade current = this.pendingUpgrade;
        // Accepted only when no upgrade is running and either nothing is pending or the pending
        // entry is for the same archive and address and has no package yet.
        if (this.activeUpgrade == null && (current == null || Platform.equals(current.archiveId, archiveId)
                && Platform.equals(current.deviceAddress, address) && !current.hasPackage)) {
            Map battery = parseBatteryIntent(
                    context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")));
            int level = (Integer) battery.get("level");
            // Refused only while discharging at 10% or below.
            if (level < 0 || level >= 11 || !Platform.equals(battery.get("charging"), Boolean.FALSE)) {
                PendingUpgrade next;
                // With no package, the existing entry is kept, or a package-less placeholder is
                // created for this archive and address.
                if (upgradePackage == null) {
                    if (current == null) {
                        next = new PendingUpgrade(archiveId, address, null, false);
                    } else {
                        next = current;
                    }
                } else {
                    next = new PendingUpgrade(archiveId, address, upgradePackage, true);
                }
                // Storage is written only when the entry changed; a failed save returns false
                // before any field is updated.
                if (!next.equals(current)) {
                    if (!next.saveTo(upgradePrefs)) {
                        return false;
                    }
                }
                this.pendingUpgrade = next;
                this.upgradeAddress = address;
                // The flag keeps the battery receiver from being registered twice across repeated
                // calls.
                if (batteryReceiverRegistered) {
                    return true;
                }
                batteryReceiverRegistered = true;
                context.registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                return true;
            }
        }
        return false;
    }
}
