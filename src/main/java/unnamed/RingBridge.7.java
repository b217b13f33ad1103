/*
 * Drives a Bluetooth LE ring from incoming calls, each answering through a MethodResult with
 * either success or an error code. When MTU negotiation ends, a fixed setup sequence is written to
 * the command characteristic and a configuration timeout is armed. After that, health operations
 * go through enqueueCommand and delayed tasks on the handler. Each delayed task captures
 * connectSequence, and entry points compare the current gatt and sequence, so work left over from
 * an earlier connection is dropped. Operations exclude one another through shared busy fields such
 * as measuring, activeMeasurement, activeCommand, queuedCommand and historyKey, and
 * finishMeasurement is where measurement state is cleared.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.norvinex.yima_flutter.RingAlertForegroundService;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * All state lives in mutable fields that are read and written from handler callbacks and incoming
 * calls. A new operation must check the relevant busy fields before it sets its own.
 */
public final class RingBridge implements ni1 {
    public oi1 pendingOperation;
    public MethodResult connectResult;
    public boolean closing;
    public String alertArchiveId;
    public MethodResult manualMeasureCallback;
    public MeasureTimeoutTask measureTimeout;
    public boolean keepScreenOn;
    public Integer historyKey;
    public EventDispatcher historyState;
    public String historyType;
    public ReconnectTask configTimeoutTask;
    public Long historyChunkId;
    public ReconnectTask activeOperationState;
    public ScanSession activeScanCallback;
    public CursorList activeSessionRequest;
    /**
     * This counter identifies the current connection. Tasks and jobs capture it when they are
     * created, and they are compared against it later so that a callback from an earlier link
     * cannot act on the current one.
     */
    public volatile long connectSequence;
    public oi1 monitorCallback;
    public CompletionCallback completionCallback;
    public QueuedGattWrite currentOp;
    public CallbackDispatcher scanTimeout;
    public PendingCommand activeCommand;
    public AlertPlan alertPlan;
    public MethodResult bindResult;
    public PendingCommand queuedCommand;
    public String pendingAddress;
    public oi1 pendingCallback;
    public UnbindRequest unbindRequest;
    public EnableTimeoutTask heartbeatTask;
    public BindRequest bindRequest;
    public MethodResult pendingResult;
    public Runnable retryRunnable;
    public AuthCompletion authCompletion;
    /**
     * The active GATT connection. onMtuNegotiated compares it by identity with the callback's gatt
     * before doing anything.
     */
    public volatile BluetoothGatt gatt;
    public BluetoothGattCharacteristic writeCharacteristic;
    public Integer measureKey;
    public boolean measuring;
    public boolean connected;
    public boolean ready;
    public Long measureStart;
    public RingCapabilities capabilities;
    public volatile MeasurementJob activeMeasurement;
    public String activeSessionId;
    public volatile HealthTask activeHealthTask;
    public BluetoothDevice device;
    public HostActivity activity;
    public final Context context;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final SharedPreferences alertPrefs;
    public final Handler handler;
    /**
     * Holds the gatt and generation that are waiting for MTU completion. onMtuNegotiated nulls its
     * gatt, so only the first matching completion runs the setup sequence.
     */
    public final GattState gattState;
    public final AtomicLong requestCounter;
    /**
     * Holds QueuedGattWrite entries waiting to be sent. startMeasurement scans it for a pending
     * 1545 command before it allows a guardian measurement.
     */
    public final ArrayDeque commandQueue;
    public final StateRegistry stateRegistry;
    public final LinkedHashMap discoveredDevices;
    public final LinkedHashMap deviceNames;
    public RingListener historyCollector;
    public BoundDevice bindingRecord;
    public final LinkedHashMap lastSeenMap;
    /**
     * These oi1 callbacks are each resolved once in finishMeasurement and then cleared.
     */
    public final ArrayList completionListeners;
    public List monitorEntries;
    public final LinkedHashSet enabledMetricTypes;
    /**
     * Maps a metric type to a message. configureAllDay pre-fills it for the types it rejects
     * before monitoring starts.
     */
    public final LinkedHashMap monitorResults;
    public final RingEventSink eventSink;

    /**
     * Runs the post-connection setup only when four things hold: the callback's gatt is still
     * current, the sequence matches, the link is connected and it is not closing. The negotiated
     * MTU only decides the log level. Setup continues even when negotiation failed.
     */
    public final void onMtuNegotiated(final BluetoothGatt gatt, final long sequence, final String reason, final Integer mtu, final Integer status) {
        boolean mtuOk;
        BluetoothGatt current = RingBridge.this.gatt;
        if (current != gatt || sequence != connectSequence || !connected || closing) {
            return;
        }
        GattState state = gattState;
        // A second check against gattState, so that a duplicate or late completion for the same
        // generation is ignored.
        if (state.gatt != gatt || state.generation != sequence) {
            return;
        }
        // Clearing the stored gatt consumes the pending negotiation, so any later completion fails
        // the check above. It also cancels the operation timeout that was waiting for it.
        state.gatt = null;
        if (activeOperationState != null) {
            handler.removeCallbacks(activeOperationState);
        }
        activeOperationState = null;
        // The MTU counts as negotiated only with GATT_SUCCESS and at least the 23-byte default ATT
        // MTU. For example, a null status, or an mtu of 20, gives false and logs a warning.
        mtuOk = status != null && status == BluetoothGatt.GATT_SUCCESS && mtu != null && mtu >= 23;
        final String trace = "gatt_mtu_trace phase=complete generation=" + sequence + " reason=" + reason + " mtu=" + mtu + " status=" + status + " negotiated=" + mtuOk;
        if (mtuOk) {
            Log.d("RingBridge", trace);
        } else  {
            Log.w("RingBridge", trace);
        }

        BluetoothGatt curGatt = RingBridge.this.gatt;
        if (curGatt == null) return;
        BluetoothGattCharacteristic cmdChar = writeCharacteristic;
        if (cmdChar == null) return;

        // The sequence is captured here, and every delayed write carries it.
        long seq = connectSequence;
        int writeType;
        int props = cmdChar.getProperties();
        // Write-without-response is preferred whenever the characteristic advertises it. Otherwise
        // the default acknowledged write type is used.
        if ((props & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        } else {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        }

        // Time zone in quarter hours, followed by the local time of the device's home zone.
        long now = System.currentTimeMillis();
        // The offset is in milliseconds, divided by 900000 (15 minutes) and clamped to -48..56,
        // which is -12h to +14h. For example, UTC+8 gives 28800000 / 900000 = 32, and UTC-3:30
        // gives -14. Integer division truncates toward zero.
        byte[] timezoneBytes = {(byte) RangeUtil.clamp(TimeZone.getDefault().getOffset(now) / 900000, -48, 56), 2};
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        calendar.setTime(new Date());
        // The year is sent as a single byte offset from 2000, and Calendar months are zero-based,
        // hence the +1.
        byte[] timeBytes = {(byte) (calendar.get(Calendar.YEAR) - 2000 & 0xff), (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE), (byte) calendar.get(Calendar.SECOND)};

        GattWrite[] initCmds = {
                new GattWrite(770, 32, new byte[]{0x00, 0x00, 0x00, 0x01}),
                new GattWrite(514, 0, timezoneBytes),
                new GattWrite(513, 0, timeBytes),
                new GattWrite(611, 16, new byte[0])
        };
        // Initial setup commands are written 200 ms apart.
        for (int idx = 0; idx < 4; ++idx) {
            GattWrite init = initCmds[idx];
            int command = ((Number) init.command).intValue();
            int flags = ((Number) init.flags).intValue();
            byte[] payload = (byte[]) init.payload;
            // With a 200 ms step, the four writes go out at 0, 200, 400 and 600 ms, in array
            // order.
            handler.postDelayed(new DelayedWriteTask(seq, RingBridge.this, command, flags, payload, writeType), idx * 200L);
        }
        // Any earlier configuration timeout is removed first, so only one timeout runs per
        // connection. The new one fires 8 seconds after setup starts.
        if (configTimeoutTask != null) {
            handler.removeCallbacks(configTimeoutTask);
        }
        configTimeoutTask = new ReconnectTask(1, connectSequence, RingBridge.this, curGatt);
        handler.postDelayed(configTimeoutTask, 8000L);
    }

    /**
     * Starts a heart-rate measurement tagged with id. The checks run in order: readiness, then
     * capability, then other busy operations, then another measurement. A repeated call with the
     * same id while that heart-rate run is active succeeds without sending anything again.
     */
    public final void startHeartRate(final long id, final String intervalText, final MethodResult result) {
        boolean timerIdle;
        if (!ready || writeCharacteristic == null) {
            result.error("RING_NOT_READY", "\u6212\u6307\u672a\u5c31\u7eea", null);
            return;
        }
        if (capabilities == null || !capabilities.heartRate) {
            result.error("RING_UNSUPPORTED", "\u5f53\u524d\u777f\u6212\u4e0d\u652f\u6301\u5fc3\u7387\u6d4b\u91cf", null);
            return;
        }
        // Any pending health task, active binding, all-day session, command, history sync, pending
        // result or authorization makes the ring busy.
        if (activeHealthTask != null || (bindingRecord != null && bindingRecord.active) || activeSessionRequest != null
                || activeCommand != null || queuedCommand != null || historyKey != null || pendingResult != null
                || authCompletion != null) {
            result.error("RING_BUSY", "\u777f\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u5065\u5eb7\u64cd\u4f5c", null);
            return;
        }
        if (activeMeasurement != null) {
            result.error("RING_BUSY", "\u777f\u6212\u6b63\u5728\u8fdb\u884c\u5176\u4ed6\u6d4b\u91cf\uff0c\u8bf7\u5148\u505c\u6b62", null);
            return;
        }
        if (measuring) {
            // A call is treated as a repeat only when the running measurement has key 3 and the
            // same start id. For example, a second call with id 42 while measureStart is 42
            // returns true. Id 43 gets RING_BUSY.
            timerIdle = measureKey != null && measureKey.intValue() == 3 && measureStart != null && measureStart.longValue() == id;
            if (timerIdle) {
                Log.i("RingBridge", intervalText.concat(" \u5df2\u5728\u8fdb\u884c, \u5e42\u7b49\u8df3\u8fc7"));
                result.success(true);
            } else {
                result.error("RING_BUSY", "\u777f\u6212\u6b63\u5728\u6267\u884c\u53e6\u4e00\u9879\u5fc3\u7387\u6d4b\u91cf", null);
            }
            return;
        }

        // The busy state is set before the command is queued, so a call arriving in between is
        // rejected or treated as a repeat.
        measuring = true;
        measureKey = 3;
        measureStart = id;
        long seq = connectSequence;
        MeasureStartTask measureStartTask = new MeasureStartTask(seq, this, intervalText);
        long measureId = id;
        // Both callbacks capture seq, so a response arriving after a reconnect can be matched
        // against the connection that sent the command. The caller is answered right away, without
        // waiting for the ring to acknowledge.
        enqueueCommand(this, 1545, 0, new byte[]{3, 5, 1}, new DelayedPostTask(seq, this, measureStartTask, measureId), new w22(seq, this, intervalText), null, null, 0, 0xe0);
        Log.i("RingBridge", intervalText.concat(" \u5f00\u59cb"));
        result.success(true);
    }

    /**
     * Stops the given scan session only if it is still the active one. A stale session returns
     * true without touching anything. The return value tells whether the stop is known to have
     * taken effect.
     */
    public final boolean stopScan2(final ScanSession scanSession, final String message, final boolean forced) {
        ScanSession ss = activeScanCallback;
        if (ss != scanSession) {
            return true;
        }
        // Recording the earlier stopped flag means the error event below is sent at most once per
        // session, even if this method is called again.
        boolean alreadyStopped = scanSession.stopped;
        scanSession.stopped = true;
        CallbackDispatcher timer = (CallbackDispatcher) scanSession.timeoutTask;
        if (timer != null) {
            handler.removeCallbacks(timer);
        }
        scanSession.timeoutTask = null;
        boolean confirmed = true;
        // The platform scanner is only stopped when forced is set. A non-forced stop just marks
        // the session and cancels its timer.
        if (forced) {
            try {
                ((BluetoothLeScanner) scanSession.scanner).stopScan((BleScanCallback) scanSession.callback);
            } catch (RuntimeException exception) {
                Log.w("RingBridge", "scan stop unconfirmed: " + exception.getClass().getSimpleName());
                confirmed = false;
            }
        }
        // A failed stopScan keeps the session as active, so a later attempt can still find it and
        // retry.
        if (confirmed) {
            activeScanCallback = null;
        }
        if (!alreadyStopped) {
            String finalMessage = message;
            // With no caller message, an error event is sent only when the stop could not be
            // confirmed.
            if (finalMessage == null) {
                finalMessage = confirmed ? null : "\u4e0a\u4e00\u6b21\u777f\u6212\u626b\u63cf\u5c1a\u672a\u7ed3\u675f";
            }
            if (finalMessage != null) {
                dispatchEvent(MapBuilder.of(new MapEntry[]{
                        new MapEntry("event", "error"), new MapEntry("message", finalMessage), new MapEntry("ts", Encoders.timestamp())}), null);
            }
        }
        return confirmed;
    }

    /**
     * Starts all-day monitoring over args. Entries are walked through a CursorList, beginning with
     * the first. The result and completion callback are kept until the sequence finishes.
     */
    public final void configureAllDay(final ArrayList args, final MethodResult result, final MonitorConfig onServiceDied, final Set iterator) {
        monitorEntries = args;
        // Results from any earlier run are cleared before the declared-but-rejected types are
        // recorded, so each run reports only its own outcomes.
        enabledMetricTypes.clear();
        monitorResults.clear();
        for (String rejectedType : (Set<String>) iterator) {
            monitorResults.put(rejectedType, "当前睿戒未声明此项全天监测");
        }
        activeSessionRequest = new CursorList(args);
        monitorCallback = result;
        completionCallback = onServiceDied;
        startMonitorEntry((MapEntry) ListUtil.first(args));
    }

    /**
     * Accepts a client's acknowledgement of a history chunk, then tells the ring to delete it. The
     * request must name the current type, sleep or sportReport, and the chunk id being synced. The
     * history state must also currently decide SEND_DELETE.
     */
    public final void confirmHistoryChunk(final ly2 call, final MethodResult result) {
        List<String> validTypes;
        Number chunkIdNum;
        String chunkType;
        chunkType = (String) call.p("type");
        chunkIdNum = (Number) call.p("chunkId");
        Long chunkId = chunkIdNum != null ? chunkIdNum.longValue() : null;

        validTypes = ByteUtils2.asList(new String[]{"sleep", "sportReport"});
        if (!ListUtil.contains(validTypes, chunkType) || chunkId == null || !ObjectsUtil.equal(historyType, chunkType)) {
            result.error("RING_INVALID_ARGS", "历史分片确认参数无效", null);
            return;
        }

        // A chunk id that is not the one currently held is rejected as stale. This includes an id
        // that was already acknowledged, because success clears historyChunkId below.
        if (historyChunkId == null || historyChunkId.longValue() != chunkId.longValue()) {
            result.error("RING_HISTORY_CHUNK_STALE", "历史分片确认已过期", null);
            return;
        }

        EventDispatcher state = historyState;
        // With no history state the decision defaults to IGNORE, which fails the SEND_DELETE
        // check.
        HistoryDecision chunk = state != null ? state.decision() : new HistoryDecision(HistoryAction.IGNORE, false);
        if (chunk.action != HistoryAction.SEND_DELETE) {
            result.error("RING_HISTORY_STATE_INVALID", "历史分片尚不能删除", null);
            return;
        }

        // The chunk id is cleared before sending, so a duplicate acknowledgement gets
        // RING_HISTORY_CHUNK_STALE.
        historyChunkId = null;
        if (historyKey != null) {
            // The read timeout is armed before the delete command is queued. Both use the same
            // history key.
            scheduleReadTimeout(historyKey);
        }
        if (historyKey != null) {
            enqueueCommand(this, historyKey, 48, new byte[0], null, new ReadTask(this, 3), null, null, 0, 0xe8);
            result.success(true);
            return;
        }

        result.error("RING_HISTORY_STATE_INVALID", "历史同步 key 已失效", null);
    }

    /**
     * Rejects a call while an unbind is already pending. When reminder permissions are missing, it
     * asks the activity for them with request code 1002 and parks the result in pendingOperation.
     * Otherwise it goes straight to startScan.
     */
    public final void unbind(MethodResult result) {
        if (unbindRequest != null) {
            result.error("RING_UNBIND_PENDING", "\u6b63\u5728\u89e3\u9664\u777f\u6212\u7ed1\u5b9a", null);
            return;
        }
        if (!ReminderScheduler.hasPermissions(context)) {
            // Only one permission request may be outstanding at a time, and a second call is
            // answered with RING_PERMISSION_PENDING.
            if (pendingOperation != null) {
                result.error("RING_PERMISSION_PENDING", "\u6b63\u5728\u7b49\u5f85".concat(ReminderScheduler.permissionLabel()), null);
                return;
            }
            HostActivity a = activity;
            if (a == null) {
                result.error("RING_ACTIVITY_UNAVAILABLE", "请打开睿途后授予".concat(ReminderScheduler.permissionLabel()), null);
                return;
            }
            pendingOperation = result;
            // The collector is set to SCAN so the permission response can be routed back to the
            // scan path.
            historyCollector = RingListener.SCAN;
            PermissionCompat.requestPermissions(a, ReminderScheduler.requiredPermissions(), 1002);
            return;
        }
        startScan(result);
    }

    /**
     * Returns the archive id only when it matches the archive currently held in alertArchiveId. On
     * a mismatch, or when readArchiveId yields null, it returns null, and in the mismatch case it
     * also reports an error on result2.
     */
    public final String readAlertArchive(ly2 call, MethodResult result2) {
        String id = readArchiveId(call, result2);
        if (id == null) return null;
        if (!id.equals(alertArchiveId)) {
            result2.error("RING_ALERT_ARCHIVE_MISMATCH", "\u5065\u5eb7\u544a\u8b66\u6863\u6848\u5c1a\u672a\u5c31\u7eea", null);
            return null;
        }
        return id;
    }

    /**
     * A positive count means at least one reminder setting was read back and confirmed, and it is
     * only logged. Zero or a negative count tears down the connection state and stops
     * RingAlertForegroundService.
     */
    public final void onReminderAck(int i) {
        if (i > 0) {
            Log.i("RingBridge",
                    "\u670d\u52a1\u5065\u5eb7\u63d0\u9192\u914d\u7f6e\u5df2\u56de\u8bfb\u786e\u8ba4 count=" + i);
            return;
        }
        handleDisconnected();
        context.stopService(new Intent(context, RingAlertForegroundService.class));
        Log.e("RingBridge",
                "\u670d\u52a1\u5065\u5eb7\u63d0\u9192\u914d\u7f6e\u6ca1\u6709\u4efb\u4f55\u4e00\u9879\u901a\u8fc7\u56de\u8bfb\uff0c\u5df2\u505c\u6b62\u540e\u53f0\u670d\u52a1");
    }

    /**
     * Starts a one-shot measurement of the given type for a caller session. It validates in order:
     * the session id, readiness, the declared capability, busy state, and for guardian runs the
     * guardian preconditions. Only then does it record the job, arm an 8 s timeout and send the
     * start command.
     */
    public final void startMeasurement(final ly2 call, final MethodResult result, final MeasurementType measurementType) {
        String bluetoothAddress;
        BluetoothDevice dev;
        dev = RingBridge.this.device;
        String sessionId = (String) call.p("sessionId");
        String trimmedId = sessionId != null ? gg2.r(sessionId).toString() : null;
        bluetoothAddress = dev != null ? dev.getAddress() : null;
        // The session id must be 1 to 160 characters after processing. An empty or overlong id is
        // rejected before any connection check.
        if (trimmedId == null || trimmedId.length() == 0 || trimmedId.length() > 160) {
            result.error("RING_INVALID_ARGS", "\u6d4b\u6e29\u4f1a\u8bdd\u65e0\u6548", null);
            return;
        }
        if (!ready || writeCharacteristic == null || bluetoothAddress == null) {
            result.error("RING_NOT_READY", "\u777f\u6212\u672a\u5c31\u7eea", null);
            return;
        }

        Boolean capabilityValue;
        switch (measurementType) {
            case HEART_RATE:
                capabilityValue = capabilities != null ? capabilities.heartRate : null;
                break;
            case BLOOD_OXYGEN:
                capabilityValue = capabilities != null ? capabilities.bloodOxygen : null;
                break;
            case HRV:
                capabilityValue = capabilities != null ? capabilities.hrv : null;
                break;
            case TEMPERATURE:
                capabilityValue = capabilities != null ? capabilities.temperature : null;
                break;
            default: ErrorReporter2.unreachable();
                return;
        }

        String guardianSessionId;
        // A capability counts only when it is exactly TRUE. Null capabilities, or an undeclared
        // field, are reported as unsupported.
        if (!ObjectsUtil.equal(capabilityValue, Boolean.TRUE)) {
            result.error("RING_UNSUPPORTED", "\u5f53\u524d\u777f\u6212\u672a\u58f0\u660e\u6b64\u9879\u6d4b\u91cf\u80fd\u529b", null);
            return;
        }
        if (activeHealthTask != null || (bindingRecord != null && bindingRecord.active) || measuring
                || activeSessionRequest != null || activeCommand != null || queuedCommand != null
                || historyKey != null || pendingResult != null || authCompletion != null) {
            result.error("RING_BUSY", "\u777f\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u5065\u5eb7\u64cd\u4f5c\uff0c\u8bf7\u7a0d\u540e\u6d4b\u6e29", null);
            return;
        }
        // A guardian run must match a resolvable guardian session, the expected device address,
        // and a connection that is still current.
        if (ObjectsUtil.equal(call.p("guardian"), Boolean.TRUE)) {
            guardianSessionId = resolveGuardianSessionId((String) call.p("guardianSessionId"));
            if (guardianSessionId == null) {
                result.error("RING_GUARDIAN_STALE", "守护尚未准备好或上一轮停止未确认", null);
                return;
            }

            DeviceIdRules rules = DeviceIdentity.rules;
            if (!ObjectsUtil.equal(DeviceIds.normalize((String) call.p("expectedDeviceId")), bluetoothAddress)
                    || !isConnectionCurrent(bluetoothAddress, connectSequence)) {
                result.error("RING_GUARDIAN_STALE", "守护尚未准备好或上一轮停止未确认", null);
                return;
            }

            // A 1545 command still running, or still queued, means the previous stop was not yet
            // confirmed, so the guardian run is refused.
            QueuedGattWrite stopCmd = currentOp;
            if (stopCmd != null && stopCmd.command == 1545) {
                result.error("RING_GUARDIAN_STALE", "守护尚未准备好或上一轮停止未确认", null);
                return;
            }

            ArrayDeque cmdQueue = commandQueue;
            boolean found = false;
            Iterator iterator;
            if (cmdQueue != null && !cmdQueue.isEmpty()) {
                iterator = cmdQueue.iterator();
                while (iterator.hasNext()) {
                    if (((QueuedGattWrite) iterator.next()).command == 1545) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    result.error("RING_GUARDIAN_STALE", "守护尚未准备好或上一轮停止未确认", null);
                    return;
                }
            }

            // The battery monitor is tied to this device, session and type. If it cannot start,
            // the measurement is not started either.
            if (!startBatteryMonitor(bluetoothAddress, guardianSessionId, measurementType)) {
                result.error("RING_GUARDIAN_STALE", "守护尚未准备好或上一轮停止未确认", null);
                return;
            }
        } else {
            guardianSessionId = null;
        }

        MeasurementJob job = new MeasurementJob(trimmedId, bluetoothAddress, connectSequence,
                measurementType, guardianSessionId);
        activeMeasurement = job;
        manualMeasureCallback = result;
        measuring = true;
        measureKey = measurementType.key();
        // measureStart is null for these jobs, so startHeartRate's repeat check, which compares
        // ids, never matches them.
        measureStart = null;
        Activity a = activity;
        Window window = a != null ? a.getWindow() : null;
        // Keep the screen on during a manual measurement unless it is already kept on.
        boolean keepScreen = guardianSessionId == null && window != null
                && (window.getAttributes().flags & 128) == 0;
        keepScreenOn = keepScreen;
        if (keepScreen && window != null) {
            window.addFlags(128);
        }

        scheduleMeasureTimeout(job, 8000L);
        sendMeasurementCommand(job, true);
    }

    /**
     * Replaces any pending heartbeat task with a new one for the current sequence, tagged 3, which
     * fires after 4 seconds. Only one such task is ever scheduled.
     */
    public final void scheduleTimeout() {
        EnableTimeoutTask heartbeatCallback = heartbeatTask;
        if (heartbeatCallback != null) {
            handler.removeCallbacks(heartbeatCallback);
        }
        EnableTimeoutTask measurementTimeoutTask = new EnableTimeoutTask(connectSequence, this, 3);
        heartbeatTask = measurementTimeoutTask;
        handler.postDelayed(heartbeatTask, 4000L);
    }

    /**
     * Ends the job only if it is still the active one, so a late timeout or response for an older
     * job does nothing. It resolves the caller and the completion listeners, clears the busy state
     * and the screen flag, then updates guardian records before notifying.
     */
    public final void finishMeasurement(final MeasurementJob job, final String disableReasonTag) {
        if (activeMeasurement != job) return;

        MeasureTimeoutTask timeoutCallback = measureTimeout;
        if (timeoutCallback != null) {
            handler.removeCallbacks(timeoutCallback);
        }

        measureTimeout = null;
        activeMeasurement = null;

        boolean failed = disableReasonTag.equals("rejected");
        MethodResult timeoutReq = manualMeasureCallback;
        // A pending caller gets success(false) on "rejected". For any other tag it gets
        // RING_MEASUREMENT_FAILED while manualMeasureCallback is still set. Either way the
        // callback is cleared afterwards.
        if (failed) {
            if (timeoutReq != null) {
                timeoutReq.success(false);
            }
        } else if (timeoutReq != null) {
            timeoutReq.error("RING_MEASUREMENT_FAILED", "\u6d4b\u6e29\u542f\u52a8\u672a\u786e\u8ba4", null);
        }
        manualMeasureCallback = null;

        // Listeners get true for completed, cancelled or timedOut. For other tags, such as
        // rejected, they get true only when a guardian job reached FINISHED.
        boolean completed = disableReasonTag.equals("completed")
                || (disableReasonTag.equals("cancelled") || disableReasonTag.equals("timedOut"));
        boolean hasResult = job.guardianSessionId != null && job.status == MeasureStatus.FINISHED;
        ArrayList listeners = completionListeners;
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            ((oi1) listeners.get(index)).success(completed || hasResult);
        }
        completionListeners.clear();
        // The busy state is cleared only after the listeners run, so a listener that starts a new
        // measurement still sees this one as active and gets a busy error.
        measuring = false;
        measureKey = null;
        measureStart = null;

        if (keepScreenOn) {
            Activity act = activity;
            if (act != null) {
                Window window = act.getWindow();
                if (window != null) {
                    window.clearFlags(128);
                }
            }
        }
        keepScreenOn = false;

        if (job.guardianSessionId != null) {
            BoundDevice devInfo = bindingRecord;
            if (devInfo != null) {
                String deviceMac = devInfo.deviceAddress;
                String jobResultField = job.deviceAddress;
                MeasurementType jobType = job.type;
                // Guardian bookkeeping runs only when the bound record matches the job on address,
                // guardian session and measurement type.
                boolean isSameDevice = ObjectsUtil.equal(deviceMac, jobResultField)
                        && ObjectsUtil.equal(devInfo.guardianSessionId, job.guardianSessionId)
                        && devInfo.type == jobType;

                if (isSameDevice) {
                    long jobOffsetMillis = System.currentTimeMillis();
                    Number jobStartTime = job.lastValue;
                    if (jobStartTime != null) {
                        long startTerm = jobStartTime.longValue();
                        // The window ends at the current time truncated to whole seconds. For
                        // example, 12345678 ms becomes 12345000.
                        lastSeenMap.put(jobType, new DateWindow(
                                startTerm, jobOffsetMillis - jobOffsetMillis % 1000L));
                    }

                    // Without an active session the outcome is reported, and abnormal jobs are
                    // passed as 1. With a session, a finished job marks the record inactive, and
                    // the in-memory record is replaced only if saving to preferences succeeded.
                    if (activeSessionId == null) {
                        boolean resultIsCompleted = hasResult && confirmGuardianRecord(devInfo);
                        reportGuardianOutcome(job.abnormal ? 1 : 0, resultIsCompleted);
                    } else if (hasResult) {
                        BoundDevice updatedRecord = BoundDevice.withActive(devInfo, false);
                        SharedPreferences prefs = alertPrefs;
                        if (updatedRecord.save(prefs)) {
                            bindingRecord = updatedRecord;
                        }
                    }
                }
            }
        }
        // Notification always comes last, after every field has been reset. This holds whichever
        // branch above was taken.
        notifyMeasurementEnded(job, disableReasonTag);
    }
}
