/*
 * Bridges a Bluetooth LE ring to a method-call layer, keeping connection, binding and measurement
 * state in mutable fields that are mostly read and changed on a main-looper handler. Outgoing
 * commands are framed by enqueueCommand with a length and CRC-16 header. They are then posted to
 * the handler as QueuedGattWrite objects stamped with connectStartTimestamp. Incoming
 * notifications are snapshotted against the current session, job and measurement, then run on the
 * main thread. Guards such as isReadyFor, isSessionCurrent and isUnbindCurrent compare the stored
 * GATT, address, generation and persisted bound device before work goes on. resetTransport tears
 * the transport down and settles pending disconnect callbacks, while the constructor restores a
 * persisted guardian measurement that clearGuardianMeasurement removes.
 */
package unnamed;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Fields are public and unsynchronized. Only instance, activeSession, gatt2,
 * connectStartTimestamp, activeJob and activeMeasure are volatile, and the last four are exactly
 * what handleNotification reads before it hops to the main thread.
 */
public final class RingBridge implements ni1 {
    public static volatile RingBridge instance;
    public static final ReminderScheduler reminderScheduler = new ReminderScheduler(21);
    public ResultCallback3 bindCallback;
    public MethodResult pendingEnableReply;
    public boolean closing;
    public boolean batteryReceiverRegistered;
    public boolean bindingPending;
    public boolean alertServiceActive;
    public String alertArchiveId;
    public GattSession listener;
    public MethodResult pendingBatteryResult;
    public AckHandler ackHandler;
    public volatile DeviceRecord activeSession;
    public RingStatus lastPacketHandler;
    public HealthAlertConfig alertArchiveState;
    public boolean subscribed;
    public Integer batteryLevel;
    public Runnable connectTimeout;
    public MethodResult activityAckResult;
    public boolean authenticated;
    public MethodResult historyAckResult;
    public BluetoothGatt gatt;
    public Runnable monitorTimeout;
    public boolean measuring;
    public CursorList activeSessionRequest;
    public String pendingDeviceId;
    public TimeoutTask leScanner;
    public Long measureStart;
    public EnableTimeoutTask bindTimeout;
    public long chunkCounter;
    public Long historyAttempt;
    public EnableTimeoutTask heartbeatTask;
    public ScanSession activeScanCallback;
    public HeartRateConfig batteryResult;
    public boolean bound;
    /**
     * Acts as a connection generation: enqueueCommand copies it into every write and
     * handleNotification into every task, and isReadyFor and isUnbindCurrent require an exact
     * match with the caller's stamp.
     */
    public volatile long connectStartTimestamp;
    public ResultCallback3 pendingStopCallback;
    public CompletionCallback bindResult;
    public QueuedGattWrite currentOp;
    public Controller pairingRequest;
    public CallbackDispatcher authState;
    public ReconnectTask activeOperationState;
    public MonitorFrame monitorCallback;
    public ResultCallback3 syncCallback;
    public CompletionCallback completionCallback;
    public MethodResult connectCallback2;
    public Controller pairingRequest2;
    public ScheduledCheck batteryTimeout;
    public ReconnectTask configTimeoutTask;
    public PairingContext pairingContext;
    public String historyType;
    public ResultCallback3 pairingCallback;
    public CompletionCallback pendingCompletion;
    public Integer measureKey;
    public PendingBinding unbindRequest;
    public Controller configVerifier;
    public SyncState sportRequest;
    public MethodResult pendingReply;
    public Runnable connectTimeout2;
    public RingFirmwareInfo bindingHandler;
    public MethodResult connectCallback;
    public Runnable multiSportTimeout;
    public BluetoothAdapter bluetoothAdapter;
    public MethodResult pendingConfigReply;
    /**
     * This is the GATT that resetTransport refreshes and closes and that the guards compare
     * against; gatt, by contrast, is only nulled there.
     */
    public volatile BluetoothGatt gatt2;
    public ScheduledCheck disconnectTimeout;
    public Boolean lastResult;
    public boolean closed;
    public boolean unbindInProgress;
    public Controller syncController;
    public BluetoothGattCharacteristic writeCharacteristic;
    public Integer historyKey;
    public Boolean lastEnabledValue;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public boolean keepScreenOn;
    public boolean connected;
    public Runnable historyAckTimeout;
    public boolean ready;
    public Long historyChunkId;
    public MeasurementPlan measurementPlan;
    public volatile ActiveJob activeJob;
    public MeasurementTracker measurementTracker;
    public boolean scanActive;
    public String activeSessionId;
    public Controller scanController;
    public volatile PendingCommand activeMeasure;
    public BluetoothDevice device;
    public CallbackDispatcher disconnectTimeoutTask;
    public ActivityHost activity;
    public final Context context;
    public final LazyScanner bleScanner;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final UUID serviceUuid2;
    public final UUID characteristicUuid2;
    public final SharedPreferences preferences;
    public final SharedPreferences alertPrefs;
    public final Handler handler;
    public final LazyValue eventBridge;
    public final LazyValue commandQueue2;
    public boolean bondRequested;
    public final MonitorState connectState;
    public final ClaimGate eventEmitter;
    public final GattStateTracker gattState;
    /**
     * Incremented once per enqueued command to give each QueuedGattWrite its trace id;
     * eventIdCounter does the same for each received notification.
     */
    public final AtomicLong requestCounter;
    public final AtomicLong eventIdCounter;
    public final ArrayDeque commandQueue;
    public final CommandDispatcher scheduler;
    public final LinkedHashMap discoveredDevices;
    public final LinkedHashMap deviceNames;
    public RingListener historyCollector;
    public boolean historyActive;
    /**
     * Callbacks queued here are settled together with connectCallback in resetTransport,
     * connectCallback first.
     */
    public final ArrayList pendingDisconnectResults;
    public GuardianMeasurement bindingRecord;
    /**
     * Drained all at once by completeStopRequests, each callback receiving the same result map.
     */
    public final ArrayList pendingStopResults;
    public final LinkedHashMap lastSeenMap;
    public final DeviceStateReceiver batteryReceiver;
    public final ArrayList completionListeners;
    public byte[] historyBuffer;
    public final ArrayList historyRecords;
    public List monitorEntries;
    public final LinkedHashSet enabledMetricTypes;
    public final LinkedHashMap monitorResults;
    public final DeviceStateReceiver alertNotifier;
    public final GattCallbackAdapter gattCallback;

    public RingBridge(Context context) {
        activity = null;
        // Only the application context is kept, so registered receivers and preferences outlive
        // any single Activity.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        SwitchingSupplier supplier = new SwitchingSupplier(this, 0);
        bleScanner = new LazyScanner(supplier);
        this.serviceUuid = UUID.fromString("0000A00A-0000-1000-8000-00805F9B34FB");
        this.characteristicUuid = UUID.fromString("0000B002-0000-1000-8000-00805F9B34FB");
        this.serviceUuid2 = UUID.fromString("0000B003-0000-1000-8000-00805F9B34FB");
        this.characteristicUuid2 = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
        // Mode 0 is MODE_PRIVATE; the guardian measurement prefs file is wiped whole by
        // clearGuardianMeasurement.
        preferences = this.context.getSharedPreferences("ring_bound_device", 0);
        alertPrefs = this.context.getSharedPreferences("ring_guardian_measurement", 0);
        // Posted dispatches, notification tasks and removed timeouts all belong to this
        // main-looper handler, so state they touch is changed on one thread.
        handler = new Handler(Looper.getMainLooper());
        eventBridge = new LazyValue(new SwitchingSupplier(this, 1));
        commandQueue2 = new LazyValue(new DefaultSupplier(9));
        // Starts true; isReadyFor and isSessionCurrent refuse work while it is false, and
        // disconnectForUnbind sets it back to true.
        bondRequested = true;
        connectState = new MonitorState();
        eventEmitter = new ClaimGate();
        gattState = new GattStateTracker();
        requestCounter = new AtomicLong();
        eventIdCounter = new AtomicLong();
        commandQueue = new ArrayDeque();
        CommandDispatcher dispatcher = new CommandDispatcher(1);
        dispatcher.buffer = new byte[0];
        this.scheduler = dispatcher;
        discoveredDevices = new LinkedHashMap();
        deviceNames = new LinkedHashMap();
        historyCollector = RingListener.SCAN;
        historyActive = true;
        pendingDisconnectResults = new ArrayList();
        // Restore a persisted guardian measurement, if its stored values are still valid
        GuardianMeasurement restored = null;
        // A missing or unnormalizable deviceId means nothing is restored and bindingRecord stays
        // null.
        String deviceId = DeviceIds.normalize(alertPrefs.getString("deviceId", null));
        if (deviceId != null) {
            String windowId = alertPrefs.getString("windowId", null);
            if (windowId != null) {
                // Same rule as sanitizeId: a blank windowId or one longer than 160 characters
                // drops the whole restore.
                if (StringUtil.isBlank(windowId) || windowId.length() > 160) {
                    windowId = null;
                }
                if (windowId != null) {
                    Object matchedMetric = null;
                    // Linear search comparing each metric's key() to the stored "metric" string;
                    // with no match the record is still built, carrying a null metric.
                    Iterator iterator = GuardianMetric.entries().iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (ObjectsUtil.areEqual(((GuardianMetric) candidate).key(), alertPrefs.getString("metric", null))) {
                            matchedMetric = candidate;
                            break;
                        }
                    }
                    // stopRequired defaults to false when the key was never written.
                    restored = new GuardianMeasurement(deviceId, windowId, (GuardianMetric) matchedMetric,
                            alertPrefs.getBoolean("stopRequired", false));
                }
            }
        }
        bindingRecord = restored;
        pendingStopResults = new ArrayList();
        lastSeenMap = new LinkedHashMap();
        batteryReceiver = new DeviceStateReceiver(this, 1);
        completionListeners = new ArrayList();
        historyBuffer = new byte[0];
        historyRecords = new ArrayList();
        monitorEntries = DefaultConfig.EMPTY;
        enabledMetricTypes = new LinkedHashSet();
        monitorResults = new LinkedHashMap();
        alertNotifier = new DeviceStateReceiver(this, 0);
        gattCallback = new GattCallbackAdapter(this);
    }

    /**
     * Builds a {level, charging} map from a battery broadcast. Example: level 45, scale 200 gives
     * 4500 / 200 = 22 after integer division. Level 250 with scale 200, a zero scale or a null
     * intent all give -1. A null intent also leaves status null, so charging is false.
     */
    public static Map batteryStatus(Intent intent) {
        int unknownLevel = -1;
        int level;
        if (intent != null) {
            level = intent.getIntExtra("level", -1);
        } else {
            level = -1;
        }
        boolean notCharging = false;
        int scale;
        if (intent != null) {
            scale = intent.getIntExtra("scale", 0);
        } else {
            scale = 0;
        }
        Integer status;
        if (intent != null) {
            status = intent.getIntExtra("status", 1);
        } else {
            status = null;
        }
        // The multiplication is done in long, so a large level cannot overflow before the
        // division.
        Integer percent = level >= 0 && level <= scale && scale > 0 ? (int) (level * 100L / scale)
                : unknownLevel;
        KeyValue levelEntry = new KeyValue("level", percent);
        // battery status 2 is charging, 5 is full
        boolean charging = status != null && status.intValue() == 2 || status != null && status.intValue() == 5 ? true : notCharging;
        KeyValue[] entries = new KeyValue[2];
        entries[0] = levelEntry;
        Boolean chargingValue = charging;
        entries[1] = new KeyValue("charging", chargingValue);
        return MapBuilder2.mapOf(entries);
    }

    /**
     * Posts the map to the main handler, so callers on any thread deliver events on the main
     * looper.
     */
    public static void postEvent(RingBridge bridge, Map map) {
        bridge.handler.post(new DispatchRunnable(bridge, map, null, 15));
    }

    /**
     * Frames a command and hands it to the main handler. Flag bits 8, 0x10, 0x20 and 0x40 drop the
     * task, submitted, success and failure callbacks respectively, and 0x80 forces write type 2.
     * Example: id 0x0102, op 5 and a one-byte payload give a 4-byte body [1, 2, 5, payload] and a
     * 10-byte packet.
     */
    public static void enqueueCommand(RingBridge bridge, int id, int op, byte[] payload, DelayedPostTask task, CompletionCallback submitted, CommandCallback success, CommandCallback failure, int writeType, int flags) {
        DelayedPostTask delayedTask = (flags & 8) != 0 ? null : task;
        CompletionCallback completionCb;
        if ((flags & 0x10) != 0) {
            completionCb = null;
        } else {
            completionCb = submitted;
        }
        CommandCallback successCb = (flags & 0x20) != 0 ? null : success;
        CommandCallback failureCb = (flags & 0x40) != 0 ? null : failure;
        int resolvedWriteType = (flags & 0x80) != 0 ? 2 : writeType;
        long traceId = bridge.requestCounter.incrementAndGet();
        long nowMs = SystemClock.elapsedRealtime();
        // Every packet is the payload plus 3 body bytes (id and op) plus a 6-byte header, so
        // payloadLength + 9 equals bodyLength + 6.
        int payloadLength = payload.length;
        int bodyLength = payloadLength + 3;
        byte[] body = new byte[bodyLength];
        // The id is written big-endian and only its low 16 bits survive; op is truncated to one
        // byte.
        body[0] = (byte) (id >> 8 & 0xff);
        body[1] = (byte) (id & 0xff);
        body[2] = (byte) op;
        System.arraycopy(payload, 0, body, 3, payload.length);
        // CRC-16 with the reflected polynomial 0xA001 over the body
        int crc = 0;
        for (int index = 0; index < bodyLength; index++) {
            crc ^= body[index] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                int lsb = crc & 1;
                crc >>>= 1;
                if (lsb != 0) {
                    crc ^= 0xa001;
                }
            }
        }
        payloadLength += 9;
        byte[] packet = new byte[payloadLength];
        // Fixed leading header bytes, the same for every command.
        packet[0] = -85;
        packet[1] = 1;
        // The length field counts only the body (id, op, payload), not the six header bytes, and
        // like the CRC is stored high byte first.
        packet[2] = (byte) (bodyLength >> 8 & 0xff);
        packet[3] = (byte) (bodyLength & 0xff);
        packet[4] = (byte) ((0xffff & crc) >> 8 & 0xff);
        packet[5] = (byte) (crc & 0xff);
        System.arraycopy(body, 0, packet, 6, bodyLength);
        // The generation current at enqueue time travels with the write, together with the
        // elapsedRealtime timestamp taken above.
        long generation = bridge.connectStartTimestamp;
        QueuedGattWrite write = new QueuedGattWrite(traceId, nowMs, id, op, packet, generation, resolvedWriteType, delayedTask, completionCb, successCb, failureCb);
        // Nothing is written to the GATT here; the write is only posted, so this method may be
        // called from any thread.
        bridge.handler.post(new DispatchRunnable(write, bridge, completionCb, 14));
    }

    /**
     * Fails the pending unbind only if it is still the one expected. Flag 4 substitutes the
     * current request as the expected one, so it matches whenever a request exists; flag 8 also
     * disconnects a temporary binding first. A stale or absent request returns silently, so a late
     * failure for a superseded unbind never reaches its result.
     */
    public static void failUnbind(RingBridge bridge, String code, String message, PendingBinding expected, int flags) {
        PendingBinding target = (flags & 4) != 0 ? bridge.unbindRequest : expected;
        int disconnect = (flags & 8) != 0 ? 1 : 0;
        PendingBinding current = bridge.unbindRequest;
        if (current == null || current != target) {
            return;
        }
        // The request is cleared and its timeout removed before the error is delivered, so code
        // run from the error callback already sees no unbind in progress.
        bridge.clearUnbindRequest();
        if (disconnect != 0) {
            bridge.disconnectForUnbind(current);
        }
        current.result.error(code, message, null);
    }

    /**
     * May be called off the main thread. It snapshots the session, job, active measurement and
     * generation at arrival so the task judges the packet by the state at receipt, not by state
     * changed before the task runs.
     */
    public static final void handleNotification(RingBridge bridge, BluetoothGatt gatt, byte[] bs) {
        DeviceRecord record = bridge.activeSession;
        // A notification from a GATT other than the active session's carries a null record.
        DeviceRecord matched = record != null && record.gatt == gatt ? record : null;
        ActiveJob job = bridge.activeJob;
        Integer jobId = job != null ? Integer.valueOf(job.requestId) : null;
        PendingCommand currentMeasure = bridge.activeMeasure;
        // Only a measurement whose active flag is set is passed on; an inactive one is treated as
        // none.
        PendingCommand measure = currentMeasure != null && currentMeasure.active ? currentMeasure : null;
        long generation = bridge.connectStartTimestamp;
        long id = bridge.eventIdCounter.incrementAndGet();
        long nowMs = SystemClock.elapsedRealtime();
        Log.d("RingBridge",
                "gatt_notify_trace phase=received id=" + id + " generation=" + bridge.connectStartTimestamp + " bytes=" + bs.length
                + " atMs=" + nowMs + " onMain=" + ObjectsUtil.areEqual(Looper.myLooper(), bridge.handler.getLooper()));
        GattNotificationTask task = new GattNotificationTask(bridge, bs, id, nowMs, gatt, matched, generation, job, jobId, measure);
        // On the main looper the task runs inline, keeping order with other main-thread work;
        // otherwise it is posted.
        if (ObjectsUtil.areEqual(Looper.myLooper(), bridge.handler.getLooper())) {
            task.run();
            return;
        }
        bridge.handler.post(task);
    }

    /**
     * A null BluetoothManager leaves the adapter null. The bound flag ensures the adapter
     * state-change receiver is registered at most once however often this runs.
     */
    public static final void initBluetooth(RingBridge bridge) {
        Context context = bridge.context;
        BluetoothManager systemService = (BluetoothManager) context.getSystemService("bluetooth");
        bridge.bluetoothAdapter = systemService != null ? systemService.getAdapter() : null;
        if (!bridge.bound) {
            context.registerReceiver(bridge.alertNotifier, new IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"));
            bridge.bound = true;
        }
    }

    /**
     * Flag bit 2 replaces the address with null; the final argument to stopScan2 is always true
     * here.
     */
    public static boolean stopScan2Default(RingBridge bridge, ScanSession scan, String address, int flags) {
        return bridge.stopScan2(scan, (flags & 2) != 0 ? null : address, true);
    }

    /**
     * Requires guardianSessionId; when it is null, failArgument is called with the message and
     * null is returned after it.
     */
    public static Map manualHealthEvent(ActiveJob job, String status) {
        KeyValue eventEntry = new KeyValue("event", "manualHealth");
        String metricName = job.metric.key();
        KeyValue metricEntry = new KeyValue("metric", metricName);
        String sessionId = job.sessionId;
        KeyValue sessionEntry = new KeyValue("sessionId", sessionId);
        String guardianSessionId = job.guardianSessionId;
        if (guardianSessionId != null) {
            KeyValue[] entries = new KeyValue[6];
            entries[0] = eventEntry;
            entries[1] = metricEntry;
            entries[2] = sessionEntry;
            entries[3] = new KeyValue("guardianSessionId", guardianSessionId);
            String deviceId = job.deviceId;
            entries[4] = new KeyValue("deviceId", deviceId);
            entries[5] = new KeyValue("status", status);
            return MapBuilder2.mapOf(entries);
        }
        LocationMethodHandler.failArgument("Required value was null.");
        return null;
    }

    /**
     * The message key is present only when a message is given, so a confirmed stop yields just
     * confirmed and attempts.
     */
    public static MapBuilder stopResult(int attempts, String message, boolean confirmed) {
        MapBuilder builder = MapBuilder2.newBuilder();
        builder.put("confirmed", confirmed);
        builder.put("attempts", attempts);
        if (message != null) {
            builder.put("message", message);
        }
        return builder.build();
    }

    /**
     * Accepts non-blank strings of at most 160 characters; for example a 161-character id returns
     * null.
     */
    public static String sanitizeId(String value) {
        if (value != null && !StringUtil.isBlank(value) && value.length() <= 160) {
            return value;
        }
        return null;
    }

    /**
     * Reads archiveOwner from a map in call.secondary. A non-map, a non-string or an id failing
     * isValid reports RING_ALERT_ARCHIVE_INVALID on result and returns null, so a caller seeing
     * null must not answer result again.
     */
    public static String archiveOwner(MultiPurposeHolder call, MethodResult result) {
        Object raw = call.secondary;
        Map map;
        if (raw instanceof Map) {
            map = (Map) raw;
        } else {
            map = null;
        }
        Object owner;
        if (map != null) {
            owner = map.get("archiveOwner");
        } else {
            owner = null;
        }
        String archiveOwner;
        if (owner instanceof String) {
            archiveOwner = (String) owner;
        } else {
            archiveOwner = null;
        }
        if (archiveOwner != null && ArchiveOwnerIds.INSTANCE.isValid(archiveOwner)) {
            return archiveOwner;
        }
        result.error("RING_ALERT_ARCHIVE_INVALID", "\u5065\u5eb7\u544a\u8b66\u6863\u6848\u6807\u8bc6\u65e0\u6548", null);
        return null;
    }

    /**
     * Tears down the session and GATT, then settles disconnect callbacks. Flag 4 swaps the reason
     * for RING_DISCONNECT_INTERRUPTED, and flag 2 keeps the reason even when close succeeds. With
     * flags 0 and a clean close the reason becomes null and every callback gets TRUE. If close
     * throws, the reason is kept, and a null reason still yields TRUE.
     */
    public static void resetTransport(RingBridge bridge, boolean lowPower, String reason, int flags) {
        int closeConfirmed = 1;
        int index = 0;
        int clearOnSuccess = (flags & 2) != 0 ? 0 : 1;
        String failureReason;
        if ((flags & 4) != 0) {
            failureReason = "RING_DISCONNECT_INTERRUPTED";
        } else {
            failureReason = reason;
        }
        String transportCleanup = "transport_cleanup";
        // Session references are dropped and both timers removed before handleDisconnect and
        // failPendingRequests run with the same message.
        bridge.listener = null;
        bridge.ackHandler = null;
        bridge.activeSession = null;
        bridge.gatt = null;
        TimeoutTask timeout = bridge.leScanner;
        if (timeout != null) {
            bridge.handler.removeCallbacks(timeout);
        }
        bridge.leScanner = null;
        ScheduledCheck disconnectTimer = bridge.disconnectTimeout;
        if (disconnectTimer != null) {
            bridge.handler.removeCallbacks(disconnectTimer);
        }
        bridge.disconnectTimeout = null;
        bridge.handleDisconnect("\u7ffc\u6212\u8fde\u63a5\u5df2\u91cd\u7f6e");
        bridge.failPendingRequests("\u7ffc\u6212\u8fde\u63a5\u5df2\u91cd\u7f6e");
        BluetoothGatt gatt = bridge.gatt2;
        if (gatt != null) {
            try {
                // BluetoothGatt.refresh is not public API, so it is reached by reflection; any
                // failure, including the method not existing, is only logged and close still runs.
                gatt.getClass().getMethod("refresh", null).invoke(gatt, null);
            } catch (Exception error) {
                Log.w("RingBridge", "GATT cache refresh unavailable: ".concat(error.getClass().getSimpleName()));
            }
            try {
                // A successful close posts a gatt_release telemetry event tagged low_power or
                // transport_cleanup.
                gatt.close();
                Map map = Collections.singletonMap("reason", lowPower ? "low_power" : "transport_cleanup");
                TelemetryEvent event = new TelemetryEvent("gatt_release", map);
                bridge.handler.post(new CallbackDispatcher(29, bridge, event));
            } catch (RuntimeException error) {
                // When close throws, closed is set, a guard telemetry event is recorded at once,
                // and closeConfirmed drops to 0 so the failure reason is kept.
                bridge.closed = true;
                RingPowerLog log = bridge.getLazyHelper();
                KeyValue layerEntry = new KeyValue("layer", "session");
                KeyValue codeEntry = new KeyValue("code", "gatt_close_unconfirmed");
                String reasonValue = lowPower ? "low_power" : transportCleanup;
                Map map = MapBuilder2.mapOf(layerEntry, codeEntry, new KeyValue("reason", reasonValue));
                log.record(new TelemetryEvent("guard", map));
                Log.w("RingBridge", "GATT close unconfirmed: ".concat(error.getClass().getSimpleName()));
                closeConfirmed = 0;
            }
        }
        // The GATT and both characteristics are nulled whether or not close was confirmed.
        bridge.gatt2 = null;
        bridge.writeCharacteristic = null;
        bridge.notifyCharacteristic = null;
        if (clearOnSuccess != 0 && closeConfirmed != 0) {
            failureReason = null;
        }
        ArrayList pendingResults = bridge.pendingDisconnectResults;
        // The queued disconnect results are settled only when connectCallback is set; otherwise
        // they stay in the list untouched.
        MethodResult pendingResult = bridge.connectCallback;
        if (pendingResult != null) {
            bridge.connectCallback = null;
            ScheduledCheck disconnectTimer2 = bridge.disconnectTimeout;
            if (disconnectTimer2 != null) {
                bridge.handler.removeCallbacks(disconnectTimer2);
            }
            bridge.disconnectTimeout = null;
            // A combined copy is taken and the shared list cleared before any callback runs, so
            // callbacks that queue new results are not settled in this pass.
            ArrayList list = CollectionUtil.plus(ListsKt.singletonList(pendingResult), pendingResults);
            pendingResults.clear();
            int size = list.size();
            while (index < size) {
                Object item = list.get(index);
                index++;
                ResultCallback3 callback = (ResultCallback3) item;
                if (failureReason == null) {
                    callback.onResult(Boolean.TRUE);
                    continue;
                }
                callback.onError(failureReason, "\u672a\u80fd\u786e\u8ba4\u7ffc\u6212\u65ad\u5f00\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", null);
            }
        }
    }

    /**
     * Clears only when session equals the current record and the synchronous commit succeeds; a
     * failed commit leaves the record, session id and receiver unchanged and returns false.
     */
    public final boolean clearGuardianMeasurement(GuardianMeasurement session) {
        if (ObjectsUtil.areEqual(bindingRecord, session) && alertPrefs.edit().clear().commit()) {
            bindingRecord = null;
            activeSessionId = null;
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so the flag guards the call.
            if (batteryReceiverRegistered) {
                batteryReceiverRegistered = false;
                context.unregisterReceiver(batteryReceiver);
            }
            return true;
        }
        return false;
    }

    /**
     * True only when record is the active session on gatt2 and key matches both its archive id and
     * alertArchiveId. The address must match the GATT device and the persisted bound device, the
     * link must be connected, ready and bond-requested, and no connect callback may be pending.
     */
    public final boolean isSessionCurrent(DeviceRecord record, String key, String deviceAddress) {
        if (record != null && record == activeSession && record.gatt == gatt2 && key != null && key.equals(record.archiveId) && key.equals(alertArchiveId) && deviceAddress != null
                && deviceAddress.equals(record.gatt.getDevice().getAddress())) {
            DeviceIdentity identity = loadBoundDevice();
            if (deviceAddress.equals(identity != null ? identity.address : null) && connected && ready && bondRequested && connectCallback == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the unbind timeout from the handler so it cannot fire for a request that no longer
     * exists.
     */
    public final void clearUnbindRequest() {
        unbindRequest = null;
        unbindInProgress = false;
        Runnable timeout = this.connectTimeout2;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        this.connectTimeout2 = null;
    }

    /**
     * Checks that a command stamped with stamp may still go to expected. It needs the same
     * generation, nearby permissions, gatt2 on that address, that address persisted as bound, a
     * write characteristic and a ready link, with no pending connect callback or unbind.
     */
    public final boolean isReadyFor(String expected, long stamp) {
        if (stamp == connectStartTimestamp && ReminderScheduler.hasNearbyPermissions(context)) {
            BluetoothGatt gatt = this.gatt2;
            String nullAddress = null;
            BluetoothDevice device;
            String address;
            if (gatt != null && (device = gatt.getDevice()) != null) {
                address = device.getAddress();
            } else {
                address = null;
            }
            if (ObjectsUtil.areEqual(address, expected)) {
                DeviceIdentity identity = loadBoundDevice();
                if (ObjectsUtil.areEqual(expected, identity != null ? identity.address : nullAddress) && connected && ready && writeCharacteristic != null && bondRequested && connectCallback == null && unbindRequest == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Acts only for temporary bindings whose GATT is still gatt2. A rejected disconnect is logged
     * and closeGatt runs anyway, after which bondRequested is reset to true.
     */
    public final void disconnectForUnbind(PendingBinding binding) {
        if (binding.temporary) {
            BluetoothGatt current = this.gatt2;
            BluetoothGatt target = binding.gatt;
            if (current == target) {
                device = null;
                closing = binding.closing;
                try {
                    target.disconnect();
                } catch (RuntimeException error) {
                    Log.w("RingBridge", "temporary unbind disconnect rejected: ".concat(error.getClass().getSimpleName()));
                }
                closeGatt();
                bondRequested = true;
            }
        }
    }

    /**
     * Compares the persisted bound address and alertArchiveId; two nulls count as equal.
     */
    public final boolean isBoundTo(String address, String archiveId) {
        DeviceIdentity identity = loadBoundDevice();
        return ObjectsUtil.areEqual(identity != null ? identity.address : null, address) && ObjectsUtil.areEqual(alertArchiveId, archiveId);
    }

    /**
     * One result map is shared by all waiters. A missing confirmation adds a message and reports
     * confirmed false.
     */
    public final void completeStopRequests(int attempts, boolean confirmed) {
        MapBuilder builder = stopResult(attempts, confirmed ? null : "\u7ffc\u6212\u505c\u6b62\u672a\u786e\u8ba4", confirmed);
        ArrayList list = pendingStopResults;
        // Copying before clearing means callbacks that add stop requests are left for the next
        // completion.
        Iterable iterable = CollectionUtil.toList(list);
        list.clear();
        for (ResultCallback3 callback : (Iterable<ResultCallback3>) iterable) {
            callback.onResult(builder);
        }
    }

    /**
     * An unbind stays valid only while its address and archive are still bound and its GATT is
     * gatt2 from the same generation. The GATT's device must still report the binding's address,
     * and the link must be connected and ready.
     */
    public final boolean isUnbindCurrent(PendingBinding binding) {
        return isBoundTo(binding.address, binding.archiveId) && binding.gatt == gatt2 && binding.generation == connectStartTimestamp && ObjectsUtil.areEqual(binding.gatt.getDevice().getAddress(), binding.address) && connected && ready;
    }
}
