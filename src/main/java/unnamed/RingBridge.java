/*
 * Bridges a Bluetooth LE ring to a method-call layer, keeping connection, binding and measurement
 * state in mutable fields that are mostly read and changed on a main-looper handler. Outgoing
 * commands are framed by sendCommand with a length and CRC-16 header. They are then posted to
 * the handler as QueuedGattWrite objects stamped with connectStartTimestamp. Incoming
 * notifications are snapshotted against the current session, job and measurement, then run on the
 * main thread. Guards such as isReadyFor, matchesBoundDevice and isPendingCurrent compare the stored
 * GATT, address, generation and persisted bound device before work goes on. resetConnection tears
 * the transport down and settles pending disconnect callbacks, while the constructor restores a
 * persisted guardian measurement that clearBoundDevice removes.
 */
package unnamed;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;

import com.norvinex.yima_flutter.RingAlertForegroundService;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;

/**
 * Fields are public and unsynchronized. Only instance, activeSession, gatt2,
 * connectStartTimestamp, activeJob, activeMeasure and gattCandidate are volatile; gatt2 to activeMeasure are
 * exactly what handleNotification reads before it hops to the main thread.
 */
public final class RingBridge implements MethodCallHandler {
    public static volatile RingBridge instance;
    public static final ReminderScheduler instanceLock = new ReminderScheduler(21);
    public MethodResult bindCallback;
    public MethodResult pendingEnableReply;
    /**
     * Set by unbindRing and cleared by connectRing's open path and by releaseLowPowerConnection;
     * while true, recoverProtocol does nothing.
     */
    public boolean closing;
    public boolean batteryReceiverRegistered;
    public boolean bindingPending;
    /**
     * Set when the alert foreground service is started normally, and cleared when no saved binding
     * exists or the start throws; it also blocks the first-ready handoff while the service is
     * active.
     */
    public boolean alertServiceActive;
    /**
     * Archive owner accepted by registerHealthAlertArchive, or null if none is registered. A
     * different owner cannot register until this one is revoked, and a revoke naming another owner
     * answers false.
     */
    public String alertArchiveId;
    /**
     * A ready-alert candidate waiting to be passed to the foreground service; setHealthAlertBackgroundMode
     * clears it when alerts are disabled and when a handoff is made.
     */
    public GattSession listener;
    /**
     * Caller waiting for a battery reply. Only one is kept; a newer getBattery call answers the
     * older caller through the handler and takes its place.
     */
    public MethodResult pendingBatteryResult;
    public AckHandler ackHandler;
    /**
     * Pairs the live GATT with its archive owner. Readers copy it into a local before use because
     * it is volatile and can be swapped at any time; clearPendingHealthAlerts replaces it with a
     * new instance.
     * Pairs the GATT handle with the archive id captured at connect time; isRequestValid requires
     * it to be the same object the caller's session holds.
     */
    public volatile DeviceRecord activeSession;
    /**
     * Health alert config to push to the ring after it becomes ready; emitReadyEvent drops it
     * when a foreground engine is present.
     */
    public HealthAlertConfig alertConfig;
    public boolean subscribed;
    public Integer batteryLevel;
    /**
     * Together with connectTimeoutTask and reconnectScheduled, a non-null value counts as a pending
     * timer in connectRing's open/reuse/reject decision.
     */
    public Runnable reconnectTask;
    /**
     * This field and historyAckResult park history callers. If either is set, ackHistoryPersisted
     * answers RING_SYNC_BUSY and rejectActivityHistory answers false.
     * Reply for a history read. It is taken and nulled just before it is posted, and it also gates
     * the chunked completion branch of the COMPLETE action.
     */
    public MethodResult activityAckResult;
    public boolean passwordAnswerAwaited;
    /**
     * Reply answered when a flow reaches COMPLETE without a pending chunked read, that is, on the
     * delete acknowledgement path.
     */
    public MethodResult historyAckResult;
    public BluetoothGatt gatt;
    public Runnable measureTimeoutTask;
    public boolean measuring;
    /**
     * Any of activeSessionRequest, configVerifier or pairingRequest being non-null counts as a running health
     * operation. Reminder configuration then answers RING_BUSY, and the diagnostic battery read
     * answers -1.
     */
    public CursorList activeSessionRequest;
    public String lastDeviceAddress;
    public EnableTimeoutTask leScanner;
    public Long measureStart;
    public EnableTimeoutTask bindTimeout;
    /**
     * Source of chunk ids. It is incremented before each historyChunk event, so the first chunk
     * after a zero value gets id 1.
     */
    public long chunkCounter;
    /**
     * Identifier of the current activity read, compared with the host's activityReadAttempt
     * argument. ackHistoryPersisted uses null-tolerant equality, so a null here matches a call
     * that omits the argument.
     */
    public Long historyAttempt;
    public EnableTimeoutTask heartbeatTask;
    public ScanSession activeScanCallback;
    public HeartRateConfig batteryResult;
    public boolean bound;
    /**
     * Acts as a connection generation: sendCommand copies it into every write and
     * handleNotification into every task, and isReadyFor and isPendingCurrent require an exact
     * match with the caller's stamp.
     * Captured into each new timeout task and any GattHandoff at the moment a client is opened.
     * Compared against the generation stamped on queued writes, jobs and stop commands so that
     * work from an earlier connection is failed or ignored instead of being sent on the new link.
     * Used as the connection generation: the ready commands and the realtime toggle timeout
     * capture this value when they are created.
     * This counter identifies the current connection. Tasks and jobs capture it when they are
     * created, and they are compared against it later so that a callback from an earlier link
     * cannot act on the current one.
     * Generation of the current GATT connection; bumped on every disconnect.
     */
    public volatile long connectStartTimestamp;
    public MethodResult pendingBinding;
    public CompletionCallback bindResult;
    /**
     * The write handed to the platform and not yet finished; while it is non-null sendNextWrite
     * sends nothing, which keeps writes strictly one at a time.
     */
    public QueuedGattWrite currentOp;
    public Controller pairingRequest;
    public CallbackDispatcher authState;
    public ReconnectTask activeOperationState;
    public MethodResult monitorCallback;
    /**
     * Pending reply to a measurement start. It is answered with true the first time a control
     * packet yields a non-ignored action, then nulled so later packets cannot answer it again.
     */
    public MethodResult measurementStartResult;
    public CompletionCallback completionCallback;
    /**
     * Caller waiting for the notification-permission prompt. While it is non-null, a second
     * request gets RING_NOTIFICATION_PERMISSION_PENDING instead of being queued.
     */
    public MethodResult pendingPermissionResult;
    public ScheduledCheck batteryTimeout;
    public ReconnectTask configTimeoutTask;
    public BloodOxygenConfig pairingContext;
    /**
     * Type of the history batch currently pending. Host acknowledgements and rejections must echo
     * it, or they are treated as out of date.
     * Picks how each chunk is parsed in the AWAIT_CHUNK_PERSISTENCE action: "sleep" or
     * "sportReport". Any other value aborts with RING_HISTORY_STATE_INVALID.
     */
    public String historyType;
    public MethodResult pairingCallback;
    public CompletionCallback pendingCompletion;
    public Integer measureKey;
    /**
     * Non-null while an unbind is in progress. disconnect, releaseLowPowerConnection and
     * unbindLocalOnly all refuse to proceed while it is set.
     * While non-null, connectRing refuses with RING_UNBIND_PENDING before checking anything else.
     */
    public PendingBinding unbindRequest;
    public Controller configVerifier;
    /**
     * Non-null only while a sport control sequence is in flight; its operation field records which
     * reply handleSportResponse expects next.
     */
    public SportRequest sportRequest;
    /**
     * Holds the result of a connect call parked while the runtime permission request is
     * outstanding; while it is non-null, another connect that needs permission fails with
     * RING_PERMISSION_PENDING instead of overwriting it.
     */
    public MethodResult pendingOperation;
    public Runnable connectTimeout2;
    /**
     * Firmware details added to getDeviceInfo when present: version always, model only when it is
     * non-null.
     */
    public RingFirmwareInfo bindingHandler;
    /**
     * Caller of the first disconnect that is waiting for the GATT callback. Later disconnect calls
     * queue in pendingDisconnectResults instead of starting a second teardown.
     * While non-null, connectRing refuses with RING_DISCONNECT_PENDING.
     */
    public MethodResult connectCallback;
    public Runnable multiSportTimeout;
    public BluetoothAdapter bluetoothAdapter;
    /**
     * multiSportResult and sportRequest mark guardian measurement work. Either one blocks
     * reminder configuration and the diagnostic battery read.
     */
    public MethodResult multiSportResult;
    /**
     * This is the GATT that resetConnection refreshes and closes and that the guards compare
     * against; gatt, by contrast, is only nulled there.
     * Live GATT connection, or null. It is volatile, so branches read it once into a local and act
     * on that copy.
     * The active GATT connection. onMtuNegotiated compares it by identity with the callback's gatt
     * before doing anything.
     */
    public volatile BluetoothGatt gatt2;
    /**
     * Timeout posted 3000 ms after the disconnect request, stored here with the parked
     * connectCallback.
     */
    public ScheduledCheck disconnectTimeout;
    public Boolean lastResult;
    /**
     * While true, connectRing refuses every connect; unbindRing returns its negation and
     * releaseLowPowerConnection reports it as the disconnect reason.
     */
    public boolean closed;
    public boolean unbindInProgress;
    /**
     * Characteristic used to write commands. Reminders, battery reads and history acknowledgement
     * require it as well as ready; ledOn and vibrate check only ready.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    /**
     * Non-null while a history batch is waiting for the host to confirm persistence. Its value is
     * the opcode that ackHistoryPersisted sends back. Its presence also makes reminder
     * configuration and the diagnostic battery read report busy.
     * Key of the history currently being synced. While it is null, onHistoryPacket does
     * nothing. It also picks the parser once reading ends: 1282, 1285, 1306 and any other value
     * each take a different branch.
     */
    public Integer historyKey;
    public Boolean lastEnabledValue;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public boolean keepScreenOn;
    public boolean connected;
    /**
     * Timeout posted 30 seconds after ackHistoryPersisted sends its opcode, stored here together
     * with the parked historyAckResult.
     * Timeout runnable on handler. scheduleReadTimeout is called for every packet that
     * passes the corruption checks, and it is removed when a read finishes with records.
     */
    public Runnable historyAckTimeout;
    /**
     * Guards emitReadyEvent so that ready handling runs at most once until something clears
     * the flag again.
     */
    public boolean ready;
    /**
     * Identifier of the current sleep or sportReport chunk. rejectHistoryChunk compares it
     * numerically with the chunkId the host sends.
     * Holds the id of the most recently emitted chunk; it is set together with chunkCounter.
     */
    public Long historyChunkId;
    /**
     * Volatile, like activeMeasure, because resendPendingCommand reads both without locking to
     * decide whether a rebind may start.
     * The one manual measurement in progress; stopMeasurementIfNeeded and failMeasurement act only
     * when the job they receive is still this exact instance.
     */
    public volatile ActiveJob activeJob;
    /**
     * True while a connection attempt is running. A disconnect without a GATT then reports
     * RING_DISCONNECT_INTERRUPTED, and releaseLowPowerConnection answers false.
     */
    public boolean connecting;
    public String activeSessionId;
    /**
     * The session-stop command being driven; startPendingCommand returns without sending when the
     * command it receives is no longer this one.
     */
    public volatile PendingCommand activeMeasure;
    /**
     * Device chosen for the connection. disconnect clears it, and getDeviceInfo then falls back to
     * the GATT's device.
     */
    public BluetoothDevice device;
    public CallbackDispatcher disconnectTimeoutTask;
    public Activity activity;
    public final Context context;
    public final LazyValue powerLog;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final UUID notifyCharacteristicUuid;
    public final UUID descriptorUuid;
    /**
     * Stores last_battery_device, last_battery_value and last_battery_at, which
     * getLastKnownBattery checks against the bound device before returning them.
     */
    public final SharedPreferences preferences;
    public final SharedPreferences alertPrefs;
    /**
     * Runs the battery, disconnect and history timeouts and the deferred answer to a replaced
     * battery caller.
     */
    public final Handler handler;
    public final EventStream eventBridge;
    /**
     * When false, a ready connection is logged as capability-only and the saved default binding is
     * left as it was.
     */
    public boolean bondRequested;
    /**
     * Its enabled flag is cleared by disconnect, together with passiveRestoreEnabled.
     * Holds the attempt counter and scheduled flag; cancelReconnect decides whether the counter
     * survives.
     */
    public final ReconnectState reconnectState;
    public final ClaimGate eventEmitter;
    /**
     * Holds the gatt and generation that are waiting for MTU completion. onMtuNegotiated nulls its
     * gatt, so only the first matching completion runs the setup sequence.
     */
    public final GattStateTracker gattState;
    /**
     * Incremented once per enqueued command to give each QueuedGattWrite its trace id;
     * eventIdCounter does the same for each received notification.
     */
    public final AtomicLong requestCounter;
    public final AtomicLong eventIdCounter;
    /**
     * Outgoing command queue. If it is non-empty, a lowPowerDiagnostic battery read answers -1
     * instead of adding another command.
     * Writes wait here in arrival order; failAllPending drains it and fails every entry.
     * Holds QueuedGattWrite entries waiting to be sent. startMeasurement scans it for a pending
     * 1545 command before it allows a guardian measurement.
     */
    public final ArrayDeque<QueuedGattWrite> commandQueue;
    /**
     * Its buffer is reset to empty on disconnect, so a partial frame from an old link is never
     * joined to bytes from a new one.
     */
    public final FrameBuffer scheduler;
    /**
     * Keyed by the exact device id string a caller passes; connectRing prefers this cached device
     * and only otherwise builds one from the normalized MAC.
     */
    public final LinkedHashMap discoveredDevices;
    /**
     * Display names keyed by the device address as reported by the Bluetooth stack, used before
     * the saved binding name when a binding is written.
     */
    public final LinkedHashMap deviceNames;
    public RingListener historyCollector;
    public boolean historyActive;
    /**
     * Callbacks queued here are settled together with connectCallback in resetConnection,
     * connectCallback first.
     * Callers that asked to disconnect while one disconnect was already waiting for confirmation.
     */
    public final ArrayList pendingDisconnectResults;
    public GuardianMeasurement bindingRecord;
    /**
     * Drained all at once by completeStopRequests, each callback receiving the same result map.
     * Replies collected for one session stop, so that repeated requests for the same stop are
     * queued here rather than each starting its own write.
     */
    public final ArrayList pendingStopResults;
    /**
     * Keyed by MetricType with TimeWindow values; samples whose timestamp falls inside the window,
     * both ends included, are dropped.
     */
    public final LinkedHashMap lastSeenMap;
    public final DeviceStateReceiver batteryReceiver;
    /**
     * These oi1 callbacks are each resolved once in finishMeasurement and then cleared.
     */
    public final ArrayList completionListeners;
    /**
     * Accumulates payloads of data packets whose step has appendData set. It is parsed as a whole
     * when reading ends or at chunked completion, and it is replaced by an empty array once
     * records are handed off.
     */
    public byte[] historyBuffer;
    /**
     * One map per accepted sport-report chunk. The final sportReport result is built from this
     * list at COMPLETE.
     */
    public final ArrayList historyRecords;
    public List monitorEntries;
    /**
     * Metrics that were sent as enabled; only these need read-back confirmation in
     * verifyMonitoring.
     * Collects metrics whose read-back matched, in the order they were confirmed; cleared together
     * with the rest of the monitor setup.
     */
    public final LinkedHashSet enabledMetricTypes;
    /**
     * Failure text per metric; it becomes the failures map of a successful result, or the error
     * message when nothing verified.
     * Reasons recorded per monitoring metric key when a metric could not be verified; a later
     * failure for the same key overwrites the earlier reason.
     * Maps a metric type to a message. configureAllDay pre-fills it for the types it rejects
     * before monitoring starts.
     */
    public final LinkedHashMap monitorResults;
    public final DeviceStateReceiver alertNotifier;
    public final GattCallbackAdapter gattCallback;
    /**
     * Feature flags reported by the ring. bloodOxygen and heartRateAbnormal gate the two reminder
     * configurations, and a null table counts as not ready.
     */
    public CapabilityTable capabilities;
    /**
     * Set to true by the disconnect branch before any teardown starts.
     */
    public boolean manualDisconnect;
    public boolean passiveRestoreEnabled;
    /**
     * History state machine. rejectActivityHistory requires its state to be AWAIT_PERSISTENCE, and
     * ackHistoryPersisted requires nextAction() to return SEND_DELETE.
     * State of the current sync: stage moves through HistoryStage values on each packet, and mode
     * picks one of the two read patterns. While it is null, packets are dropped.
     */
    public HistorySyncSession historyState;
    /**
     * One-time permission for unbindLocalOnly. It is dropped when the archive owner changes, on
     * revoke, and as soon as it is used.
     */
    public LocalUnbindTicket localUnbindTicket;
    /**
     * Compared with the token passed to connectRing; only a matching token, on a scanned device
     * with rebind and permission requested and no stored binding, may adopt gattCandidate as a
     * handoff.
     */
    public String currentSelectionToken;
    public GattHandoff gattHandoff;
    /**
     * connectRing adopts this only when its token equals the call's token and its gatt is the very
     * client connectGatt just returned.
     */
    public volatile GattCandidate gattCandidate;
    public boolean waitingAutoConnect;
    public boolean reconnectScheduled;
    /**
     * Posted on handler 40000 ms after a client is opened; any earlier task is removed first, so
     * at most one connect timeout is queued from connectRing.
     */
    public GattTimerTask connectTimeoutTask;
    public Object initJob;
    public HandshakeState pendingHandshake;
    public EnableTimeoutTask enableTimeoutTask;
    public EnableTimeoutTask disconnectTimeout2;
    public MeasureTimeoutTask measureTimeout;
    private static final String TAG = "RingBridge";
    private static final long BIND_TTL_MS = 4000L;
    private static final long MULTI_SPORT_TIMEOUT_MS = 4000L;
    static final long HISTORY_READ_TIMEOUT_MS = 30000L;
    /**
     * Armed by scheduleAckTimeout while a monitor UPDATE/READ exchange awaits a reply, and
     * removed first thing in onSessionPacket.
     */
    public EnableTimeoutTask monitorAckTimeout;
    public final HandshakeState handshakeState;

    public RingBridge(Context context) {
        activity = null;
        // Only the application context is kept, so registered receivers and preferences outlive
        // any single Activity.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        SwitchingSupplier supplier = new SwitchingSupplier(this, 0);
        powerLog = new LazyValue(supplier);
        this.serviceUuid = UUID.fromString("0000A00A-0000-1000-8000-00805F9B34FB");
        this.characteristicUuid = UUID.fromString("0000B002-0000-1000-8000-00805F9B34FB");
        this.notifyCharacteristicUuid = UUID.fromString("0000B003-0000-1000-8000-00805F9B34FB");
        this.descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");
        // Mode 0 is MODE_PRIVATE; the guardian measurement prefs file is wiped whole by
        // clearBoundDevice.
        preferences = this.context.getSharedPreferences("ring_bound_device", 0);
        alertPrefs = this.context.getSharedPreferences("ring_guardian_measurement", 0);
        // Posted dispatches, notification tasks and removed timeouts all belong to this
        // main-looper handler, so state they touch is changed on one thread.
        handler = new Handler(Looper.getMainLooper());
        eventBridge = new EventStream(new SwitchingSupplier(this, 1));
        // Starts true; isReadyFor and matchesBoundDevice refuse work while it is false, and
        // disconnectForUnbind sets it back to true.
        bondRequested = true;
        reconnectState = new ReconnectState();
        eventEmitter = new ClaimGate();
        gattState = new GattStateTracker();
        requestCounter = new AtomicLong();
        eventIdCounter = new AtomicLong();
        commandQueue = new ArrayDeque();
        FrameBuffer dispatcher = new FrameBuffer();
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
        String deviceId = DeviceIdentity.normalize(alertPrefs.getString("deviceId", null));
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
                    Iterator iterator = MeasurementType.all().iterator();
                    while (iterator.hasNext()) {
                        Object candidate = iterator.next();
                        if (ObjectsUtil.areEqual(((MeasurementType) candidate).key(), alertPrefs.getString("metric", null))) {
                            matchedMetric = candidate;
                            break;
                        }
                    }
                    // stopRequired defaults to false when the key was never written.
                    restored = new GuardianMeasurement(deviceId, windowId, (MeasurementType) matchedMetric,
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
        handshakeState = new HandshakeState();
    }

    /**
     * Builds a {level, charging} map from a battery broadcast. Example: level 45, scale 200 gives
     * 4500 / 200 = 22 after integer division. Level 250 with scale 200, a zero scale or a null
     * intent all give -1. A null intent also leaves status null, so charging is false.
     */
    public static Map batteryInfo(Intent intent) {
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
    public static void emitEvent(RingBridge bridge, Map map) {
        bridge.handler.post(new DispatchRunnable(bridge, map, null, 15));
    }

    /**
     * Frames a command and hands it to the main handler. Flag bits 8, 0x10, 0x20 and 0x40 drop the
     * task, submitted, success and failure callbacks respectively, and 0x80 forces write type 2.
     * Example: id 0x0102, op 5 and a one-byte payload give a 4-byte body [1, 2, 5, payload] and a
     * 10-byte packet.
     */
    public static void sendCommand(RingBridge bridge, int id, int op, byte[] payload, DelayedPostTask task, CompletionCallback submitted, CommandCallback success, CommandCallback failure, int writeType, int flags) {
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
    public static final void prepare(RingBridge bridge) {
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
    public static boolean finishScan(RingBridge bridge, ScanSession scan, String address, int flags) {
        return bridge.stopScan2(scan, (flags & 2) != 0 ? null : address, true);
    }

    /**
     * Requires guardianSessionId; when it is null, failArgument is called with the message and
     * null is returned after it.
     */
    public static Map manualHealthEvent(ActiveJob job, String status) {
        KeyValue eventEntry = new KeyValue("event", "manualHealth");
        String metricName = job.type.key();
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
    public static void resetConnection(RingBridge bridge, boolean lowPower, String reason, int flags) {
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
        // failAllPending run with the same message.
        bridge.listener = null;
        bridge.ackHandler = null;
        bridge.activeSession = null;
        bridge.gatt = null;
        EnableTimeoutTask timeout = bridge.leScanner;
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
        bridge.failAllPending("\u7ffc\u6212\u8fde\u63a5\u5df2\u91cd\u7f6e");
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
                log.enqueue(new TelemetryEvent("guard", map));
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
                MethodResult callback = (MethodResult) item;
                if (failureReason == null) {
                    callback.success(Boolean.TRUE);
                    continue;
                }
                callback.error(failureReason, "\u672a\u80fd\u786e\u8ba4\u7ffc\u6212\u65ad\u5f00\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", null);
            }
        }
    }

    /**
     * Clears only when session equals the current record and the synchronous commit succeeds; a
     * failed commit leaves the record, session id and receiver unchanged and returns false.
     */
    public final boolean clearBoundDevice(GuardianMeasurement session) {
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
    public final boolean matchesBoundDevice(DeviceRecord record, String key, String deviceAddress) {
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
        for (MethodResult callback : (Iterable<MethodResult>) iterable) {
            callback.success(builder);
        }
    }

    /**
     * An unbind stays valid only while its address and archive are still bound and its GATT is
     * gatt2 from the same generation. The GATT's device must still report the binding's address,
     * and the link must be connected and ready.
     */
    public final boolean isPendingCurrent(PendingBinding binding) {
        return isBoundTo(binding.address, binding.archiveId) && binding.gatt == gatt2 && binding.generation == connectStartTimestamp && ObjectsUtil.areEqual(binding.gatt.getDevice().getAddress(), binding.address) && connected && ready;
    }

    /** isPendingCurrent under the name the unbind writes' send check uses. */
    public final boolean isActive(PendingBinding binding) {
        return isPendingCurrent(binding);
    }

    /*
     * Bridges Flutter-style method calls to a BLE ring and tracks the ring's connection and session
     * state in shared mutable fields. startAllDayHeartRate checks readiness, rejects the call while
     * another health operation is in progress, validates the interval and builds a capability plan,
     * then hands the plan to configureAllDay. verifyMonitoring later reports which enabled metrics
     * were read back, clears pending requests and completes the stored callbacks. resendPendingCommand
     * restarts binding from the saved device record when nothing else is running.
     */
    public final void verifyMonitoring() {
        // Callbacks are captured before resetMonitorSetup runs, so the replies below go to the
        // callbacks present on entry even if that call resets the fields.
        MethodResult callback = this.monitorCallback;
        CompletionCallback done = this.completionCallback;
        List<KeyValue<MetricItem, RingMonitoringConfig>> entries = this.monitorEntries;
        // 仅已下发开启的项要求回读确认。
        List<KeyValue<MetricItem, RingMonitoringConfig>> enabledEntries = new ArrayList<>();
        for (KeyValue<MetricItem, RingMonitoringConfig> entry : entries) {
            MetricItem type = (MetricItem) entry.key;
            if (this.enabledMetricTypes.contains(type)) enabledEntries.add(entry);
        }
        List<KeyValue<MetricItem, RingMonitoringConfig>> list = enabledEntries;
        // The map capacity never drops below 16, however few entries were enabled.
        int capacity = MapBuilder2.capacityFor(CollectionsUtil.countOf(list));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap metrics = new LinkedHashMap(capacity);
        for (KeyValue pair : list) {
            MetricItem type2 = (MetricItem) pair.key;
            RingMonitoringConfig config = (RingMonitoringConfig) pair.value;
            String key = type2.key();
            // Each verified metric is reported under type2.key() as a map of its enabled flag,
            // start and end time, and interval.
            Map summary = MapBuilder2.mapOf(new KeyValue("enabled", config.enabled), new KeyValue("startHour", config.startHour), new KeyValue("startMinute", config.startMinute), new KeyValue("endHour", config.endHour), new KeyValue("endMinute", config.endMinute), new KeyValue("intervalMinutes", config.intervalMinutes));
            metrics.put(key, summary);
        }
        // Empty when no enabled entry remains: the caller gets RING_VERIFY_FAILED with the joined
        // failures, or a default message if none were recorded, then the channel is recovered and
        // done completes with false.
        if (metrics.isEmpty()) {
            Set set = this.monitorResults.entrySet();
            String failureSummary = CollectionUtil.joinToString(set, null, null, null, new HexFormatter(7), 31);
            resetMonitorSetup(false);
            if (callback != null) {
                callback.error("RING_MONITORING_VERIFY_FAILED", failureSummary.length() == 0 ? "没有任何监测项通过回读验证" : failureSummary, null);
            }
            recoverProtocol("monitoring_no_response");
            if (done != null) {
                done.invoke(false);
                return;
            }
            return;
        }
        // Copied before resetMonitorSetup so the reported failures are fixed at this point.
        Map failures = MapBuilder2.copyOf(this.monitorResults);
        StringBuilder msg = new StringBuilder().append("monitoring verified ");
        Set values = metrics.entrySet();
        Log.i("RingBridge", msg.append(CollectionUtil.joinToString(values, null, null, null, new HexFormatter(8), 31)).toString());
        resetMonitorSetup(false);
        if (callback != null) {
            // verified is always true here; complete is true only when no metric recorded a
            // failure.
            callback.success(MapBuilder2.mapOf(new KeyValue("verified", true), new KeyValue("complete", Boolean.valueOf(failures.isEmpty())), new KeyValue("metrics", metrics), new KeyValue("failures", failures)));
        }
        if (done != null) {
            done.invoke(true);
        }
    }

    public final void startAllDayHeartRate(MultiPurposeHolder call, MethodResult result) {
        if (!this.ready || this.writeCharacteristic == null) {
            result.error("RING_NOT_READY", "戒指未就绪", null);
            return;
        }
        // 单会话门禁：拒绝互斥操作
        if (this.activeSessionRequest != null || this.configVerifier != null || this.pairingRequest != null || this.historyKey != null || this.measuring || this.multiSportResult != null || this.sportRequest != null || this.pendingEnableReply != null) {
            result.error("RING_BUSY", "戒指正在执行其他健康操作", null);
            return;
        }
        Boolean enabled = (Boolean) call.getParameter("enabled");
        // A missing enabled flag defaults to true and a missing interval to 60 minutes.
        boolean enabled2 = enabled != null ? enabled.booleanValue() : true;
        Number number = (Number) call.getParameter("heartRateMinutes");
        int minutes2 = number != null ? number.intValue() : 60;
        // Only 5, 30 or 60 pass; for example 15 skips this block and ends in
        // RING_INVALID_INTERVAL.
        if (minutes2 == 5 || minutes2 == 30 || minutes2 == 60) {
            CapabilityTable table = this.capabilities;
            if (table == null) {
                result.error("RING_NOT_READY", "翼戒能力表尚未就绪", null);
                return;
            }
            CapabilityPlan plan;
            try {
                // An IllegalArgumentException from plan is reported as an invalid metric list
                // rather than thrown to the caller.
                plan = table.plan(enabled2, minutes2, call.getParameter("enabledMetrics"));
            } catch (IllegalArgumentException unused) {
                result.error("RING_INVALID_METRICS", "全天监测指标列表无效", null);
                return;
            }
            ArrayList entries = plan.items;
            // An empty plan means the ring supports none of the requested all-day metrics.
            if (entries.isEmpty()) {
                result.error("RING_UNSUPPORTED", "当前翼戒不支持全天健康监测", null);
                return;
            } else {
                configureAllDay(entries, result, null, plan.metrics);
                return;
            }
        }
        result.error("RING_INVALID_INTERVAL", "全天定时心率仅支持 5、30 或 60 分钟", null);
    }

    public final void resendPendingCommand() {
        GuardianMeasurement saved = this.bindingRecord;
        // Rebinds only with a saved record and no active measurement or sync job. It also needs
        // either autoReconnect or no active session id, so a record without autoReconnect during a
        // session is left alone.
        if (saved != null && this.activeMeasure == null && this.activeJob == null && (saved.stopRequired || this.activeSessionId == null)) {
            startBinding(saved.deviceId, saved.windowId, null);
        }
    }

    /*
     * Dispatches named host method calls to Bluetooth LE ring operations, checking arguments and the
     * ring's state before each one. The handler reads the call name, matches it against a fixed set of
     * names, and then either forwards to a helper or runs a short inline operation that answers the
     * MethodResult with success, error or notImplemented. Shared mutable fields hold the connected
     * GATT, readiness flags, parked replies, running measurements, history-sync progress and
     * health-alert archive ownership. Many branches refuse new work with a busy error while any of
     * these is set. Battery, disconnect and history acknowledgement park the caller's result and post
     * a timeout on the handler, so that either a later callback or the timeout answers it.
     */
    // Routes method calls from the host side to the matching ring operation.
    /**
     * Every inline branch either answers methodResult itself, hands it to a helper, or parks it in
     * a field for a later callback or timeout. An unknown name gets notImplemented.
     */
    @Override
    public final void onMethodCall(MultiPurposeHolder methodCall, MethodResult methodResult) {
        // The call name is cast to String. A null name would throw NullPointerException at
        // hashCode below.
        String str = (String) methodCall.primary;
        // Shared flag. The threshold branches set it false when a value is in range, and stopScan
        // sets it false when stopping fails. So true means either an invalid threshold or a
        // successful stop, depending on the branch.
        boolean z = true;
        // The switch is keyed on String.hashCode. Each case still checks equals, because different
        // strings can share a hash; a mismatch falls to notImplemented.
        switch (str.hashCode()) {
            case -2129330689:
                if (str.equals("startScan")) {
                    requestScan(methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -2020440816:
                if (str.equals("cancelConnect")) {
                    cancelPendingConnect(methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -1899729900:
                if (str.equals("getPendingHealthAlerts")) {
                    getPendingAlerts(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -1804673487:
                if (str.equals("ackHistoryChunkPersisted")) {
                    confirmHistoryChunk(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -1634163689:
                if (str.equals("controlSport")) {
                    startSport(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -1308395400:
                if (str.equals("setSportLivePush")) {
                    setRealtimeMonitoring(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -1097057410:
                if (str.equals("startHealthMeasurement")) {
                    // Searches all measurement types for one whose key equals the metric argument,
                    // skipping TEMPERATURE so that temperature can only start through
                    // startTemperatureMeasurement. An absent or unknown metric leaves
                    // measurementType null.
                    EntryList entries = (EntryList) MeasurementType.all();
                    Iterator entryIterator = entries.iterator();
                    MeasurementType measurementType = null;
                    while (entryIterator.hasNext()) {
                        MeasurementType measurementType2 = (MeasurementType) entryIterator.next();
                        if (ObjectsUtil.equal(measurementType2.key(), methodCall.getParameter("metric")) && measurementType2 != MeasurementType.TEMPERATURE) {
                            measurementType = measurementType2;
                            break;
                        }
                    }
                    if (measurementType == null) {
                        methodResult.error("RING_INVALID_ARGS", "\u6d4b\u91cf\u9879\u76ee\u65e0\u6548", null);
                        return;
                    } else {
                        startMeasurement(methodCall, methodResult, measurementType);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case -1014530425:
                if (str.equals("getSavedDevice")) {
                    // Returns null when no binding is stored; otherwise it returns a map with only
                    // deviceId and name.
                    DeviceIdentity loadBoundDevice = loadBoundDevice();
                    methodResult.success(loadBoundDevice == null ? null : MapBuilder2.mapOf(new MapEntry("deviceId", loadBoundDevice.address), new MapEntry("name", loadBoundDevice.name)));
                    return;
                }
                methodResult.notImplemented();
                return;
            case -840745386:
                if (str.equals("unbind")) {
                    unbindDevice(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -733642993:
                if (str.equals("reserveGuardianMeasurement")) {
                    reserveGuardianMeasurement(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -714650247:
                if (str.equals("syncHistory")) {
                    startHistorySync(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -346452228:
                if (str.equals("stopMeasure")) {
                    stopMeasure(methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -317592205:
                if (str.equals("getSportState")) {
                    startMultiSport(methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -106124322:
                if (str.equals("stopHealthMeasurement")) {
                    cancelMeasurement(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case -24618490:
                if (str.equals("configureBloodOxygenReminder")) {
                    // Checks run in a fixed order: readiness (ready, write characteristic,
                    // capability table), then feature support, then busy state, then the
                    // threshold. A caller therefore sees the first failing condition.
                    CapabilityTable capabilityTable = this.capabilities;
                    if (!this.ready || this.writeCharacteristic == null || capabilityTable == null) {
                        methodResult.error("RING_NOT_READY", "\u6212\u6307\u672a\u5c31\u7eea", null);
                        return;
                    }
                    if (!capabilityTable.supportsSpo2Reminder) {
                        methodResult.error("RING_UNSUPPORTED", "\u5f53\u524d\u7ffc\u6212\u4e0d\u652f\u6301\u4f4e\u8840\u6c27\u63d0\u9192", null);
                        return;
                    }
                    // Any running measurement, sport or vitals task, pending history batch,
                    // guardian work or parked measurement reply counts as busy.
                    if (this.activeSessionRequest != null || this.configVerifier != null || this.pairingRequest != null || this.historyKey != null || this.measuring || this.multiSportResult != null || this.sportRequest != null || this.pendingEnableReply != null) {
                        methodResult.error("RING_BUSY", "\u7ffc\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u5065\u5eb7\u64cd\u4f5c", null);
                        return;
                    }
                    Boolean bool = (Boolean) methodCall.getParameter("enabled");
                    // enabled defaults to true and thresholdPercent defaults to 90, so an empty
                    // call turns the reminder on at 90.
                    boolean booleanValue = bool == null ? true : bool.booleanValue();
                    Number number = (Number) methodCall.getParameter("thresholdPercent");
                    int intValue = number == null ? 90 : number.intValue();
                    // Only 90 to 99 inclusive clears z. For example, 95 proceeds, while 89 or 100
                    // gives RING_INVALID_THRESHOLD. A fractional Number is truncated first, so
                    // 92.7 becomes 92.
                    if (intValue >= 90 && intValue < 100) {
                        z = false;
                    }
                    if (z) {
                        methodResult.error("RING_INVALID_THRESHOLD", "\u4f4e\u8840\u6c27\u63d0\u9192\u9608\u503c\u4ec5\u652f\u6301 90\u201399%", null);
                        return;
                    } else {
                        applyBloodOxygenReminder(new BloodOxygenConfig(intValue, booleanValue), methodResult, null);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 96473046:
                if (str.equals("measureRestingHeartRate")) {
                    // 300000 ms is five minutes for the resting heart rate; the quick measurement
                    // further down uses 20000 ms.
                    startHeartRate(300000L, "\u4e94\u5206\u949f\u9759\u6b62\u5fc3\u7387", methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 102847818:
                if (str.equals("ledOn")) {
                    // ledOn checks only ready. It answers success right after queuing the command
                    // and does not wait for the ring to reply.
                    if (!this.ready) {
                        methodResult.error("RING_NOT_READY", "\u6212\u6307\u672a\u5c31\u7eea", null);
                        return;
                    } else {
                        sendCommand(this, 564, 0, new byte[]{1}, null, null, null, null, 0, 248);
                        methodResult.success(null);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 366557887:
                if (str.equals("configureLowPowerMonitoring")) {
                    startAllDayHeartRate(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 406340677:
                if (str.equals("registerHealthAlertArchive")) {
                    // If archiveOwner gives null, the branch returns without answering
                    // methodResult here.
                    Context c = this.context;
                    String e = archiveOwner(methodCall, methodResult);
                    if (e == null) {
                        return;
                    }
                    String str2 = this.alertArchiveId;
                    // Registering the same owner again passes this check, so repeated registration
                    // is accepted.
                    if (str2 != null && !str2.equals(e)) {
                        methodResult.error("RING_ALERT_ARCHIVE_MISMATCH", "\u4e0a\u4e00\u4e2a\u5065\u5eb7\u544a\u8b66\u6863\u6848\u5c1a\u672a\u5173\u95ed", null);
                        return;
                    }
                    try {
                        HealthAlertStore archiveStore = HealthAlertStore.TYPE_ELEVEN;
                        HealthAlertConfig l = archiveStore.loadHealthConfig(c);
                        // An active stored session belonging to another archive is saved back
                        // cleared, and the service state is reset, before the new owner is
                        // recorded.
                        if (l != null && l.enabled && !ObjectsUtil.equal(l.archiveId, e)) {
                            archiveStore.saveHealthConfig(c, HealthAlertConfig.disabledCopy(l));
                            resetAndStopService();
                        }
                        // A change of owner discards the local-unbind ticket, so a ticket issued
                        // under one owner cannot be used after another owner registers.
                        if (!ObjectsUtil.equal(this.alertArchiveId, e)) {
                            this.localUnbindTicket = null;
                        }
                        this.alertArchiveId = e;
                        methodResult.success(Boolean.TRUE);
                        return;
                    } catch (Exception e2) {
                        // Only the exception's class name is logged, not its message.
                        Log.e("RingBridge", "\u767b\u8bb0\u5065\u5eb7\u544a\u8b66\u6863\u6848\u5931\u8d25: ".concat(e2.getClass().getSimpleName()));
                        methodResult.error("RING_ALERT_ARCHIVE_REGISTER_FAILED", "\u65e0\u6cd5\u767b\u8bb0\u5065\u5eb7\u544a\u8b66\u6863\u6848", null);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 442896744:
                if (str.equals("revokeHealthAlertArchive")) {
                    Context c2 = this.context;
                    String e3 = archiveOwner(methodCall, methodResult);
                    if (e3 == null) {
                        return;
                    }
                    String str4 = this.alertArchiveId;
                    // A revoke naming a different registered owner answers false, not an error,
                    // and changes nothing.
                    if (str4 != null && !str4.equals(e3)) {
                        methodResult.success(Boolean.FALSE);
                        return;
                    }
                    try {
                        HealthAlertStore archiveStore2 = HealthAlertStore.TYPE_ELEVEN;
                        HealthAlertConfig l2 = archiveStore2.loadHealthConfig(c2);
                        // Possible outcomes: an active session for another archive answers false;
                        // an active session for this archive is cleared and then reset; no active
                        // session with nothing registered answers true with no side effects; no
                        // active session but a registered owner falls through to the reset below.
                        if (l2 != null && l2.enabled) {
                            if (!ObjectsUtil.equal(l2.archiveId, e3)) {
                                methodResult.success(Boolean.FALSE);
                                return;
                            }
                            archiveStore2.saveHealthConfig(c2, HealthAlertConfig.disabledCopy(l2));
                        } else if (this.alertArchiveId == null) {
                            methodResult.success(Boolean.TRUE);
                            return;
                        }
                        this.localUnbindTicket = null;
                        this.alertArchiveId = null;
                        resetAndStopService();
                        methodResult.success(Boolean.TRUE);
                        return;
                    } catch (Exception e4) {
                        Log.e("RingBridge", "\u5173\u95ed\u5065\u5eb7\u544a\u8b66\u6863\u6848\u5931\u8d25: ".concat(e4.getClass().getSimpleName()));
                        methodResult.error("RING_ALERT_ARCHIVE_REVOKE_FAILED", "\u65e0\u6cd5\u5173\u95ed\u5065\u5eb7\u544a\u8b66\u6863\u6848", null);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 451310959:
                if (str.equals("vibrate")) {
                    if (!this.ready) {
                        methodResult.error("RING_NOT_READY", "\u6212\u6307\u672a\u5c31\u7eea", null);
                        return;
                    }
                    // durationMs is sent in 200 ms units with a minimum of 1. For example, 1000
                    // becomes 5, and both 100 and the default 200 become 1. Both bytes keep only
                    // the low 8 bits, so 60000 ms gives 300, which is sent as 44.
                    Number number2 = (Number) methodCall.getParameter("durationMs");
                    int intValue2 = number2 == null ? 200 : number2.intValue();
                    Number number3 = (Number) methodCall.getParameter("pattern");
                    int intValue3 = number3 == null ? 0 : number3.intValue();
                    sendCommand(this, 523, 0, new byte[]{(byte) Math.max(1, intValue2 / 200), (byte) intValue3}, null, null, null, null, 0, 248);
                    methodResult.success(null);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 483103770:
                if (str.equals("getDeviceInfo")) {
                    // Falls back to the GATT's device when no device field is set, for example
                    // after a disconnect cleared it.
                    BluetoothDevice bluetoothDevice = this.device;
                    if (bluetoothDevice == null) {
                        BluetoothGatt bluetoothGatt = this.gatt2;
                        bluetoothDevice = bluetoothGatt == null ? null : bluetoothGatt.getDevice();
                    }
                    MapEntry mapEntry = new MapEntry("platform", "android");
                    String str6;
                    // device_id is an empty string when no device or address is known; ble_address
                    // is added only when an address exists.
                    if (bluetoothDevice == null || (str6 = bluetoothDevice.getAddress()) == null) {
                        str6 = "";
                    }
                    MapEntry deviceIdEntry = new MapEntry("device_id", str6);
                    // Reading the name may be refused by the system, so failures are tolerated.
                    Object nameResult;
                    try {
                        nameResult = bluetoothDevice != null ? bluetoothDevice.getName() : null;
                    } catch (Throwable e9) {
                        nameResult = null;
                    }
                    // A failed name read becomes null here and is then reported as an empty name.
                    String str7 = (String) nameResult;
                    Map mapOfEntries = MapBuilder2.mutableMapOf(mapEntry, deviceIdEntry, new MapEntry("name", str7 == null ? "" : str7));
                    if (bluetoothDevice != null) {
                        String address = bluetoothDevice.getAddress();
                        if (address != null) {
                            mapOfEntries.put("ble_address", address);
                        }
                    }
                    // firmware is added whenever bindingHandler exists, even if its version is null.
                    // model is added only when it is non-null.
                    RingFirmwareInfo ringFirmwareInfo = this.bindingHandler;
                    if (ringFirmwareInfo != null) {
                        mapOfEntries.put("firmware", ringFirmwareInfo.version);
                    }
                    RingFirmwareInfo ringFirmwareInfo2 = this.bindingHandler;
                    if (!(ringFirmwareInfo2 == null || ringFirmwareInfo2.model == null)) {
                        mapOfEntries.put("model", ringFirmwareInfo2.model);
                    }
                    methodResult.success(mapOfEntries);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 530405532:
                if (str.equals("disconnect")) {
                    // Refused while a guarded session is active or an unbind is pending. A second
                    // disconnect waits for the first to finish instead of starting its own
                    // teardown.
                    if (isSessionActive()) {
                        methodResult.error("RING_BUSY", "\u8bf7\u5148\u786e\u8ba4\u7ffc\u6212\u5b88\u62a4\u505c\u6b62", null);
                        return;
                    }
                    if (this.unbindRequest != null) {
                        methodResult.error("RING_UNBIND_PENDING", "\u6b63\u5728\u89e3\u9664\u7ffc\u6212\u7ed1\u5b9a", null);
                        return;
                    }
                    if (this.connectCallback != null) {
                        this.pendingDisconnectResults.add(methodResult);
                        return;
                    }
                    // These steps run whether or not a GATT exists. Even the immediate-success and
                    // interrupted paths therefore leave reconnection off, pending operations
                    // cancelled and the alert service stopped.
                    this.manualDisconnect = true;
                    this.device = null;
                    this.reconnectState.enabled = false;
                    cancelReconnect(true);
                    this.passiveRestoreEnabled = false;
                    this.context.stopService(new Intent(this.context, RingAlertForegroundService.class));
                    this.closing = true;
                    BluetoothGatt bluetoothGatt2 = this.gatt2;
                    if (bluetoothGatt2 == null) {
                        // Without a GATT but with a connection still being made, the disconnect
                        // cannot be confirmed, so the caller gets RING_DISCONNECT_INTERRUPTED.
                        if (this.connecting) {
                            methodResult.error("RING_DISCONNECT_INTERRUPTED", "\u672a\u80fd\u786e\u8ba4\u7ffc\u6212\u65ad\u5f00\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", null);
                            return;
                        }
                        // Without a GATT or a connection attempt, cleanup is done locally. The
                        // disconnected event is emitted synchronously, and the caller gets true
                        // straight away.
                        handleDisconnected();
                        Log.i("RingBridge", "disconnect: no active GATT");
                        MapEntry[] mapEntryArr = new MapEntry[2];
                        mapEntryArr[0] = new MapEntry("event", "disconnected");
                        mapEntryArr[1] = new MapEntry("ts", EncoderBuilder.timestamp());
                        emitEvent(this, MapBuilder2.mapOf(mapEntryArr));
                        methodResult.success(Boolean.TRUE);
                        return;
                    }
                    // The result is parked and a 3000 ms timeout is armed before gatt.disconnect()
                    // is called, so either the connection callback or the timeout can answer it.
                    this.connectCallback = methodResult;
                    ScheduledCheck timeoutRunnable = new ScheduledCheck(this, 1);
                    this.disconnectTimeout = timeoutRunnable;
                    this.handler.postDelayed(timeoutRunnable, 3000L);
                    Log.i("RingBridge", "disconnect requested; waiting for callback");
                    try {
                        bluetoothGatt2.disconnect();
                        return;
                    } catch (RuntimeException e5) {
                        Log.w("RingBridge", "disconnect rejected: ".concat(e5.getClass().getSimpleName()));
                        resetConnection(this, false, "RING_DISCONNECT_FAILED", 2);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 610272815:
                if (str.equals("setHealthAlertBackgroundMode")) {
                    setHealthAlertBackgroundMode(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 673465141:
                if (str.equals("getPhoneBattery")) {
                    // Calling registerReceiver with a null receiver and the BATTERY_CHANGED filter
                    // returns the last sticky battery intent without registering anything.
                    methodResult.success(batteryInfo(this.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"))));
                    return;
                }
                methodResult.notImplemented();
                return;
            case 700422145:
                if (str.equals("ackPendingHealthAlerts")) {
                    String a = readAlertArchive(methodCall, methodResult);
                    if (a == null) {
                        return;
                    }
                    // ids are cleaned up: non-strings are dropped, strings are trimmed, blanks are
                    // removed and duplicates collapse into a set. For example, [" a ", "a", "", 5]
                    // becomes {"a"}. A missing or fully filtered list gives RING_INVALID_ARGS.
                    List list = (List) methodCall.getParameter("ids");
                    Set set = null;
                    if (list != null) {
                        ArrayList arrayList = new ArrayList();
                        for (Object item : list) {
                            String str11 = item instanceof String ? (String) item : null;
                            String trim = str11 == null ? null : StringUtil.trim(str11).toString();
                            if (!(trim == null || trim.length() <= 0)) {
                                arrayList.add(trim);
                            }
                        }
                        set = ListUtil.toSet(arrayList);
                    }
                    if (set == null || set.isEmpty()) {
                        methodResult.error("RING_INVALID_ARGS", "ids \u4e0d\u80fd\u4e3a\u7a7a", null);
                        return;
                    } else {
                        try {
                            methodResult.success(HealthAlertStore.TYPE_ELEVEN.removeAlerts(this.context, a, set));
                            return;
                        } catch (Exception e6) {
                            Log.e("RingBridge", "\u786e\u8ba4\u540e\u53f0\u5065\u5eb7\u544a\u8b66\u6682\u5b58\u5931\u8d25: ".concat(e6.getClass().getSimpleName()));
                            methodResult.error("RING_PENDING_ALERT_ACK_FAILED", "\u65e0\u6cd5\u786e\u8ba4\u540e\u53f0\u5065\u5eb7\u544a\u8b66\u6682\u5b58", null);
                            return;
                        }
                    }
                } else {
                    methodResult.notImplemented();
                    return;
                }
            case 705620439:
                if (str.equals("getBattery")) {
                    // A ring that is not ready answers -1 as a success value, not an error, so
                    // callers must treat -1 as "unknown".
                    Integer num = -1;
                    if (!this.ready || this.writeCharacteristic == null) {
                        methodResult.success(num);
                        return;
                    }
                    // In diagnostic mode the read is only sent when the activity has window focus,
                    // the session matches the given owner and device, the screen is interactive,
                    // and no command, measurement, history or guardian work is pending. Otherwise
                    // it answers -1 without touching the ring.
                    if (ObjectsUtil.equal(methodCall.getParameter("lowPowerDiagnostic"), Boolean.TRUE)) {
                        Activity activity = this.activity;
                        if (activity == null || !activity.hasWindowFocus() || !matchesBoundDevice(this.activeSession, (String) methodCall.getParameter("archiveOwner"), (String) methodCall.getParameter("deviceId")) || !this.context.getSystemService(PowerManager.class).isInteractive() || this.pendingBatteryResult != null || this.currentOp != null || !this.commandQueue.isEmpty() || this.measuring || this.activeJob != null || this.activeSessionRequest != null || this.configVerifier != null || this.pairingRequest != null || this.historyKey != null || this.multiSportResult != null || this.sportRequest != null) {
                            methodResult.success(num);
                            return;
                        }
                    }
                    // An earlier caller still waiting is answered through a CallbackNotifier
                    // posted on the handler, and its timeout is removed. The newest caller then
                    // takes over with its own 3000 ms timeout.
                    MethodResult methodResult2 = this.pendingBatteryResult;
                    if (methodResult2 != null) {
                        this.pendingBatteryResult = null;
                        ScheduledCheck runnable = this.batteryTimeout;
                        if (runnable != null) {
                            this.handler.removeCallbacks(runnable);
                        }
                        this.handler.post(new CallbackNotifier(methodResult2, 1));
                    }
                    this.pendingBatteryResult = methodResult;
                    ScheduledCheck timeoutRunnable2 = new ScheduledCheck(this, 0);
                    this.batteryTimeout = timeoutRunnable2;
                    this.handler.postDelayed(timeoutRunnable2, 3000L);
                    sendCommand(this, 515, 16, new byte[0], null, null, null, null, 0, 248);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 724068353:
                if (str.equals("unbindLocalOnly")) {
                    // Every condition must hold: no unbind or disconnect pending, a ticket
                    // present, the token equal to localToken, the normalized deviceId equal to the
                    // ticket's, the archive owner equal, and isBoundTo true. Any
                    // failure gives RING_UNBIND_STALE.
                    LocalUnbindTicket ticket = this.localUnbindTicket;
                    if (this.unbindRequest == null && this.connectCallback == null && ticket != null) {
                        String str13 = ticket.archiveOwner;
                        String str14 = ticket.deviceId;
                        if (ticket.token.equals(methodCall.getParameter("localToken"))) {
                            if (str14.equals(DeviceIdentity.normalize((String) methodCall.getParameter("deviceId"))) && ObjectsUtil.equal(str13, methodCall.getParameter("archiveOwner")) && isBoundTo(str14, str13)) {
                                // The ticket is used up before the stored binding is cleared, so
                                // even a failed clear prevents a retry with the same token.
                                this.localUnbindTicket = null;
                                if (!releaseDevice(str14)) {
                                    methodResult.error("RING_UNBIND_STORE_FAILED", "\u6e05\u9664\u672c\u673a\u7ffc\u6212\u7ed1\u5b9a\u5931\u8d25", null);
                                    return;
                                } else {
                                    unbindRing();
                                    methodResult.success(Boolean.TRUE);
                                    return;
                                }
                            }
                        }
                    }
                    methodResult.error("RING_UNBIND_STALE", "\u539f\u89e3\u7ed1\u9009\u62e9\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u64cd\u4f5c", null);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 895376248:
                if (str.equals("rejectHistoryChunk")) {
                    // Only sleep and sportReport chunks can be rejected. The type must match
                    // historyType and the chunkId must equal historyChunkId. For example, with
                    // current chunk 7, a request for chunk 6 gets RING_HISTORY_CHUNK_STALE.
                    String str15 = (String) methodCall.getParameter("type");
                    Number number4 = (Number) methodCall.getParameter("chunkId");
                    Long valueOf = number4 != null ? Long.valueOf(number4.longValue()) : null;
                    Long chunkId = this.historyChunkId;
                    if (!ListUtil.contains(ArrayUtil.listOf(new String[]{"sleep", "sportReport"}), str15) || !ObjectsUtil.equal(this.historyType, str15) || valueOf == null || chunkId == null || chunkId.longValue() != valueOf.longValue()) {
                        methodResult.error("RING_HISTORY_CHUNK_STALE", "\u5386\u53f2\u5206\u7247\u62d2\u7edd\u786e\u8ba4\u5df2\u8fc7\u671f", null);
                        return;
                    } else {
                        // On a match, the pending history reply is failed with
                        // RING_HISTORY_PERSIST_FAILED, and the rejecting caller itself gets true.
                        abortHistory("RING_HISTORY_PERSIST_FAILED", "\u5386\u53f2\u5206\u7247\u672a\u80fd\u5b89\u5168\u843d\u5e93\uff0c\u6212\u6307\u539f\u59cb\u6570\u636e\u672a\u5220\u9664");
                        methodResult.success(Boolean.TRUE);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 939818214:
                if (str.equals("rejectActivityHistory")) {
                    String str16 = (String) methodCall.getParameter("type");
                    Number number5 = (Number) methodCall.getParameter("activityReadAttempt");
                    Long l = number5 != null ? Long.valueOf(number5.longValue()) : null;
                    Long l2 = this.historyAttempt;
                    HistorySyncSession syncState = this.historyState;
                    // Only activity or activityToday batches qualify. The type and read attempt
                    // must match, no history reply may be parked, and the state must be
                    // AWAIT_PERSISTENCE. Any mismatch answers false, not an error.
                    if (!(ObjectsUtil.equal(str16, "activityToday") || ObjectsUtil.equal(str16, "activity")) || !ObjectsUtil.equal(this.historyType, str16) || l == null || l2 == null || l2.longValue() != l.longValue() || this.activityAckResult != null || this.historyAckResult != null || syncState == null || (HistoryStage) syncState.stage != HistoryStage.AWAIT_PERSISTENCE) {
                        methodResult.success(Boolean.FALSE);
                        return;
                    } else {
                        resetHistoryState();
                        methodResult.success(Boolean.TRUE);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 951351530:
                if (str.equals("connect")) {
                    String str17 = (String) methodCall.getParameter("deviceId");
                    Boolean bool2 = (Boolean) methodCall.getParameter("persistBinding");
                    // persistBinding defaults to true. The BLE permission prompt is requested only
                    // when requestBlePermission is exactly TRUE, and an empty deviceId is rejected
                    // before any connection work.
                    boolean booleanValue2 = bool2 == null ? true : bool2.booleanValue();
                    if (str17 == null || str17.length() == 0) {
                        methodResult.error("RING_INVALID_DEVICE_ID", "deviceId \u4e0d\u80fd\u4e3a\u7a7a", null);
                        return;
                    } else {
                        connectRing(str17, booleanValue2, methodResult, ObjectsUtil.equal(methodCall.getParameter("requestBlePermission"), Boolean.TRUE), (String) methodCall.getParameter("firstBindingArchiveOwner"));
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 1000752357:
                if (str.equals("measureVitals")) {
                    startHeartRate(20000L, "\u5355\u53d1 HR \u5feb\u6d4b", methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 1100503997:
                if (str.equals("clearPendingHealthAlerts")) {
                    String a2 = readAlertArchive(methodCall, methodResult);
                    if (a2 == null) {
                        return;
                    }
                    try {
                        HealthAlertStore healthStore = HealthAlertStore.TYPE_ELEVEN;
                        Context c3 = this.context;
                        boolean removeQueue;
                        // The removal runs under the HealthStore monitor and uses commit, so
                        // removeQueue reports whether the write actually reached storage.
                        synchronized (healthStore) {
                            removeQueue = c3.getSharedPreferences("ring_pending_health_alerts", 0).edit().remove(HealthAlertStore.getQueueName(a2)).commit();
                        }
                        DeviceRecord session = this.activeSession;
                        // When the queue was removed and the live session belongs to the same
                        // archive, the session is replaced by a new GattSession built from the
                        // same GATT and owner.
                        if (removeQueue && ObjectsUtil.equal(session == null ? null : session.archiveId, a2)) {
                            BluetoothGatt bluetoothGatt3 = session.gatt;
                            String archiveOwner = session.archiveId;
                            this.activeSession = new DeviceRecord(bluetoothGatt3, archiveOwner);
                        }
                        methodResult.success(Boolean.valueOf(removeQueue));
                        return;
                    } catch (Exception e8) {
                        Log.e("RingBridge", "\u6e05\u9664\u540e\u53f0\u5065\u5eb7\u544a\u8b66\u6682\u5b58\u5931\u8d25: ".concat(e8.getClass().getSimpleName()));
                        methodResult.error("RING_PENDING_ALERT_CLEAR_FAILED", "\u65e0\u6cd5\u6e05\u9664\u540e\u53f0\u5065\u5eb7\u544a\u8b66\u6682\u5b58", null);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 1133399528:
                if (str.equals("ackHistoryPersisted")) {
                    // Checks run in order: readiness, presence of type, whether the type is
                    // verified, no history reply parked, a pending batch matching type and read
                    // attempt, and finally the state machine asking for SEND_DELETE.
                    if (!this.ready || this.writeCharacteristic == null) {
                        methodResult.error("RING_NOT_READY", "\u6212\u6307\u672a\u5c31\u7eea", null);
                        return;
                    }
                    String str19 = (String) methodCall.getParameter("type");
                    if (str19 == null) {
                        methodResult.error("RING_INVALID_ARGS", "\u7f3a\u5c11 type \u53c2\u6570", null);
                        return;
                    } else if ((PayloadValidator.supportedDataTypes.contains(str19) ? ProtocolPolicy.ALLOW : ProtocolPolicy.PROTOCOL_UNVERIFIED) == ProtocolPolicy.PROTOCOL_UNVERIFIED) {
                        methodResult.error("RING_PROTOCOL_UNVERIFIED", "\u7761\u7720\u5386\u53f2\u534f\u8bae\u5c1a\u672a\u5b8c\u6210\u771f\u673a\u95ed\u73af\u9a8c\u8bc1", null);
                        return;
                    } else if (this.activityAckResult != null || this.historyAckResult != null) {
                        methodResult.error("RING_SYNC_BUSY", "\u5386\u53f2\u540c\u6b65\u5c1a\u5728\u8fdb\u884c", null);
                        return;
                    } else {
                        Integer num2 = this.historyKey;
                        Number number6 = (Number) methodCall.getParameter("activityReadAttempt");
                        Long valueOf2 = number6 != null ? Long.valueOf(number6.longValue()) : null;
                        // The read attempt uses null-tolerant equality. A pending batch with no
                        // attempt id matches a call that omits activityReadAttempt, while 5
                        // against 6 is refused.
                        if (num2 == null || !ObjectsUtil.equal(this.historyType, str19) || !ObjectsUtil.equal(this.historyAttempt, valueOf2)) {
                            methodResult.error("RING_NO_PENDING_HISTORY", EncoderBuilder.concat("\u6ca1\u6709\u7b49\u5f85\u6301\u4e45\u5316\u786e\u8ba4\u7684", str19, " \u5386\u53f2\u6570\u636e"), null);
                            return;
                        }
                        HistorySyncSession historySyncState = this.historyState;
                        // A missing state machine is treated as an IGNORE action, so it also ends
                        // in RING_HISTORY_STATE_INVALID.
                        if ((historySyncState == null ? new HistoryStep(HistoryAction.IGNORE, false) : historySyncState.nextAction()).action != HistoryAction.SEND_DELETE) {
                            methodResult.error("RING_HISTORY_STATE_INVALID", "\u5386\u53f2\u540c\u6b65\u72b6\u6001\u65e0\u6cd5\u786e\u8ba4\u5220\u9664", null);
                            return;
                        }
                        // The caller is parked and a 30000 ms timeout is posted before the pending
                        // opcode is sent back with a DelayedPostTask, so a quick reply still finds
                        // historyAckResult set.
                        this.historyAckResult = methodResult;
                        CallbackDispatcher taskRunnable = new CallbackDispatcher(24, this, num2);
                        this.historyAckTimeout = taskRunnable;
                        this.handler.postDelayed(taskRunnable, 30000L);
                        sendCommand(this, num2, 48, new byte[0], null, new CommandStepTask(this, 1), null, null, 0, 232);
                        return;
                    }
                } else {
                    methodResult.notImplemented();
                    return;
                }
            case 1167946826:
                if (str.equals("stopTemperatureMeasurement")) {
                    cancelMeasurement(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 1226141899:
                if (str.equals("requestHealthAlertNotificationPermission")) {
                    // Already granted answers true. Below API level 33, POST_NOTIFICATIONS is not
                    // a runtime permission, so false is returned without prompting.
                    if (hasNotificationPermission())
                        methodResult.success(Boolean.TRUE);
                    else if (Build.VERSION.SDK_INT < 33) {
                        methodResult.success(Boolean.FALSE);
                    } else {
                        Activity activity2 = this.activity;
                        if (activity2 == null) {
                            methodResult.error("RING_ACTIVITY_UNAVAILABLE", "\u8bf7\u6253\u5f00\u661f\u6cb3\u540e\u6388\u4e88\u5065\u5eb7\u9884\u8b66\u901a\u77e5\u6743\u9650", null);
                        } else if (this.pendingPermissionResult != null) {
                            methodResult.error("RING_NOTIFICATION_PERMISSION_PENDING", "\u6b63\u5728\u7b49\u5f85\u5065\u5eb7\u9884\u8b66\u901a\u77e5\u6743\u9650", null);
                        } else {
                            // The caller is parked before the system prompt opens, and any further
                            // request is refused until it is answered.
                            this.pendingPermissionResult = methodResult;
                            // When the system says a rationale should be shown, that fact is saved
                            // under the permission name in a preferences file before the prompt is
                            // requested.
                            if (PermissionCompat.shouldShowRationale(activity2, "android.permission.POST_NOTIFICATIONS"))
                                activity2.getSharedPreferences("yima_runtime_permissions", 0).edit().putBoolean("android.permission.POST_NOTIFICATIONS", true).apply();
                            PermissionCompat.requestPermissions(activity2, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1003);
                        }
                    }
                    return;
                }
                methodResult.notImplemented();
                return;
            case 1402745910:
                if (str.equals("releaseLowPowerConnection")) {
                    // A guarded session makes this answer false instead of an error. Pending
                    // unbind or disconnect work still gives an error.
                    if (isSessionActive()) {
                        methodResult.success(Boolean.FALSE);
                        return;
                    }
                    if (this.unbindRequest != null) {
                        methodResult.error("RING_UNBIND_PENDING", "\u6b63\u5728\u89e3\u9664\u7ffc\u6212\u7ed1\u5b9a", null);
                        return;
                    } else if (this.connectCallback != null) {
                        methodResult.error("RING_DISCONNECT_PENDING", "\u6b63\u5728\u7b49\u5f85\u7ffc\u6212\u65ad\u5f00\u786e\u8ba4", null);
                        return;
                    } else {
                        releaseLowPowerConnection();
                        // Reports true only when no connection attempt is left running after the
                        // release.
                        methodResult.success(Boolean.valueOf(!this.connecting));
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 1410771114:
                if (str.equals("startTemperatureMeasurement")) {
                    startMeasurement(methodCall, methodResult, MeasurementType.TEMPERATURE);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 1564754441:
                if (str.equals("stopGuardianMeasurement")) {
                    // The expected device must normalize to a value. sessionId is optional, but a
                    // given sessionId that fails to normalize gives a status-0 result instead of
                    // an error.
                    String normalize = DeviceIdentity.normalize((String) methodCall.getParameter("expectedDeviceId"));
                    String str20 = (String) methodCall.getParameter("sessionId");
                    String j = sanitizeId(str20);
                    if (normalize == null || (str20 != null && j == null)) {
                        methodResult.success(stopResult(0, "\u7ffc\u6212\u6216\u5b88\u62a4\u4f1a\u8bdd\u65e0\u6548", false));
                        return;
                    } else {
                        startBinding(normalize, j, methodResult);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 1714778527:
                if (str.equals("stopScan")) {
                    ScanSession session2 = this.activeScanCallback;
                    // No active scan counts as stopped, so the result is true. An active scan
                    // answers false only when finishScan reports failure.
                    if (session2 != null && !finishScan(this, session2, null, 6))
                        z = false;
                    methodResult.success(Boolean.valueOf(z));
                    return;
                }
                methodResult.notImplemented();
                return;
            case 1824079478:
                if (str.equals("getLastKnownBattery")) {
                    DeviceIdentity loadBoundDevice2 = loadBoundDevice();
                    if (loadBoundDevice2 != null) {
                        // getAll returns untyped values, so each entry is type-checked. A result
                        // is returned only for the bound device, with an Integer from 0 to 100 and
                        // a Long timestamp above 0. For example, a stored 101 or a missing
                        // timestamp gives null.
                        Map<String, ?> all = this.preferences.getAll();
                        if (ObjectsUtil.equal(all.get("last_battery_device"), loadBoundDevice2.address)) {
                            Object obj2 = all.get("last_battery_value");
                            Integer num3 = obj2 instanceof Integer ? (Integer) obj2 : null;
                            Number number7 = (num3 == null || num3.intValue() < 0 || num3.intValue() >= 101) ? null : num3;
                            if (number7 != null) {
                                Object obj3 = all.get("last_battery_at");
                                Long l3 = obj3 instanceof Long ? (Long) obj3 : null;
                                if (l3 != null && l3.longValue() > 0) {
                                    methodResult.success(MapBuilder2.mapOf(new MapEntry("deviceId", loadBoundDevice2.address), new MapEntry("value", number7), new MapEntry("at", l3)));
                                    return;
                                }
                            }
                        }
                    }
                    methodResult.success(null);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 1943635771:
                if (str.equals("requestBlePermission")) {
                    handleRequest(methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 2022957714:
                if (str.equals("configureHeartRateReminder")) {
                    // Same order as the blood-oxygen reminder: readiness, support, busy state,
                    // then the thresholds.
                    CapabilityTable capabilityTable2 = this.capabilities;
                    if (!this.ready || this.writeCharacteristic == null || capabilityTable2 == null) {
                        methodResult.error("RING_NOT_READY", "\u6212\u6307\u672a\u5c31\u7eea", null);
                        return;
                    }
                    if (!capabilityTable2.supportsHrReminder) {
                        methodResult.error("RING_UNSUPPORTED", "\u5f53\u524d\u7ffc\u6212\u4e0d\u652f\u6301\u5fc3\u7387\u5f02\u5e38\u63d0\u9192", null);
                        return;
                    }
                    if (this.activeSessionRequest != null || this.configVerifier != null || this.pairingRequest != null || this.historyKey != null || this.measuring || this.multiSportResult != null || this.sportRequest != null || this.pendingEnableReply != null) {
                        methodResult.error("RING_BUSY", "\u7ffc\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u5065\u5eb7\u64cd\u4f5c", null);
                        return;
                    }
                    Boolean bool3 = (Boolean) methodCall.getParameter("enabled");
                    boolean booleanValue3 = bool3 == null ? true : bool3.booleanValue();
                    Number number8 = (Number) methodCall.getParameter("thresholdBpm");
                    // thresholdBpm defaults to 120 and must be between 60 and 200 inclusive.
                    // lowThresholdBpm is optional and has no default.
                    int intValue4 = number8 == null ? 120 : number8.intValue();
                    Number number9 = (Number) methodCall.getParameter("lowThresholdBpm");
                    Integer valueOf3 = number9 == null ? null : Integer.valueOf(number9.intValue());
                    if (intValue4 >= 60 && intValue4 < 201) {
                        z = false;
                    }
                    if (z) {
                        methodResult.error("RING_INVALID_THRESHOLD", "\u5fc3\u7387\u63d0\u9192\u9608\u503c\u4ec5\u652f\u6301 60\u2013200 bpm", null);
                        return;
                    } else if (valueOf3 != null && (valueOf3.intValue() < 20 || valueOf3.intValue() >= intValue4)) {
                        methodResult.error("RING_INVALID_LOW_THRESHOLD", EncoderBuilder.concat("\u4f4e\u5fc3\u7387\u63d0\u9192\u9608\u503c\u5fc5\u987b\u4e3a 20\u2013", " bpm", intValue4 - 1), null);
                        return;
                    } else {
                        applyHeartRateReminder(new HeartRateConfig(intValue4, valueOf3, booleanValue3), methodResult, null);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            // Names whose hash matches none of the cases get notImplemented.
            default:
                methodResult.notImplemented();
                return;
        }
    }

    /*
     * Bridges platform method calls to a Bluetooth LE ring over GATT. Connect requests pass ordered
     * guards (pending unbind or disconnect, unconfirmed close, binding, permission, device lookup,
     * released list, running scan), then a new client is opened, a client already in flight is reused,
     * or the call is refused while another ring holds the link. Link state lives in many mutable
     * fields that resetConnectionState, cancelReconnect and resetConnection clear, and that
     * recoverProtocol, unbindRing and releaseLowPowerConnection drive toward reconnect or release. The
     * binding and a set of released MAC addresses persist in SharedPreferences. Measurement frames
     * become timestamped samples, filtered and pushed through dispatchEvent, which keeps a fallback event
     * when nothing is listening.
     */
    /**
     * All link state is held in plain mutable fields; only gatt, gattCandidate and
     * connectStartTimestamp are volatile, and nothing else here is synchronized.
     */
    /**
     * Recycles an unresponsive GATT link, but only while a ring is selected, the binding is not
     * cleared and the adapter is enabled; otherwise the call is silently ignored.
     */
    public final void recoverProtocol(String reason) {
        if (!closing && device != null) {
            BluetoothAdapter adapter = this.bluetoothAdapter;
            if (adapter != null && adapter.isEnabled()) {
                ClaimGate recovery = eventEmitter;
                if (recovery.claimed) {
                    Log.d("RingBridge", "protocol recovery already in progress; reason=".concat(reason));
                    return;
                }
                // Setting the flag before disconnecting makes any further timeout reported during
                // this teardown return early at the check above; connectRing's open path or
                // releaseLowPowerConnection clears it again.
                recovery.claimed = true;
                Log.w("RingBridge", "protocol channel unresponsive; recycling GATT reason=".concat(reason));
                BluetoothGatt current = this.gatt2;
                if (current != null) {
                    current.disconnect();
                }
                resetConnectionState();
                // Reconnection goes through the scheduler rather than reopening here, tagged so
                // the reason can be told apart from other reconnects.
                sendAppState("protocol_timeout");
            }
        }
    }

    /**
     * Each failing guard answers result exactly once and returns; the only path that leaves result
     * unanswered is the permission request, which parks it in pendingOperation.
     */
    public final void connectRing(String deviceId, boolean acceptRebind, MethodResult result, boolean requestPermission,
            String selectionToken) {
        String token = selectionToken;
        if (unbindRequest != null) {
            result.error("RING_UNBIND_PENDING", "正在解除星环绑定", null);
            return;
        }
        if (connectCallback != null) {
            result.error("RING_DISCONNECT_PENDING", "正在等待星环断开确认", null);
            return;
        }
        if (closed) {
            result.error("RING_CONNECT_PENDING",
                    "正在查找星环或等待上一条连接释放",
                    null);
            return;
        }
        DeviceIdentity bound = loadBoundDevice();
        String boundId;
        if (bound != null) {
            boundId = bound.address;
        } else {
            boundId = null;
        }
        // Only a rebind-accepting call is checked against the stored binding, by normalized
        // address; a plain connect to a different address passes this guard.
        if (acceptRebind && boundId != null) {
            if (!ObjectsUtil.areEqual(DeviceIdentity.normalize(deviceId), boundId)) {
                result.error("RING_ALREADY_BOUND",
                        "请先解除当前星环绑定，再连接新星环",
                        null);
                return;
            }
        }
        if (!ReminderScheduler.hasNearbyPermissions(context)) {
            if (!requestPermission) {
                result.error("RING_PERMISSION_DENIED", "未授予".concat(ReminderScheduler.getPermissionLabel()), null);
                return;
            }
            if (pendingOperation != null) {
                result.error("RING_PERMISSION_PENDING", "正在等待".concat(ReminderScheduler.getPermissionLabel()), null);
                return;
            }
            Activity host = activity;
            if (host == null) {
                result.error("RING_ACTIVITY_UNAVAILABLE", "请打开星桥后授予".concat(ReminderScheduler.getPermissionLabel()),
                        null);
                return;
            }
            // The device id and rebind flag are stashed so the connect can be replayed once
            // permission arrives; the request code passed below identifies this request.
            this.lastDeviceAddress = deviceId;
            this.historyActive = acceptRebind;
            historyCollector = RingListener.CONNECT;
            pendingOperation = result;
            PermissionCompat.requestPermissions(host, ReminderScheduler.getNearbyPermissions(), 1002);
            return;
        }
        // A hit only happens when deviceId matches a scan-cache key exactly; known stays null
        // otherwise, which later disables token handoff and makes released devices unreachable.
        BluetoothDevice known = (BluetoothDevice) discoveredDevices.get(deviceId);
        BluetoothDevice remoteDevice;
        if (known == null) {
            String address = DeviceIdentity.normalize(deviceId);
            if (address == null) {
                result.error("RING_INVALID_DEVICE_ID",
                        "设备标识不是合法 MAC，请重新扫描选择戒指",
                        null);
                return;
            }
            try {
                BluetoothAdapter adapter = this.bluetoothAdapter;
                if (adapter == null) {
                    result.error("RING_BLE_OFF", "蓝牙适配器不可用", null);
                    return;
                }
                // getRemoteDevice throws IllegalArgumentException for a malformed address, caught
                // below as an invalid id.
                remoteDevice = adapter.getRemoteDevice(address);
                if (remoteDevice == null) {
                    result.error("RING_BLE_OFF", "蓝牙适配器不可用", null);
                    return;
                }
            } catch (IllegalArgumentException e) {
                result.error("RING_INVALID_DEVICE_ID", "设备 MAC 无法解析", null);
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
        if (CollectionUtil.contains(released, DeviceIdentity.normalize(remoteAddress))
                && (!acceptRebind || !requestPermission || known == null || boundId != null)) {
            result.error("RING_RELEASED_DEVICE",
                    "请重新扫描并选择要绑定的星环", null);
            return;
        }
        ScanSession scan = activeScanCallback;
        // A running scan must stop before connecting; when finishScan reports failure the connect is
        // refused rather than racing the scan.
        if (scan != null && !finishScan(this, scan, null, 6)) {
            result.error("RING_SCAN_BUSY", "上一次星环扫描尚未结束", null);
            return;
        }
        String targetAddress = remoteDevice.getAddress();
        BluetoothDevice current = this.device;
        String currentAddress;
        if (current != null) {
            currentAddress = current.getAddress();
        } else {
            currentAddress = null;
        }
        // Decide whether to open a new client, reuse the one in flight or refuse while another ring is busy.
        int hasGatt = gatt2 != null ? 1 : 0;
        GattTimerTask timeout = connectTimeoutTask;
        // Any of a queued connect timeout, a reconnect runnable or a pending reconnect counts as a
        // pending timer.
        int hasPendingTimer = timeout == null && reconnectTask == null && !reconnectScheduled ? 0 : 1;
        int linkActive = !connecting && !this.ready ? 0 : 1;
        boolean isReady = this.ready;
        int inFlight = initJob == null && timeout == null && reconnectTask == null ? 0 : 1;
        int retrying = !reconnectScheduled && !waitingAutoConnect ? 0 : 1;
        // First match wins. Example: no client, no timers, not connecting or ready gives OPEN
        // whatever the address. Same address while retrying and not ready gives OPEN, restarting
        // the attempt. Same address while ready or in flight gives REUSE_IN_FLIGHT. Same address
        // otherwise gives OPEN. A different address, or no selected device while a client exists,
        // gives REJECT_BUSY.
        ConnectDecision decision = hasGatt == 0 && hasPendingTimer == 0 && linkActive == 0 ? ConnectDecision.OPEN
                : ObjectsUtil.areEqual(currentAddress, targetAddress) && retrying != 0 && !isReady ? ConnectDecision.OPEN
                : ObjectsUtil.areEqual(currentAddress, targetAddress) && (isReady || inFlight != 0)
                        ? ConnectDecision.REUSE_IN_FLIGHT
                : ObjectsUtil.areEqual(currentAddress, targetAddress) ? ConnectDecision.OPEN
                        : ConnectDecision.REJECT_BUSY;
        switch (decision) {
            case REUSE_IN_FLIGHT:
                {
                    Log.i("RingBridge", "connect already in flight for selected ring; reusing it");
                    result.success(Boolean.TRUE);
                    return;
                }
            case REJECT_BUSY:
                result.error("RING_CONNECT_PENDING",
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
                    bindingHandler = null;
                    this.device = remoteDevice;
                    closing = false;
                    eventEmitter.claimed = false;
                    bondRequested = acceptRebind;
                    // Pending reconnects are cancelled and link state reset before opening, so
                    // leftover timers or handshake data cannot act on the new client.
                    cancelReconnect(true);
                    resetConnectionState();
                    BluetoothGatt client = connectGatt(remoteDevice, false, false);
                    // device has already been replaced and state reset, so failure leaves
                    // no link; the caller gets FALSE plus an error event rather than an error
                    // result.
                    if (client == null) {
                        Log.w("RingBridge", "connectGatt did not create a client");
                        KeyValue[] entries = new KeyValue[3];
                        entries[0] = new KeyValue("event", "error");
                        entries[1] = new KeyValue("message",
                                "星环连接未能启动，请稍后重试");
                        Long timestamp = EncoderBuilder.timestamp();
                        entries[2] = new KeyValue("ts", timestamp);
                        emitEvent(this, MapBuilder2.mapOf(entries));
                        result.success(Boolean.FALSE);
                        return;
                    }
                    this.gatt2 = client;
                    GattCandidate candidate = gattCandidate;
                    // The handoff is created only when the candidate carries the same token and
                    // holds the identical client object, with the generation current at this
                    // moment.
                    if (token != null && ObjectsUtil.areEqual(candidate != null ? candidate.token : null, token)
                            && candidate.gatt == client) {
                        gattHandoff = new GattHandoff(candidate, connectStartTimestamp);
                    }
                    // Removing the earlier task before posting keeps a stale timeout from firing
                    // against this new client.
                    GattTimerTask previous = connectTimeoutTask;
                    if (previous != null) {
                        handler.removeCallbacks(previous);
                    }
                    connectTimeoutTask = null;
                    long generation = connectStartTimestamp;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    GattTimerTask task = connectTimeoutTask = new GattTimerTask(this, client, generation, elapsedRealtime, 1);
                    handler.postDelayed(task, 40000L);
                    Log.i("RingBridge", "connect requested for selected ring");
                    result.success(Boolean.TRUE);
                    return;
                }
            default:
                LocationMethodHandler.fail();
                return;
        }
    }

    /**
     * Clears the in-memory selection and stops the alert service, but does not touch the stored
     * binding; the return value is false while a previous close is still unconfirmed.
     */
    public final boolean unbindRing() {
        closing = true;
        device = null;
        cancelReconnect(true);
        alertServiceActive = false;
        context.stopService(new Intent(context, RingAlertForegroundService.class));
        // The disconnect is best effort; a RuntimeException from the platform is only logged so
        // the reset and the disconnected event still happen.
        try {
            BluetoothGatt current = this.gatt2;
            if (current != null) {
                current.disconnect();
            }
        } catch (RuntimeException e) {
            Log.w("RingBridge", "unbind disconnect rejected: ".concat(e.getClass().getSimpleName()));
        }
        resetConnectionState();
        bondRequested = true;
        KeyValue[] entries = new KeyValue[2];
        entries[0] = new KeyValue("event", "disconnected");
        Long timestamp = EncoderBuilder.timestamp();
        entries[1] = new KeyValue("ts", timestamp);
        emitEvent(this, MapBuilder2.mapOf(entries));
        Log.i("RingBridge", "ring binding cleared");
        return !closed;
    }

    /**
     * Guard order: a ready link with a write characteristic, then known capabilities with
     * multiSport set; missing capabilities also report RING_UNSUPPORTED, and a not-ready link
     * reports RING_NOT_READY.
     */
    public final void startSport(MultiPurposeHolder call, MethodResult result) {
        if (ready && writeCharacteristic != null) {
            CapabilityTable caps = this.capabilities;
            if (caps != null) {
                boolean multiSport = caps.supportsSport;
                // index starts at 1 so that, after a leading sign, parsing begins past it; it is
                // also copied into the negative flag for a minus sign and reset to 0 when the
                // first character is a digit.
                int index = 1;
                if (multiSport) {
                    String sportType = (String) call.getParameter("sportType");
                    RingSportType sport;
                    if (sportType != null) {
                        // The argument is first matched against the label values of
                        // SportType.labels; the matching entry's key is the numeric code.
                        Iterator iterator = RingSportType.LABELS.entrySet().iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!ObjectsUtil.areEqual(((Map.Entry) candidate).getValue(), sportType));
                        Map.Entry entry = (Map.Entry) candidate;
                        if (entry != null) {
                            sport = SportTypeCatalog.find(((Number) entry.getKey()).intValue());
                        } else {
                            // Without a label match, an optional sportMode prefix of 9 characters
                            // is stripped and the rest parsed as a decimal code. Example:
                            // sportMode3 gives 3, +5 gives 5, and a lone minus or empty text gives
                            // null.
                            if (StringUtils.startsWith(sportType, "sportMode", false)) {
                                sportType = sportType.substring(9);
                            }
                            Computations.checkRadix(10);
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
                                sport = SportTypeCatalog.find(number.intValue());
                            } else {
                                sport = null;
                            }
                        }
                    } else {
                        sport = null;
                    }
                    String actionName = (String) call.getParameter("action");
                    SportPhase action;
                    if (actionName != null) {
                        switch (actionName) {
                            case "finish":
                                action = SportPhase.ENDED;
                                break;
                            case "resume":
                                action = SportPhase.RESUMED;
                                break;
                            case "pause":
                                action = SportPhase.PAUSED;
                                break;
                            case "start":
                                action = SportPhase.STARTED;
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
                        if (activeSessionRequest == null && configVerifier == null && pairingRequest == null
                                && historyKey == null && !this.measuring && multiSportResult == null
                                && sportRequest == null) {
                            // The request starts in the preflight read stage and carries result,
                            // which is not answered here; the command's response is routed to
                            // BridgeResponseHandler.
                            sportRequest = new SportRequest(sport.wireValue, action,
                                    SportOperation.PREFLIGHT_READ, result);
                            scheduleMultiSportTimeout();
                            sendCommand(this, 1540, 16, new byte[0], null, new CommandStepTask(this, 5), null,
                                    null, 0, 232);
                            return;
                        }
                        result.error("RING_BUSY", "星环正在执行其他健康操作",
                                null);
                        return;
                    }
                    result.error("RING_INVALID_ARGS", "运动类型或控制动作无效",
                            null);
                    return;
                }
            }
            result.error("RING_UNSUPPORTED", "当前星环不支持多运动", null);
            return;
        }
        result.error("RING_NOT_READY", "戒指未就绪", null);
    }

    /**
     * Unlike unbindRing, keeps device and the binding and leaves the alert service
     * running, so reconnection stays possible; closing is reset so later recovery can still
     * act.
     */
    public final void releaseLowPowerConnection() {
        closing = false;
        eventEmitter.claimed = false;
        cancelReconnect(true);
        try {
            BluetoothGatt current = this.gatt2;
            if (current != null) {
                current.disconnect();
            }
        } catch (RuntimeException e) {
            Log.w("RingBridge", "low-power disconnect rejected: ".concat(e.getClass().getSimpleName()));
        }
        // resetConnection is used here instead of resetConnectionState; the disconnect before
        // it is best effort like in unbindRing.
        resetConnection(this, true, null, 6);
        bondRequested = true;
        Log.i("RingBridge", "low-power connection released; reconnect eligibility retained");
        KeyValue event = new KeyValue("event", "disconnected");
        // The event reports closeUnconfirmed while the previous close has not been confirmed, and
        // lowPower otherwise.
        String reason = closed ? "closeUnconfirmed" : "lowPower";
        KeyValue[] entries = new KeyValue[3];
        entries[0] = event;
        entries[1] = new KeyValue("reason", reason);
        Long timestamp = EncoderBuilder.timestamp();
        entries[2] = new KeyValue("ts", timestamp);
        emitEvent(this, MapBuilder2.mapOf(entries));
    }

    /**
     * Acts only for a started session in the MEASURING state and for frames with command 33 whose
     * payload is non-empty and a whole multiple of 6 bytes; everything else is ignored.
     */
    public final void handleMeasurement(ActiveJob session, GattFrame frame) {
        Long startedAt = session.startedAt;
        MeasurementType metric = session.type;
        if (startedAt != null) {
            long since = startedAt;
            if (session.phase == MeasurementPhase.MEASURING) {
                int command = frame.protocol;
                int key = frame.key;
                byte[] payload = frame.payload;
                if (command == 33 && payload.length != 0 && payload.length % 6 == 0) {
                    ArrayList samples;
                    if (metric == MeasurementType.TEMPERATURE) {
                        List records;
                        // Temperature frames are accepted only with key 560 and only if every
                        // 6-byte record decodes. Example: a 12-byte payload must yield 2 records;
                        // if it yields 1, all are discarded and nothing is emitted.
                        if (key != 560 || payload.length == 0 || payload.length % 6 != 0
                                || (records = SubtitleParserFactory.MODE_10.parseMeasurements(1288, payload)).size()
                                        != payload.length / 6) {
                            records = null;
                        }
                        if (records == null) {
                            records = DefaultConfig.INSTANCE;
                        }
                        samples = new ArrayList<>(CollectionsUtil.sizeOrDefault(records));
                        for (RingHistoryRecord record : (List<RingHistoryRecord>) records) {
                            Long time = record.timestamp.getTime();
                            Double calibrated = record.decimalValue;
                            // The calibrated reading is preferred; the raw value is used only when
                            // no calibration is present.
                            Double value = calibrated != null ? calibrated.doubleValue() : (double) record.value;
                            samples.add(new KeyValue(time, value));
                        }
                    } else {
                        ArrayList chunks = CollectionsUtil.toList(new PayloadChunks(0, payload));
                        samples = new ArrayList<>();
                        int chunkCount = chunks.size();
                        int chunkIndex = 0;
                        while (chunkIndex < chunkCount) {
                            Object chunk = chunks.get(chunkIndex);
                            chunkIndex++;
                            // Each payload chunk is parsed with the frame key; chunks that do not
                            // parse are skipped.
                            VitalsSample record = VitalsParser.parse(key, CollectionUtil.toByteArray((List) chunk));
                            KeyValue sample;
                            if (record != null) {
                                // The first non-null of primary, secondary and tertiary is used
                                // and truncated to int; a record with none of them contributes no
                                // sample.
                                Number reading = record.heartRate;
                                if (reading == null) {
                                    reading = record.spo2;
                                    if (reading == null) {
                                        reading = record.hrv;
                                    }
                                }
                                if (reading != null) {
                                    int intValue = reading.intValue();
                                    Long time = record.timestamp.getTime();
                                    Integer boxed = intValue;
                                    sample = new KeyValue(time, boxed);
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
                        long timestamp = ((Number) ((KeyValue) item).key).longValue();
                        // Both bounds are inclusive. Example: session start 1000 and a suppressed
                        // window 1500 to 1600 drop samples at 900 and 1500, and keep 1000 and
                        // 1601.
                        if (timestamp >= since) {
                            DateWindow suppressed = (DateWindow) lastSeenMap.get(metric);
                            if (suppressed != null && suppressed.start <= timestamp && timestamp <= suppressed.end) {
                                continue;
                            }
                            fresh.add(item);
                        }
                    }
                    ArrayList recordMaps = new ArrayList<>(CollectionsUtil.sizeOrDefault(fresh));
                    int freshCount = fresh.size();
                    int freshIndex = 0;
                    while (freshIndex < freshCount) {
                        KeyValue[] entries = new KeyValue[2];
                        Object item = fresh.get(freshIndex);
                        freshIndex++;
                        KeyValue sample = (KeyValue) item;
                        long timestamp = ((Number) sample.key).longValue();
                        Number value = (Number) sample.value;
                        Long boxedTimestamp = timestamp;
                        entries[0] = new KeyValue("ts", boxedTimestamp);
                        entries[1] = new KeyValue("value", value);
                        recordMaps.add(MapBuilder2.mapOf(entries));
                    }
                    // An event goes out only if at least one sample survives; records is added to,
                    // or overwrites, the session's base payload.
                    if (!recordMaps.isEmpty()) {
                        // The first reported sample opens the window finishMeasurement records.
                        if (session.lastValue == null) {
                            session.lastValue = (Number) ((KeyValue) fresh.get(0)).key;
                        }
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
                        dispatchEvent(event, null);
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
            if (!bound.address.equals(deviceId)) {
                bound = null;
            }
            if (bound != null) {
                Set released = getReleasedDevices();
                SharedPreferences prefs = this.preferences;
                // Removing the binding and adding to the released set are committed in one edit,
                // so both land or neither does.
                SharedPreferences.Editor editor = prefs.edit().remove("device_id").remove("device_name");
                LinkedHashSet updated = new LinkedHashSet<>(MapBuilder2.capacityFor(released.size() + 1));
                updated.addAll(released);
                updated.add(deviceId);
                // Returns true only after a successful synchronous commit.
                if (editor.putStringSet("ring_released_devices", updated).commit()) {
                    return true;
                }
                // The release could not be persisted; restore the previous binding.
                prefs.edit().putString("device_id", bound.address).putString("device_name", bound.name)
                        .putStringSet("ring_released_devices", released).apply();
            }
        }
        return false;
    }

    /**
     * Without an attached emitter the fallback is appended to the backlog; a null fallback means
     * the event is dropped.
     */
    public final void dispatchEvent(Map event, TelemetryEvent fallback) {
        CallbackSlot emitter = (CallbackSlot) eventBridge.callback;
        if (emitter == null) {
            if (fallback != null) {
                getLazyHelper().enqueue(fallback);
            }
            return;
        }
        emitter.send(event);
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
        Iterable source = values == null ? Collections.emptySet() : values;
        ArrayList normalized = new ArrayList<>();
        for (Object value : source) {
            // Non-string entries and addresses that fail normalization are dropped; entries that
            // normalize to the same address collapse into one.
            String address = DeviceIdentity.normalize(value instanceof String ? (String) value : null);
            if (address != null) {
                normalized.add(address);
            }
        }
        return CollectionUtil.toSet(normalized);
    }

    /*
     * Bridges a host app's method calls to a Bluetooth LE ring over one GATT write characteristic,
     * reporting progress back as event maps through emitEvent. Outgoing frames pass through a single
     * FIFO, commandQueue, and sendNextWrite keeps at most one write in flight in currentOp until a
     * completion or a 3000 ms timeout frees it. Every queued write and stop command carries the
     * connectStartTimestamp it was created under, and stale work is dropped when the generation has
     * moved on. Measurement, session-stop, unbind, reminder and feature requests each keep their own
     * pending callbacks and Handler timeouts, which must be removed when the request finishes.
     * Reconnects go through sendAppState and scheduleConnect, which cap retries through the shared
     * reconnectState.
     */
    /**
     * Takes writes from the head of the queue until one is accepted by the platform; rejected or
     * stale writes are failed and the loop moves on to the next one in the same call.
     */
    public final void sendNextWrite() {
        // Nothing is sent while a write is in flight, and nothing is sent without a GATT handle
        // and write characteristic; the queue keeps its entries until a later call.
        if (currentOp != null) return;
        BluetoothGatt g = gatt2;
        if (g == null) return;
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (characteristic == null) return;

        while (!commandQueue.isEmpty()) {
            QueuedGattWrite write = commandQueue.removeFirst();
            // A write queued before a reconnect has a generation that no longer matches, so it is
            // failed instead of sent on the new link.
            if (write.generation != connectStartTimestamp) {
                if (write.onFailure != null) {
                    write.onFailure.invoke("翼戒连接已更新");
                }
                continue;
            }
            // The maySend check runs at send time rather than at enqueue time, so a request that
            // was cancelled while waiting is dropped here.
            if (write.maySend != null && !(Boolean) write.maySend.check()) {
                if (write.onFailure != null) {
                    write.onFailure.invoke("翼戒操作已失效");
                }
                continue;
            }

            // currentOp is set before the platform call so the in-flight guard is already in
            // place.
            currentOp = write;
            write.sentAtMs = SystemClock.elapsedRealtime();
            Log.d("RingBridge", "gatt_write_trace phase=send id=" + write.traceId + " generation=" + write.generation + " key=0x" + Integer.toString(write.key, 16) + " flag=0x" + Integer.toString(write.flag, 16) + " atMs=" + write.sentAtMs + " queueMs=" + (write.sentAtMs - write.enqueuedAtMs) + " properties=" + characteristic.getProperties() + " platformWriteType=" + characteristic.getWriteType() + " writeType=" + write.writeType);
            boolean ok = false;
            try {
                // Android 13 added a writeCharacteristic overload that takes the value and write
                // type and returns a status code; older versions need the value and type set on
                // the characteristic first and return a boolean.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ok = g.writeCharacteristic(
                        characteristic,
                        write.frame,
                        write.writeType
                    ) == BluetoothStatusCodes.SUCCESS;
                } else {
                    characteristic.setWriteType(write.writeType);
                    characteristic.setValue(write.frame);
                    ok = g.writeCharacteristic(characteristic);
                }
            } catch (Exception e) {
                Log.e("RingBridge", "GATT write threw key=0x" + Integer.toString(write.key, 16) + ": " + e.getClass().getSimpleName());
            }
            Log.d("RingBridge", "gatt_write_trace phase=accepted id=" + write.traceId + " accepted=" + ok + " apiMs=" + (SystemClock.elapsedRealtime() - write.sentAtMs));

            // The slot is cleared before failWrite so the loop can try the next queued write
            // straight away.
            if (!ok) {
                currentOp = null;
                failWrite(write, "系统拒绝翼戒写入");
                continue;
            }

            // onSubmitted runs only after the platform has accepted the write, and its return
            // value is ignored.
            if (write.onSubmitted != null) {
                write.onSubmitted.check();
            }
            // The timeout handle is kept in authState so that failAllPending can remove it;
            // 3000 ms later it acts on this write if it is still pending.
            CallbackDispatcher timeout = authState = new CallbackDispatcher(27, this, write);
            handler.postDelayed(timeout, 3000L);
            return;
        }
    }

    /**
     * Fails one write: it calls the write's own failure callback and also sends a general error
     * event with a timestamp to the host.
     */
    public final void failWrite(QueuedGattWrite write, String message) {
        Log.e("RingBridge", message + " key=0x" + Integer.toString(write.key, 16));
        if (write.onFailure != null) {
            write.onFailure.invoke(message);
        }
        emitEvent(this, MapBuilder2.mapOf(
            new MapEntry("event", "error"),
            new MapEntry("message", message),
            new MapEntry("ts", EncoderBuilder.timestamp())
        ));
    }

    /**
     * Sends the host a measurement status: labelled jobs use manualHealthEvent, and unlabelled jobs
     * get a "temperature" event for TEMPERATURE or a "manualHealth" event for any other metric.
     */
    public final void reportManualState(ActiveJob job, String status) {
        Log.i("RingBridge", "manual_measurement_state metric=" + job.type.key() + " status=" + status);
        if (job.label != null) {
            emitEvent(this, manualHealthEvent(job, status));
            return;
        }
        MeasurementType type = job.type;
        String event = type == MeasurementType.TEMPERATURE ? "temperature" : "manualHealth";
        emitEvent(this, MapBuilder2.mapOf(
            new MapEntry("event", event),
            new MapEntry("metric", type.key()),
            new MapEntry("sessionId", job.sessionId),
            new MapEntry("deviceId", job.deviceId),
            new MapEntry("status", status)
        ));
    }

    /**
     * The payload of a measurement event as reportManualState sends it, for the samples event.
     */
    public static Map eventPayload(ActiveJob job, String status) {
        if (job.label != null) {
            return manualHealthEvent(job, status);
        }
        MeasurementType type = job.type;
        return MapBuilder2.mapOf(
            new MapEntry("event", type == MeasurementType.TEMPERATURE ? "temperature" : "manualHealth"),
            new MapEntry("metric", type.key()),
            new MapEntry("sessionId", job.sessionId),
            new MapEntry("deviceId", job.deviceId),
            new MapEntry("status", status)
        );
    }

    public final void reportReconnectExhausted() {
        Log.e("RingBridge", "auto reconnect exhausted");
        emitEvent(this, MapBuilder2.mapOf(new MapEntry("event", "disconnected"), new MapEntry("message", "本次自动重连未成功。请让戒指靠近手机后重试。"), new MapEntry("ts", EncoderBuilder.timestamp())));
    }

    /**
     * Completes at once with TRUE when the nearby permissions are already granted; otherwise
     * starts one permission request, and the answer arrives later through pendingOperation.
     */
    public final void handleRequest(MethodResult callback) {
        if (ReminderScheduler.hasNearbyPermissions(context)) {
            callback.success(Boolean.TRUE);
            return;
        }
        // Only one permission request may be pending; a second caller gets an error and the first
        // caller's callback is kept.
        if (pendingOperation != null) {
            callback.error("RING_PERMISSION_PENDING", "正在等待".concat(ReminderScheduler.getPermissionLabel()), null);
            return;
        }
        Activity current = activity;
        if (current == null) {
            callback.error("RING_ACTIVITY_UNAVAILABLE", "\u8bf7\u6253\u5f00\u7ffc\u9a6c\u540e\u6388\u4e88".concat(ReminderScheduler.getPermissionLabel()), null);
            return;
        }
        // The callback and CHECK_ONLY mode are stored before the request, because the result
        // arrives asynchronously under request code 1002.
        pendingOperation = callback;
        historyCollector = RingListener.CHECK_ONLY;
        PermissionCompat.requestPermissions(current, ReminderScheduler.getNearbyPermissions(), 1002);
    }

    /**
     * Callbacks are read into locals before clearPendingBind(false) runs, and only then called
     * with the error and FALSE.
     */
    public final void failReminderVerify(String message) {
        MethodResult callback = bindCallback;
        CompletionCallback result = bindResult;
        clearPendingBind(false);
        if (callback != null) {
            callback.error("RING_REMINDER_VERIFY_FAILED", message, null);
        }
        if (result != null) {
            result.invoke(Boolean.FALSE);
        }
    }

    /**
     * Accepts a stop only for the current session and matching stop id, joins a stop already
     * running, and otherwise saves a stopping marker and sends the stop command. Every rejection
     * reports success with an error map instead of calling error.
     */
    public final void startBinding(String sessionId, String stopId, MethodResult result) {
        GuardianMeasurement current = this.bindingRecord;
        ActiveJob job = this.activeJob;
        // With a saved stop state, the session id must match and the stop ids must agree: stopId
        // "s1" needs current.stopId "s1", while a null stopId is accepted only when
        // activeSessionId is null.
        boolean sessionMatches = isReadyFor(sessionId, connectStartTimestamp)
            && (current == null
                || Objects.equals(current.deviceId, sessionId)
                    && (stopId == null || stopId.equals(current.windowId))
                    && (stopId != null || activeSessionId == null));
        // A running job blocks the stop unless it is labelled and its label equals stopId.
        boolean jobMatches = job == null || job.label != null && job.label.equals(stopId);
        if (!sessionMatches || !jobMatches) {
            if (result != null) {
                result.success(stopResult(0, "\u7ffc\u6212\u672a\u5c31\u7eea\u6216\u5b88\u62a4\u4f1a\u8bdd\u5df2\u53d8\u66f4", false));
            }
            return;
        }

        PendingCommand running = this.activeMeasure;
        if (running != null) {
            // A repeated request for the stop already running only adds its reply to
            // pendingStopResults; a different stop is refused while one is running.
            boolean sameStop = Objects.equals(current, running.state) && Objects.equals(running.deviceId, sessionId);
            if (result != null && sameStop) {
                pendingStopResults.add(result);
                return;
            }
            if (result != null) {
                result.success(stopResult(0, "\u6b63\u5728\u786e\u8ba4\u5176\u4ed6\u505c\u6b62\u64cd\u4f5c", false));
            }
            return;
        }

        // A running measurement is ended through its own stop path instead of a separate session
        // stop, and the reply waits in pendingStopResults.
        if (job != null) {
            if (result != null) {
                pendingStopResults.add(result);
            }
            activeSessionId = null;
            stopMeasurementIfNeeded(job, "cancelled");
            return;
        }

        // Any other running operation, or a queued or in-flight stop write (key 1545), blocks a new stop.
        boolean busy = bindingPending || activeSessionRequest != null || historyKey != null || multiSportResult != null
            || sportRequest != null || pairingRequest != null || configVerifier != null;
        if (!busy) {
            QueuedGattWrite inFlight = this.currentOp;
            if (inFlight != null && inFlight.key == 1545) {
                busy = true;
            } else {
                for (QueuedGattWrite queued : commandQueue) {
                    if (queued.key == 1545) {
                        busy = true;
                        break;
                    }
                }
            }
        }
        if (busy) {
            if (result != null) {
                result.success(stopResult(0, "\u7ffc\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u64cd\u4f5c", false));
            }
            return;
        }

        // Without saved state a new one is built; a null stopId becomes "legacy-stop".
        // markStopping(..., true) sets the stopping flag.
        GuardianMeasurement next = GuardianMeasurement.markStopping(
            current == null ? new GuardianMeasurement(sessionId, stopId == null ? "legacy-stop" : stopId, null, false) : current,
            true);
        // The marker is written to prefs before any command is sent, and the stop is abandoned if
        // saving fails; the save is skipped when the state is unchanged.
        if (!next.equals(current)) {
            if (!next.save(alertPrefs)) {
                if (result != null) {
                    result.success(stopResult(0, "\u505c\u6b62\u6807\u8bb0\u6682\u65f6\u65e0\u6cd5\u4fdd\u5b58", false));
                }
                return;
            }
        }
        this.bindingRecord = next;
        activeSessionId = null;
        if (result != null) {
            pendingStopResults.add(result);
        }
        // The command records the current generation; startPendingCommand checks that the session
        // still matches before sending.
        PendingCommand command = this.activeMeasure = new PendingCommand(sessionId, connectStartTimestamp, next);
        this.bindingPending = true;
        startPendingCommand(command);
    }

    /**
     * Acts only on the current GATT handle and only when the host has not asked for a disconnect
     * itself, so a stale handle or a requested disconnect does not produce an error event.
     */
    public final void failWithCode(BluetoothGatt instance, String code, String message) {
        if (instance != gatt2 || connectCallback != null) return;
        emitEvent(this, MapBuilder2.mapOf(new MapEntry("event", "error"), new MapEntry("code", code), new MapEntry("message", message), new MapEntry("ts", EncoderBuilder.timestamp())));
        instance.disconnect();
    }

    /**
     * Sends the stop frame only when the job is still active and its nextStep says SEND_STOP; the
     * status event goes out first, and the 8000 ms timeout is armed before the write is queued.
     */
    public final void stopMeasurementIfNeeded(ActiveJob job, String clientStatus) {
        if (activeJob != job) return;
        if (job.requestStop(clientStatus) != MeasurementAction.SEND_STOP) return;
        reportManualState(job, "stopping");
        scheduleMeasureTimeout(job, 8000L);
        startMeasureCommand(job, false);
    }

    /**
     * The timeout is removed and both slots are cleared before any callback runs, so callbacks
     * that queue new writes start from an empty queue.
     */
    public final void failAllPending(String message) {
        CallbackDispatcher timeout = authState;
        if (timeout != null) { handler.removeCallbacks(timeout); }
        authState = null;
        ArrayList<CompletionCallback> callbacks = new ArrayList<>();
        QueuedGattWrite inFlight = currentOp;
        if (inFlight != null && inFlight.onFailure != null) {
            callbacks.add(inFlight.onFailure);
        }
        currentOp = null;
        while (!commandQueue.isEmpty()) {
            QueuedGattWrite write = commandQueue.removeFirst();
            if (write.onFailure != null) callbacks.add(write.onFailure);
        }
        // Each failure callback is called once, in-flight write first and then in queue order, all
        // with the same message.
        for (CompletionCallback callback : callbacks) {
            callback.invoke(message);
        }
    }

    /**
     * Reports true only when both arguments normalize to non-null, the device equals the bound
     * ring's address, and startBatteryMonitor accepts the session; startBatteryMonitor is not
     * called when the address check fails.
     */
    public final void reserveGuardianMeasurement(MultiPurposeHolder call, MethodResult result) {
        String sessionId = sanitizeId((String) call.getParameter("sessionId"));
        String deviceId = DeviceIdentity.normalize((String) call.getParameter("expectedDeviceId"));
        boolean active;
        if (sessionId != null && deviceId != null) {
            DeviceIdentity bound = loadBoundDevice();
            active = deviceId.equals(bound != null ? bound.address : null) && startBatteryMonitor(deviceId, sessionId, null);
        } else {
            active = false;
        }
        result.success(active);
    }

    public final void failFeatureVerify(String message) {
        MethodResult callback = pairingCallback;
        CompletionCallback result = pendingCompletion;
        // Calls clearPairingRequest(false) before the callbacks run, in the same order as
        // failReminderVerify.
        clearPairingRequest(false);
        if (callback != null) {
            callback.error("RING_REMINDER_VERIFY_FAILED", message, null);
        }
        if (result != null) {
            result.invoke(Boolean.FALSE);
        }
    }

    /**
     * Starts a fresh reconnect cycle when the trigger source is allowed and nothing else is
     * connecting; any other case is logged with a reason and returns.
     */
    public final void sendAppState(String reason) {
        if (unbindRequest != null || closed) return;
        boolean passive = passiveRestoreEnabled;
        // "protocol_timeout" always passes this filter unless the user disconnected; other sources
        // pass only when passive restore is on and the source is in PASSIVE_SOURCES.
        if (manualDisconnect || !reason.equals("protocol_timeout") && (!passive || !ReconnectPolicy.PASSIVE_SOURCES.contains(reason))) {
            Log.d("RingBridge", "reconnect opportunity skipped source=" + reason + " reason=" +
                (manualDisconnect ? "manual_disconnect" : "passive_restore_disabled"));
            return;
        }
        BluetoothAdapter adapter = bluetoothAdapter;
        if (adapter == null) {
            Log.d("RingBridge", "reconnect opportunity skipped source=" + reason + " reason=no_adapter");
            return;
        }
        // With no remembered device, the saved binding is turned into a device; a malformed
        // address makes getRemoteDevice throw, and that is handled as no device.
        BluetoothDevice restoredDevice = device;
        if (restoredDevice == null) {
            DeviceIdentity restored = loadBoundDevice();
            if (restored != null) {
                try {
                    restoredDevice = adapter.getRemoteDevice(restored.address);
                } catch (IllegalArgumentException e) {
                    Log.w("RingBridge", "saved ring cannot resume: invalid MAC");
                    restoredDevice = null;
                }
            }
        }
        if (restoredDevice == null) return;
        String reconnectAddress = restoredDevice.getAddress();
        // A ring in the released list is never reconnected.
        if (ListUtil.contains(getReleasedDevices(), DeviceIdentity.normalize(reconnectAddress))) return;
        if (!ReminderScheduler.hasNearbyPermissions(context)) {
            notifyPermissionRequired();
            return;
        }
        // The checks run in order and the first match wins: adapter off, already ready,
        // initializing, direct connect running, retry already posted, or system autoconnect still
        // holding a handle.
        String skipReason = null;
        if (!adapter.isEnabled()) {
            skipReason = "adapter_not_ready";
        } else {
            boolean isConnected = connected;
            if (isConnected && ready) {
                skipReason = "already_connected";
            } else if (isConnected && initJob != null) {
                skipReason = "initialization_in_flight";
            } else if (connectTimeoutTask != null) {
                skipReason = "direct_connect_in_flight";
            } else if (reconnectTask != null) {
                skipReason = "retry_scheduled";
            } else if (reason.equals("app_foreground") && !connected && gatt2 != null && gatt2 == gatt
                || passiveRestoreEnabled && gatt2 != null && !ReconnectPolicy.PASSIVE_SOURCES.contains(reason)) {
                // For "app_foreground", an unconnected handle that is the autoConnect handle means
                // the system is still trying; with passive restore on, any open handle blocks
                // sources that are not passive.
                skipReason = "system_autoconnect_active";
            }
        }
        if (skipReason != null) {
            Log.d("RingBridge", "reconnect opportunity skipped source=" + reason + " reason=" + skipReason);
            return;
        }
        // A new opportunity resets the attempt count and the suspension flag, so each trigger gets
        // a full set of retries.
        device = restoredDevice;
        waitingAutoConnect = false;
        ReconnectState state = reconnectState;
        state.attempts = 0;
        state.scheduled = false;
        Log.i("RingBridge", "reconnect opportunity source=".concat(reason));
        emitEvent(this, MapBuilder2.mapOf(new MapEntry("event", "connecting"), new MapEntry("message", "正在自动恢复翼戒连接"), new MapEntry("ts", EncoderBuilder.timestamp())));
        // protocol_timeout passes false to scheduleConnect and every other source passes true.
        scheduleConnect(!reason.equals("protocol_timeout"));
    }

    public final void failMonitoringVerify(String message) {
        // A second failure after the request was already cleared is only logged, so the callbacks
        // run at most once.
        if (activeSessionRequest == null) {
            Log.d("RingBridge", "ignored duplicate monitoring failure: ".concat(message));
            return;
        }
        MethodResult callback = monitorCallback;
        CompletionCallback result = completionCallback;
        resetMonitorSetup(false);
        if (callback != null) {
            callback.error("RING_MONITORING_VERIFY_FAILED", message, null);
        }
        // The channel is recovered after the caller gets the error and before the completion gets
        // FALSE.
        recoverProtocol("monitoring_transport_failure");
        if (result != null) {
            result.invoke(Boolean.FALSE);
        }
    }

    /**
     * With attempts 0 and nothing scheduled, posts a ConnectRetryTask after 3000 ms. With attempts
     * at 2 or more and not suspended, it closes GATT and either reports exhaustion or, with
     * passive restore on, posts a follow-up after 200 ms.
     */
    public final void scheduleConnect(boolean immediate) {
        BluetoothDevice selected = device;
        if (selected == null || !shouldAttemptConnect(immediate) || reconnectTask != null) return;
        ReconnectState state = reconnectState;
        // The count is compared with 2 but not changed here; attempts 0 or 1 with no retry
        // scheduled take this branch.
        if (!state.scheduled && state.attempts < 2) {
            state.scheduled = true;
            ConnectRetryTask task = new ConnectRetryTask(this, immediate, selected, 0);
            connecting = immediate;
            reconnectTask = task;
            handler.postDelayed(task, 3000L);
            return;
        }
        if (state.attempts >= 2 && !waitingAutoConnect) {
            closeGatt();
            if (!passiveRestoreEnabled) {
                reportReconnectExhausted();
                return;
            }
            CallbackDispatcher task = new CallbackDispatcher(25, this, selected);
            connecting = true;
            reconnectTask = task;
            handler.postDelayed(task, 200L);
        }
    }

    /**
     * Does nothing unless a password answer is awaited; it then clears that wait, the auth
     * timeout and readiness before asking for a disconnect.
     */
    public final void failConnection(String code, String message) {
        if (passwordAnswerAwaited) {
            passwordAnswerAwaited = false;
            EnableTimeoutTask timeout = disconnectTimeout2;
            if (timeout != null) { handler.removeCallbacks(timeout); }
            disconnectTimeout2 = null;
            ready = false;
            Log.e("RingBridge", code + ": " + message);
            BluetoothGatt instance = gatt2;
            if (instance != null) {
                failWithCode(instance, code, message);
            }
        }
    }

    /**
     * Fails the replies that wait on a live link: a pending battery reply and one transfer
     * acknowledgement reply, each posted to the Handler.
     */
    public final void onDisconnected(String message) {
        failUnbind(this, "RING_DISCONNECTED", message, null, 4);
        MethodResult batteryReply = pendingBatteryResult;
        if (batteryReply != null) {
            pendingBatteryResult = null;
            ScheduledCheck timeout = batteryTimeout;
            if (timeout != null) { handler.removeCallbacks(timeout); }
            batteryTimeout = null;
            handler.post(new ResultTask(batteryReply, "RING_DISCONNECTED", message, 13));
        }
        // ECG acknowledgement is taken ahead of history acknowledgement; both fields are cleared,
        // so a history reply loses its error when an ECG reply is also pending.
        MethodResult pending = activityAckResult != null ? activityAckResult : historyAckResult;
        if (pending != null) {
            activityAckResult = null; historyAckResult = null;
            resetHistoryState();
            handler.post(new ResultTask(pending, "RING_DISCONNECTED", message, 13));
            return;
        }
        // With no reply waiting, a transfer still in progress is reset.
        if (historyKey != null) {
            resetHistoryState();
        }
    }

    /**
     * Sends one attempt of a session stop; a retry calls this again with the same command, which
     * raises attempts and resets sent.
     */
    public final void startPendingCommand(PendingCommand command) {
        if (activeMeasure != command) return;
        // A session that changed since the stop began ends the command as unsuccessful without
        // sending.
        if (!isReadyFor(command.deviceId, command.generation)) {
            completeDisconnect(command, false);
            return;
        }

        command.attempts++;
        command.sent = false;
        // Any earlier stop timeout is removed first, so only one 8000 ms timer is ever pending for
        // the stop.
        CallbackDispatcher timeout = new CallbackDispatcher(26, this, command);
        CallbackDispatcher previous = disconnectTimeoutTask;
        if (previous != null) { handler.removeCallbacks(previous); }
        disconnectTimeoutTask = timeout;
        handler.postDelayed(timeout, 8000L);

        int attempt = command.attempts;
        // With no recorded metric the stop frame uses the heart-rate encoding with false.
        MeasurementType metric = command.state.metric;
        sendCommand(
                this,
                1545,
                0,
                (metric == null ? MeasurementType.HEART_RATE : metric).encode(false),
                null,
                null,
                new MeasureCompletion(this, command, attempt, 1),
                new CancelCommand(12, command),
                0,
                152
        );
    }

    /**
     * Reads the reply, clears the request and its timeout, and then sends the error, so the reply
     * is not reused afterwards.
     */
    public final void replyError(String code, String message) {
        SportRequest request = sportRequest;
        MethodResult result = request != null ? request.callback : null;
        sportRequest = null;
        Runnable timeout = multiSportTimeout;
        if (timeout != null) { handler.removeCallbacks(timeout); }
        multiSportTimeout = null;
        if (result != null) result.error(code, message, null);
    }

    public final void completeBinding(PendingBinding binding) {
        // The binding must be the pending unbind and still current; otherwise a stale error is
        // reported and nothing is sent.
        if (unbindRequest != binding || !isPendingCurrent(binding)) {
            failUnbind(this, "RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", binding, 8);
            return;
        }
        // The 5000 ms unbind timeout is posted after the write is queued, so it counts from
        // queueing, not from sending.
        sendCommand(this, 769, 48, new byte[]{0}, null, new BindingSuccessCallback(this, binding, 1), new ConditionCheck(this, binding, 1), new BindingTimeoutTask2(binding, 1), 0, 136);
        Runnable timeout = connectTimeout2 = new BindingTimeoutTask(this, binding, 2);
        handler.postDelayed(timeout, 5000L);
    }

    /**
     * Clears the enable state and its timeout before the reply gets the error, so a late timeout
     * finds nothing to answer.
     */
    public final void completeEnableRequest(String code, String message) {
        MethodResult reply = pendingEnableReply;
        pendingEnableReply = null;
        lastResult = null;
        EnableTimeoutTask timeout = enableTimeoutTask;
        if (timeout != null) { handler.removeCallbacks(timeout); }
        enableTimeoutTask = null;
        if (reply != null) reply.error(code, message, null);
    }

    /**
     * Queues a start or stop frame for the job's metric, with job.type.encode(start) as payload.
     */
    public final void startMeasureCommand(ActiveJob job, boolean start) {
        boolean labelled = job.label != null;
        sendCommand(
                this,
                1545,
                0,
                job.type.encode(start),
                null,
                new UploadCallbackTask(this, job, start),
                new MeasureFailure(this, job, labelled),
                new MeasureRetry(job, labelled),
                0,
                136
        );
    }

    /**
     * Ignores a failure from an older job or an older connection.
     */
    public final void failMeasurement(ActiveJob job, String reason) {
        if (activeJob != job || job.generation != connectStartTimestamp) return;
        Log.w("RingBridge", reason);
        finishMeasurement(job, "failed");
        // Only unlabelled jobs trigger channel recovery after failing.
        if (job.label == null) recoverProtocol("temperature_control_timeout");
    }

    /**
     * The map entry holds the setting command as its key and the reminder values as its value; any
     * earlier setting state is cleared before the frame is queued.
     */
    public final void sendMonitorUpdate(KeyValue entry) {
        MetricItem command = (MetricItem) entry.key;
        scheduleAckTimeout();
        int code = command.code();
        RingMonitoringConfig setting = (RingMonitoringConfig) entry.value;
        // Six bytes: enabled flag, start hour, start minute, end hour, end minute, interval;
        // enabled 8:30 to 22:00 every 60 becomes {1, 8, 30, 22, 0, 60}, and a value above 127
        // wraps, so 200 is sent as -56.
        sendCommand(this, code, 0,
                new byte[]{setting.enabled ? (byte) 1 : (byte) 0, (byte) setting.startHour, (byte) setting.startMinute, (byte) setting.endHour, (byte) setting.endMinute, (byte) setting.intervalMinutes},
                null, new MonitorAction(8, this, entry), null, null, 0, 232);
    }

    /*
     * Bridges calls from the app layer to a BLE health ring and reports ring events back, keeping all
     * connection, measurement and alert state in mutable fields on one object. Handlers validate a
     * call's arguments, check that no conflicting operation is in flight, record the pending result,
     * arm a timeout on the handler, and then send a ring command or start the alert service.
     * emitReadyEvent is the point where a connection becomes usable: it cancels the ready timeout,
     * saves the binding, emits the ready event and queues the first commands. connectStartTimestamp
     * acts as a connection generation, captured by delayed tasks and timeouts when they are created.
     */
    /**
     * Most fields are shared between method handlers, GATT callbacks and tasks posted to handler, so
     * their meaning depends on which operation is currently pending.
     */
    /**
     * Validates the call in a fixed order (owner, enabled flag, health snapshot, permissions),
     * then takes one of three paths: disable and store a disabled config, hand a first ready alert
     * to the service, or save the config and start the service. Every path answers result exactly
     * once, with an error code or a Boolean.
     */
    public final void setHealthAlertBackgroundMode(MultiPurposeHolder call, MethodResult result) {
        HealthAlertStore store = HealthAlertStore.TYPE_ELEVEN;
        String ownerId = archiveOwner(call, result);
        // archiveOwner returns null when there is no owner, and result is treated as already
        // answered in that case, so the method returns without answering it again.
        if (ownerId == null) {
            return;
        }
        Boolean enabled = (Boolean) call.getParameter("enabled");
        if (enabled == null) {
            result.error("RING_INVALID_ARGS", "enabled \u4e0d\u80fd\u4e3a\u7a7a", null);
            return;
        }
        Number heartRateMinutesArg = (Number) call.getParameter("heartRateMinutes");
        // Numeric arguments arrive as any Number type, so they are narrowed with intValue; a
        // missing argument stays null and so counts as absent in the all-or-none check below.
        Integer heartRateMinutes = heartRateMinutesArg != null ? heartRateMinutesArg.intValue() : null;
        Boolean highHeartRateAlert = (Boolean) call.getParameter("highHeartRateAlert");
        Number highHeartRateThresholdArg = (Number) call.getParameter("highHeartRateThresholdBpm");
        Integer highHeartRateThreshold = highHeartRateThresholdArg != null ? highHeartRateThresholdArg.intValue() : null;
        Boolean lowBloodOxygenAlert = (Boolean) call.getParameter("lowBloodOxygenAlert");
        Number lowBloodOxygenThresholdArg = (Number) call.getParameter("lowBloodOxygenThresholdPercent");
        Integer lowBloodOxygenThreshold = lowBloodOxygenThresholdArg != null ? lowBloodOxygenThresholdArg.intValue() : null;
        List values = ListsKt.listOf(heartRateMinutes, highHeartRateAlert, highHeartRateThreshold, lowBloodOxygenAlert,
                lowBloodOxygenThreshold);
        // The health settings must be passed either completely or not at all.
        boolean anyPresent = false;
        for (Object value : values) {
            if (value != null) {
                anyPresent = true;
                break;
            }
        }
        boolean allPresent = true;
        for (Object value : values) {
            if (value == null) {
                allPresent = false;
                break;
            }
        }
        // Example: heartRateMinutes = 5 with the other four values missing gives anyPresent true
        // and allPresent false, so the call fails. If none of the five values is given, config
        // stays null and the stored config is used instead.
        if (anyPresent && !allPresent) {
            result.error("RING_INVALID_ARGS",
                    "\u5065\u5eb7\u540e\u53f0\u914d\u7f6e\u5fc5\u987b\u4f5c\u4e3a\u5b8c\u6574\u5feb\u7167\u4f20\u5165",
                    null);
            return;
        }
        HealthAlertConfig config;
        if (allPresent) {
            try {
                config = new HealthAlertConfig(enabled, heartRateMinutes, highHeartRateAlert, highHeartRateThreshold,
                        lowBloodOxygenAlert, lowBloodOxygenThreshold, ownerId);
            } catch (IllegalArgumentException e) {
                result.error("RING_INVALID_ARGS", "\u5065\u5eb7\u540e\u53f0\u914d\u7f6e\u8303\u56f4\u65e0\u6548", null);
                return;
            }
        } else {
            config = null;
        }
        // Enabling with a full snapshot in which both the heart-rate and the blood-oxygen alerts
        // are off is rejected. A call with no snapshot skips this check, because the stored
        // config's flags are not looked at here.
        if (enabled && config != null && !config.highHeartRateAlert && !config.lowBloodOxygenAlert) {
            result.error("RING_INVALID_ARGS",
                    "\u81f3\u5c11\u5f00\u542f\u4e00\u9879\u5065\u5eb7\u63d0\u9192\u540e\u624d\u80fd\u542f\u7528\u540e\u53f0\u9884\u8b66",
                    null);
            return;
        }
        Context context = this.context;
        Intent intent = new Intent(context, RingAlertForegroundService.class);
        // The disable path clears both first-ready fields and stops monitoring before anything is
        // stored, so a failed save still leaves alerts stopped in memory.
        if (!enabled) {
            listener = null;
            ackHandler = null;
            resetAndStopService();
            try {
                if (config == null) {
                    // Without a new snapshot, store a disabled copy of the saved config for this owner.
                    HealthAlertConfig saved = store.loadHealthConfig(context);
                    if (saved != null && ObjectsUtil.areEqual(saved.archiveId, ownerId)) {
                        config = HealthAlertConfig.disabledCopy(saved);
                    } else {
                        config = null;
                    }
                }
                if (config != null) {
                    store.saveHealthConfig(context, config);
                }
            } catch (Exception e) {
                Log.e("RingBridge",
                        "\u4fdd\u5b58\u540e\u53f0\u5065\u5eb7\u9884\u8b66\u5173\u95ed\u72b6\u6001\u5931\u8d25: "
                        .concat(e.getClass().getSimpleName()));
                context.stopService(intent);
                result.error("RING_BACKGROUND_CONFIG_FAILED",
                        "\u65e0\u6cd5\u4fdd\u5b58\u5065\u5eb7\u540e\u53f0\u914d\u7f6e", null);
                return;
            }
            context.stopService(intent);
            result.success(Boolean.TRUE);
            return;
        }
        if (!ReminderScheduler.hasNearbyPermissions(context)) {
            result.error("RING_PERMISSION_DENIED", "\u672a\u6388\u4e88\u9644\u8fd1\u8bbe\u5907\u6743\u9650", null);
            return;
        }
        if (!hasNotificationPermission()) {
            result.error("RING_NOTIFICATION_PERMISSION_DENIED",
                    "\u672a\u6388\u4e88\u5065\u5eb7\u9884\u8b66\u901a\u77e5\u6743\u9650", null);
            return;
        }
        try {
            String expectedReadyDeviceId = (String) call.getParameter("expectedReadyDeviceId");
            // When expectedReadyDeviceId is present, the call only attempts the handoff. It
            // answers TRUE if the handoff happened and FALSE otherwise, and it never reaches the
            // normal start path below.
            if (expectedReadyDeviceId != null) {
                // Hand the first ready alert over to the foreground service.
                GattSession candidate = listener;
                // A handoff needs a full snapshot, a waiting candidate, the service not already
                // active, and a candidate that matches both the owner and the expected device.
                if (config != null && candidate != null && !alertServiceActive
                        && isRequestValid(candidate, ownerId, expectedReadyDeviceId)) {
                    String alertId = UUID.randomUUID().toString();
                    AckHandler handoff = new AckHandler(alertId, candidate, config);
                    listener = null;
                    ackHandler = handoff;
                    // If starting the service throws, ackHandler is cleared so that no
                    // stale handoff remains. The exception is rethrown to the outer catch, which
                    // reports a background mode failure.
                    try {
                        intent.setAction("com.norvinex.action.FIRST_READY_ALERT_HANDOFF");
                        intent.putExtra("firstReadyAlertId", alertId);
                        // API level 26 and later go through ServiceStarter.startForeground; older
                        // releases use a plain startService with the same intent.
                        if (Build.VERSION.SDK_INT >= 26) {
                            context.startForegroundService(intent);
                        } else {
                            context.startService(intent);
                        }
                    } catch (RuntimeException e) {
                        ackHandler = null;
                        throw e;
                    }
                    result.success(Boolean.TRUE);
                    return;
                }
                result.success(Boolean.FALSE);
                return;
            }
            HealthAlertConfig activeConfig;
            // With no new snapshot, the stored config is reused only if it belongs to this owner
            // and is enabled; otherwise the call fails as not ready.
            if (config == null) {
                activeConfig = store.loadHealthConfig(context);
                if (activeConfig == null || !ObjectsUtil.areEqual(activeConfig.archiveId, ownerId) || !activeConfig.enabled) {
                    activeConfig = null;
                }
            } else {
                activeConfig = config;
            }
            if (activeConfig == null) {
                result.error("RING_BACKGROUND_CONFIG_FAILED", "\u5065\u5eb7\u540e\u53f0\u914d\u7f6e\u5c1a\u672a\u5c31\u7eea",
                        null);
                return;
            }
            // Only a newly passed snapshot is written; a reused stored config is not saved again.
            if (config != null) {
                store.saveHealthConfig(context, activeConfig);
            }
            // Without a saved binding the service is not started and the call answers FALSE,
            // although a new config has already been saved by this point.
            if (loadBoundDevice() == null) {
                alertServiceActive = false;
                Log.i("RingBridge",
                        "\u5b9e\u65f6\u9884\u8b66\u540e\u53f0\u670d\u52a1\u6682\u4e0d\u542f\u52a8: \u6ca1\u6709 ready \u540e\u4fdd\u5b58\u7684\u7ed1\u5b9a\u6212\u6307");
                result.success(Boolean.FALSE);
                return;
            }
            alertServiceActive = true;
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            result.success(Boolean.TRUE);
        } catch (RuntimeException e) {
            alertServiceActive = false;
            Log.e("RingBridge",
                    "\u542f\u52a8\u7ffc\u6212\u5b9e\u65f6\u9884\u8b66\u670d\u52a1\u5931\u8d25: "
                    .concat(e.getClass().getSimpleName()));
            result.error("RING_BACKGROUND_MODE_FAILED",
                    "\u65e0\u6cd5\u542f\u52a8\u7ffc\u6212\u5b9e\u65f6\u9884\u8b66\u540e\u53f0\u670d\u52a1", null);
        }
    }

    /**
     * Runs once the ring's feature list arrives and turns the link into a ready connection. A
     * pending connect that is waiting for ready takes priority and skips all of the normal ready
     * handling.
     */
    public final void emitReadyEvent(CapabilityTable features) {
        if (ready) {
            return;
        }
        ReconnectTask timeoutTask = configTimeoutTask;
        if (timeoutTask != null) {
            // The ready timeout is removed before ready is set, so it cannot fire later against a
            // connection that did become ready.
            handler.removeCallbacks(timeoutTask);
        }
        configTimeoutTask = null;
        ready = true;
        PendingBinding connect = unbindRequest;
        // In this branch the retry counter is not reset and no ready event is sent;
        // continueUnbind takes over the flow.
        if (connect != null && connect.waitingForConnection) {
            continueUnbind(connect);
            return;
        }
        // A successful ready resets the retry bookkeeping so that a later drop starts with a fresh
        // retry budget.
        ReconnectState counter = reconnectState;
        counter.attempts = 0;
        counter.scheduled = false;
        eventEmitter.claimed = false;
        String deviceName = "";
        if (bondRequested) {
            // Remember the ready ring as the default binding.
            BluetoothGatt currentGatt = gatt2;
            if (currentGatt != null) {
                BluetoothDevice device = currentGatt.getDevice();
                if (device != null) {
                    DeviceIdentity saved = loadBoundDevice();
                    // The saved binding's name is used only when its deviceId equals the current
                    // raw address; otherwise it is ignored.
                    if (saved == null || !saved.address.equals(device.getAddress())) {
                        saved = null;
                    }
                    String name = device.getName();
                    String knownName = (String) deviceNames.get(device.getAddress());
                    if (knownName == null) {
                        knownName = saved != null ? saved.name : null;
                    }
                    String displayName = RingNameFilter.resolveName(name, knownName);
                    // The binding is keyed by the normalized address, and nothing is written when
                    // normalization returns null.
                    String deviceId = DeviceIdentity.normalize(device.getAddress());
                    DeviceIdentity binding;
                    if (deviceId == null) {
                        binding = null;
                    } else {
                        String trimmed = displayName != null ? displayName.trim() : null;
                        binding = new DeviceIdentity(deviceId, trimmed == null ? "" : trimmed);
                    }
                    if (binding != null) {
                        // Saving the binding also removes this device from the released-device
                        // set, so a ring that was released and then reconnected is no longer
                        // marked as released.
                        preferences.edit().putString("device_id", binding.address)
                                .putString("device_name", binding.name)
                                .putStringSet("ring_released_devices", CollectionUtil.minus(getReleasedDevices(), binding.address))
                                .apply();
                    }
                }
            }
        } else {
            Log.i("RingBridge", "capability-only connection: default ring binding unchanged");
        }
        Log.i("RingBridge", "function list ready capabilities=" + features);
        BluetoothGatt addressGatt = gatt2;
        BluetoothDevice addressDevice;
        String address;
        // A missing gatt, device or address each fall back to an empty deviceId in the event
        // instead of null.
        if (addressGatt == null || (addressDevice = addressGatt.getDevice()) == null
                || (address = addressDevice.getAddress()) == null) {
            address = "";
        }
        BluetoothGatt nameGatt = gatt2;
        if (nameGatt != null) {
            BluetoothDevice nameDevice = nameGatt.getDevice();
            if (nameDevice != null) {
                String name = nameDevice.getName();
                if (name != null) {
                    deviceName = name;
                }
            }
        }
        // The ready event reports the raw address and the Bluetooth name, not the stored display
        // name, together with one flag per capability.
        KeyValue[] entries = new KeyValue[]{
                new KeyValue("event", "ready"),
                new KeyValue("deviceId", address),
                new KeyValue("name", deviceName),
                new KeyValue("ts", EncoderBuilder.timestamp()),
                new KeyValue("supportsHeartRate", features.supportsHeartRate),
                new KeyValue("supportsBloodPressure", features.supportsBloodPressure),
                new KeyValue("supportsBloodOxygen", features.supportsBloodOxygen),
                new KeyValue("supportsHrv", features.supportsHrv),
                new KeyValue("supportsPressure", features.supportsPressure),
                new KeyValue("supportsBloodSugar", features.supportsBloodSugar),
                new KeyValue("supportsTemperature", features.supportsTemperature),
                new KeyValue("supportsSleep", features.supportsSleep),
                new KeyValue("supportsActivity", features.supportsActivity),
                new KeyValue("supportsNewSport", features.supportsNewSport),
                new KeyValue("supportsHrReminder", features.supportsHrReminder),
                new KeyValue("supportsSpo2Reminder", features.supportsSpo2Reminder),
                new KeyValue("supportsDevicePasswordAuth", features.supportsDevicePasswordAuth)
        };
        emitEvent(this, MapBuilder2.mapOf(entries));
        // The ready session of a bound ring under an alert archive waits here for the first-ready
        // handoff to the alert service, unless that service already runs.
        DeviceRecord readySession = activeSession;
        if (bondRequested && !alertServiceActive && readySession != null && readySession.gatt == gatt2) {
            listener = new GattSession(connectStartTimestamp, readySession);
        }
        // resendPendingCommand runs after the ready event is sent, so listeners see ready before any
        // follow-up work that it starts.
        resendPendingCommand();
        // Queue the initial commands 200 ms apart, tied to the current connection.
        long generation = connectStartTimestamp;
        Integer channel = 16;
        Iterator iterator = ListsKt.listOf(new Trio(516, channel, new byte[0]),
                new Trio(515, channel, new byte[0])).iterator();
        // Each command is delayed by index × 200 ms: command 516 goes out at 0 ms and command 515
        // at 200 ms, both on channel 16 with an empty payload.
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // index can only become negative after int overflow, which two list items never reach.
            if (index < 0) {
                ListsKt.throwIndexOverflow();
                throw null;
            }
            Trio command = (Trio) item;
            int commandId = ((Number) command.first).intValue();
            int commandChannel = ((Number) command.second).intValue();
            byte[] payload = (byte[]) command.third;
            handler.postDelayed(new DelayedWriteTask(generation, this, commandId, commandChannel, payload, 0), index * 200L);
            index = next;
        }
        HealthAlertConfig config = alertConfig;
        if (config != null) {
            // With a foreground engine present, the pending config is discarded here instead of
            // being sent.
            if (activity != null) {
                Log.i("RingBridge",
                        "\u524d\u53f0 Flutter \u5f15\u64ce\u5b58\u5728\uff0c\u5065\u5eb7\u8bbe\u7f6e\u7531 HealthService \u8d1f\u8d23\u540c\u6b65");
                alertConfig = null;
                return;
            }
            // Otherwise the config is posted 500 ms later, after the two initial commands (at 0
            // and 200 ms) have been scheduled.
            handler.postDelayed(new BridgeTask(1, this, config), 500L);
        }
    }

    /**
     * Turns realtime activity data on or off on the ring. It allows only one toggle at a time and
     * answers result later from the command callback or the timeout.
     */
    public final void setRealtimeMonitoring(MultiPurposeHolder call, MethodResult result) {
        if (!ready || writeCharacteristic == null) {
            result.error("RING_NOT_READY", "\u6212\u6307\u672a\u5c31\u7eea", null);
            return;
        }
        CapabilityTable caps = capabilities;
        if (caps == null || !caps.supportsNewSport) {
            result.error("RING_UNSUPPORTED", "\u5f53\u524d\u7ffc\u6212\u4e0d\u652f\u6301\u5b9e\u65f6\u8fd0\u52a8\u6570\u636e",
                    null);
            return;
        }
        Boolean enabled = (Boolean) call.getParameter("enabled");
        if (enabled == null) {
            result.error("RING_INVALID_ARGS", "\u7f3a\u5c11 enabled \u53c2\u6570", null);
            return;
        }
        // When no toggle is in flight and the last known state already equals the request, the
        // call succeeds at once without contacting the ring. lastEnabledValue being null means the
        // state is unknown, so a command is sent.
        if (pendingEnableReply == null) {
            Boolean current = lastEnabledValue;
            if (current != null && current.equals(enabled)) {
                result.success(enabled);
                return;
            }
        }
        // The toggle shares the ring with monitoring, measurements and health commands, so any of
        // those in flight, or another toggle, leads to RING_BUSY.
        if (activeSessionRequest == null && configVerifier == null && pairingRequest == null
                && historyKey == null && !measuring && multiSportResult == null && sportRequest == null
                && pendingEnableReply == null) {
            pendingEnableReply = result;
            lastResult = enabled;
            long generation = connectStartTimestamp;
            // The 4000 ms timeout captures the current connection generation along with this
            // bridge.
            EnableTimeoutTask timeout = enableTimeoutTask = new EnableTimeoutTask(generation, this, 0);
            handler.postDelayed(timeout, 4000L);
            // The payload is a single byte: 1 for enabled and 0 for disabled. For example, enabled
            // = true sends {1} with command 628 on channel 0.
            sendCommand(this, 628, 0, new byte[]{enabled.booleanValue() ? (byte) 1 : (byte) 0}, null,
                    new CommandStepTask(this, 0), null, null, 0, 232);
            return;
        }
        result.error("RING_BUSY", "\u7ffc\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u5065\u5eb7\u64cd\u4f5c", null);
    }

    /**
     * activityAckResult is taken and cleared before resetHistoryState runs, so the reset cannot touch
     * it. The error is then delivered through a task posted to handler, not inline.
     */
    public final void abortHistory(String code, String message) {
        MethodResult result = activityAckResult;
        activityAckResult = null;
        resetHistoryState();
        ResultTask task = new ResultTask(result, code, message, 13);
        handler.post(task);
    }

    /**
     * The identity check ignores calls for a measurement that is no longer active, such as a
     * timeout that fires after the measurement has already finished.
     */
    public final void finishMeasurement(ActiveJob measurement, boolean success) {
        if (activeJob != measurement) {
            return;
        }
        // The timeout is cancelled and all three measurement fields are cleared before completion
        // is reported, so completeMeasurement sees an idle state.
        MeasureTimeoutTask timeout = measureTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        measureTimeout = null;
        activeJob = null;
        measuring = false;
        // A reading counts as valid only if the ring reported success and the reading itself
        // passes hasValidReading; otherwise the type is completed as invalid.
        boolean valid = success && hasValidReading(measurement.lastValue);
        completeMeasurement(measurement.type, valid);
    }

    /**
     * Records why the current monitoring metric could not be verified and then advances the
     * session as if the step had ended, without ending the whole session early.
     */
    public final void onMetricUnverified(String reason) {
        CursorList session = activeSessionRequest;
        if (session == null) {
            return;
        }
        MetricItem metric = (MetricItem) session.current().key;
        monitorResults.put(metric.key(), reason);
        Log.w("RingBridge", "monitoring metric unverified metric=" + metric.key() + " reason=" + reason);
        MetricItem currentMetric = (MetricItem) session.current().key;
        TransitionResult transition;
        // Example: with three steps, index 2 equals the last index and the session completes; at
        // index 0 it moves to index 1, clears the awaited ack and sends the update for step 1.
        if (session.index == ListsKt.lastIndex(session.items)) {
            transition = new TransitionResult(ResultAction.COMPLETE, currentMetric, null, 4);
        } else {
            session.index++;
            session.done = false;
            transition = new TransitionResult(ResultAction.SEND_NEXT_UPDATE,
                    (MetricItem) session.current().key, null, 4);
        }
        switch (transition.action) {
            case SEND_NEXT_UPDATE:
                sendMonitorUpdate(session.current());
                return;
            case COMPLETE:
                verifyMonitoring();
                return;
            // Only COMPLETE and SEND_NEXT_UPDATE are built above, and any other action fails the
            // monitoring session.
            default:
                failMonitoringVerify("\u4f4e\u529f\u8017\u76d1\u6d4b\u72b6\u6001\u673a\u65e0\u6cd5\u7ee7\u7eed");
                return;
        }
    }

    /*
     * Drives a Bluetooth LE ring from incoming calls, each answering through a MethodResult with
     * either success or an error code. When MTU negotiation ends, a fixed setup sequence is written to
     * the command characteristic and a configuration timeout is armed. After that, health operations
     * go through sendCommand and delayed tasks on the handler. Each delayed task captures
     * connectStartTimestamp, and entry points compare the current gatt and sequence, so work left over from
     * an earlier connection is dropped. Operations exclude one another through shared busy fields such
     * as measuring, activeJob, configVerifier, pairingRequest and historyKey, and
     * finishMeasurement is where measurement state is cleared.
     */
    /**
     * All state lives in mutable fields that are read and written from handler callbacks and incoming
     * calls. A new operation must check the relevant busy fields before it sets its own.
     */
    /**
     * Runs the post-connection setup only when four things hold: the callback's gatt is still
     * current, the sequence matches, the link is connected and it is not closing. The negotiated
     * MTU only decides the log level. Setup continues even when negotiation failed.
     */
    public final void onMtuNegotiated(final BluetoothGatt gatt, final long sequence, final String reason, final Integer mtu, final Integer status) {
        boolean mtuOk;
        BluetoothGatt current = RingBridge.this.gatt2;
        if (current != gatt || sequence != connectStartTimestamp || !connected || closing) {
            return;
        }
        GattStateTracker state = gattState;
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

        BluetoothGatt curGatt = RingBridge.this.gatt2;
        if (curGatt == null) return;
        BluetoothGattCharacteristic cmdChar = writeCharacteristic;
        if (cmdChar == null) return;

        // The sequence is captured here, and every delayed write carries it.
        long seq = connectStartTimestamp;
        int writeType;
        int props = cmdChar.getProperties();
        // Write-without-response is preferred whenever the characteristic advertises it. Otherwise
        // the default acknowledged write type is used.
        if ((props & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        } else {
            writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
        }

        // Time zone in quarter hours, followed by the phone's local time in that same zone.
        long now = System.currentTimeMillis();
        // The offset is in milliseconds, divided by 900000 (15 minutes) and clamped to -48..56,
        // which is -12h to +14h. For example, UTC+8 gives 28800000 / 900000 = 32, and UTC-3:30
        // gives -14. Integer division truncates toward zero.
        byte[] timezoneBytes = {(byte) Math.max(-48, Math.min(56, TimeZone.getDefault().getOffset(now) / 900000)), 2};
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(new Date());
        // The year is sent as a single byte offset from 2000, and Calendar months are zero-based,
        // hence the +1.
        byte[] timeBytes = {(byte) (calendar.get(Calendar.YEAR) - 2000 & 0xff), (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) calendar.get(Calendar.HOUR_OF_DAY),
                (byte) calendar.get(Calendar.MINUTE), (byte) calendar.get(Calendar.SECOND)};

        Trio[] initCmds = {
                new Trio(770, 32, new byte[]{0x00, 0x00, 0x00, 0x01}),
                new Trio(514, 0, timezoneBytes),
                new Trio(513, 0, timeBytes),
                new Trio(611, 16, new byte[0])
        };
        // Initial setup commands are written 200 ms apart.
        for (int idx = 0; idx < 4; ++idx) {
            Trio init = initCmds[idx];
            int command = ((Number) init.first).intValue();
            int flags = ((Number) init.second).intValue();
            byte[] payload = (byte[]) init.third;
            // With a 200 ms step, the four writes go out at 0, 200, 400 and 600 ms, in array
            // order.
            handler.postDelayed(new DelayedWriteTask(seq, RingBridge.this, command, flags, payload, writeType), idx * 200L);
        }
        // Any earlier configuration timeout is removed first, so only one timeout runs per
        // connection. The new one fires 8 seconds after setup starts.
        if (configTimeoutTask != null) {
            handler.removeCallbacks(configTimeoutTask);
        }
        configTimeoutTask = new ReconnectTask(1, connectStartTimestamp, RingBridge.this, curGatt);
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
        if (capabilities == null || !capabilities.supportsHeartRate) {
            result.error("RING_UNSUPPORTED", "\u5f53\u524d\u777f\u6212\u4e0d\u652f\u6301\u5fc3\u7387\u6d4b\u91cf", null);
            return;
        }
        // Any pending health task, active binding, all-day session, command, history sync, pending
        // result or authorization makes the ring busy.
        if (activeMeasure != null || (bindingRecord != null && bindingRecord.stopRequired) || activeSessionRequest != null
                || configVerifier != null || pairingRequest != null || historyKey != null || multiSportResult != null
                || sportRequest != null) {
            result.error("RING_BUSY", "\u777f\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u5065\u5eb7\u64cd\u4f5c", null);
            return;
        }
        if (activeJob != null) {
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
        long seq = connectStartTimestamp;
        MeasureTimeoutTask measureStartTask = new MeasureTimeoutTask(seq, this, intervalText);
        long measureId = id;
        // Both callbacks capture seq, so a response arriving after a reconnect can be matched
        // against the connection that sent the command. The caller is answered right away, without
        // waiting for the ring to acknowledge.
        sendCommand(this, 1545, 0, new byte[]{3, 5, 1}, new DelayedPostTask(seq, this, measureStartTask, measureId), new QuickHeartRateStartFailureHandler(seq, this, intervalText), null, null, 0, 0xe0);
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
        // A failed finishScan keeps the session as active, so a later attempt can still find it and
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
                dispatchEvent(MapBuilder2.mapOf(new MapEntry[]{
                        new MapEntry("event", "error"), new MapEntry("message", finalMessage), new MapEntry("ts", EncoderBuilder.timestamp())}), null);
            }
        }
        return confirmed;
    }

    /**
     * Starts all-day monitoring over args. Entries are walked through a CursorList, beginning with
     * the first. The result and completion callback are kept until the sequence finishes.
     */
    public final void configureAllDay(final ArrayList args, final MethodResult result, final CompletionCallback onServiceDied, final Set iterator) {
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
        sendMonitorUpdate((KeyValue) ListUtil.first(args));
    }

    /**
     * Accepts a client's acknowledgement of a history chunk, then tells the ring to delete it. The
     * request must name the current type, sleep or sportReport, and the chunk id being synced. The
     * history state must also currently decide SEND_DELETE.
     */
    public final void confirmHistoryChunk(final MultiPurposeHolder call, final MethodResult result) {
        List<String> validTypes;
        Number chunkIdNum;
        String chunkType;
        chunkType = (String) call.getParameter("type");
        chunkIdNum = (Number) call.getParameter("chunkId");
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

        HistorySyncSession state = historyState;
        // With no history state the decision defaults to IGNORE, which fails the SEND_DELETE
        // check.
        HistoryStep chunk = state != null ? state.nextAction() : new HistoryStep(HistoryAction.IGNORE, false);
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
            sendCommand(this, historyKey, 48, new byte[0], null, new CommandStepTask(this, 3), null, null, 0, 0xe8);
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
    public final void requestScan(MethodResult result) {
        if (unbindRequest != null) {
            result.error("RING_UNBIND_PENDING", "\u6b63\u5728\u89e3\u9664\u777f\u6212\u7ed1\u5b9a", null);
            return;
        }
        if (!ReminderScheduler.hasNearbyPermissions(context)) {
            // Only one permission request may be outstanding at a time, and a second call is
            // answered with RING_PERMISSION_PENDING.
            if (pendingOperation != null) {
                result.error("RING_PERMISSION_PENDING", "\u6b63\u5728\u7b49\u5f85".concat(ReminderScheduler.getPermissionLabel()), null);
                return;
            }
            Activity a = activity;
            if (a == null) {
                result.error("RING_ACTIVITY_UNAVAILABLE", "请打开睿途后授予".concat(ReminderScheduler.getPermissionLabel()), null);
                return;
            }
            pendingOperation = result;
            // The collector is set to SCAN so the permission response can be routed back to the
            // scan path.
            historyCollector = RingListener.SCAN;
            PermissionCompat.requestPermissions(a, ReminderScheduler.getNearbyPermissions(), 1002);
            return;
        }
        startScan(result);
    }

    /**
     * Returns the archive id only when it matches the archive currently held in alertArchiveId. On
     * a mismatch, or when archiveOwner yields null, it returns null, and in the mismatch case it
     * also reports an error on result2.
     */
    public final String readAlertArchive(MultiPurposeHolder call, MethodResult result2) {
        String id = archiveOwner(call, result2);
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
    public final void startMeasurement(final MultiPurposeHolder call, final MethodResult result, final MeasurementType measurementType) {
        String bluetoothAddress;
        BluetoothDevice dev;
        dev = RingBridge.this.device;
        String sessionId = (String) call.getParameter("sessionId");
        String trimmedId = sessionId != null ? StringUtil.trim(sessionId).toString() : null;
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
                capabilityValue = capabilities != null ? capabilities.supportsHeartRate : null;
                break;
            case BLOOD_OXYGEN:
                capabilityValue = capabilities != null ? capabilities.supportsBloodOxygen : null;
                break;
            case HRV:
                capabilityValue = capabilities != null ? capabilities.supportsHrv : null;
                break;
            case TEMPERATURE:
                capabilityValue = capabilities != null ? capabilities.supportsTemperature : null;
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
        if (activeMeasure != null || (bindingRecord != null && bindingRecord.stopRequired) || measuring
                || activeSessionRequest != null || configVerifier != null || pairingRequest != null
                || historyKey != null || multiSportResult != null || sportRequest != null) {
            result.error("RING_BUSY", "\u777f\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u5065\u5eb7\u64cd\u4f5c\uff0c\u8bf7\u7a0d\u540e\u6d4b\u6e29", null);
            return;
        }
        // A guardian run must match a resolvable guardian session, the expected device address,
        // and a connection that is still current.
        if (ObjectsUtil.equal(call.getParameter("guardian"), Boolean.TRUE)) {
            guardianSessionId = resolveGuardianSessionId((String) call.getParameter("guardianSessionId"));
            if (guardianSessionId == null) {
                result.error("RING_GUARDIAN_STALE", "守护尚未准备好或上一轮停止未确认", null);
                return;
            }

            if (!ObjectsUtil.equal(DeviceIdentity.normalize((String) call.getParameter("expectedDeviceId")), bluetoothAddress)
                    || !isReadyFor(bluetoothAddress, connectStartTimestamp)) {
                result.error("RING_GUARDIAN_STALE", "守护尚未准备好或上一轮停止未确认", null);
                return;
            }

            // A 1545 command still running, or still queued, means the previous stop was not yet
            // confirmed, so the guardian run is refused.
            QueuedGattWrite stopCmd = currentOp;
            if (stopCmd != null && stopCmd.key == 1545) {
                result.error("RING_GUARDIAN_STALE", "守护尚未准备好或上一轮停止未确认", null);
                return;
            }

            ArrayDeque cmdQueue = commandQueue;
            boolean found = false;
            Iterator iterator;
            if (cmdQueue != null && !cmdQueue.isEmpty()) {
                iterator = cmdQueue.iterator();
                while (iterator.hasNext()) {
                    if (((QueuedGattWrite) iterator.next()).key == 1545) {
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

        ActiveJob job = new ActiveJob(trimmedId, bluetoothAddress, connectStartTimestamp,
                measurementType, guardianSessionId);
        activeJob = job;
        // GattNotificationTask hands a run its packets only while it has a callback; a guardian
        // run is labelled with its guardian session.
        job.callback = result;
        job.label = guardianSessionId;
        measurementStartResult = result;
        measuring = true;
        measureKey = measurementType.code();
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
        startMeasureCommand(job, true);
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
        EnableTimeoutTask measurementTimeoutTask = new EnableTimeoutTask(connectStartTimestamp, this, 3);
        heartbeatTask = measurementTimeoutTask;
        handler.postDelayed(heartbeatTask, 4000L);
    }

    /**
     * Ends the job only if it is still the active one, so a late timeout or response for an older
     * job does nothing. It resolves the caller and the completion listeners, clears the busy state
     * and the screen flag, then updates guardian records before notifying.
     */
    public final void finishMeasurement(final ActiveJob job, final String disableReasonTag) {
        if (activeJob != job) return;

        MeasureTimeoutTask timeoutCallback = measureTimeout;
        if (timeoutCallback != null) {
            handler.removeCallbacks(timeoutCallback);
        }

        measureTimeout = null;
        activeJob = null;

        boolean failed = disableReasonTag.equals("rejected");
        MethodResult timeoutReq = measurementStartResult;
        // A pending caller gets success(false) on "rejected". For any other tag it gets
        // RING_MEASUREMENT_FAILED while measurementStartResult is still set. Either way the
        // callback is cleared afterwards.
        if (failed) {
            if (timeoutReq != null) {
                timeoutReq.success(false);
            }
        } else if (timeoutReq != null) {
            timeoutReq.error("RING_MEASUREMENT_FAILED", "\u6d4b\u6e29\u542f\u52a8\u672a\u786e\u8ba4", null);
        }
        measurementStartResult = null;

        // Listeners get true for completed, cancelled or timedOut. For other tags, such as
        // rejected, they get true only when a guardian job reached FINISHED.
        boolean completed = disableReasonTag.equals("completed")
                || (disableReasonTag.equals("cancelled") || disableReasonTag.equals("timedOut"));
        boolean hasResult = job.guardianSessionId != null && job.phase == MeasurementPhase.FINISHED;
        ArrayList listeners = completionListeners;
        int size = listeners.size();
        for (int index = 0; index < size; index++) {
            ((MethodResult) listeners.get(index)).success(completed || hasResult);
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
            GuardianMeasurement devInfo = bindingRecord;
            if (devInfo != null) {
                String deviceMac = devInfo.deviceId;
                String jobResultField = job.deviceId;
                MeasurementType jobType = job.type;
                // Guardian bookkeeping runs only when the bound record matches the job on address,
                // guardian session and measurement type.
                boolean isSameDevice = ObjectsUtil.equal(deviceMac, jobResultField)
                        && ObjectsUtil.equal(devInfo.windowId, job.guardianSessionId)
                        && devInfo.metric == jobType;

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
                        boolean resultIsCompleted = hasResult && clearBoundDevice(devInfo);
                        completeStopRequests(job.abnormal ? 1 : 0, resultIsCompleted);
                    } else if (hasResult) {
                        GuardianMeasurement updatedRecord = GuardianMeasurement.markStopping(devInfo, false);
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
        reportManualState(job, disableReasonTag);
    }

    public final void handleDisconnected() {
        alertConfig = null;
        alertServiceActive = false;
        boolean wasConnectAttemptStarted = connecting;
        boolean hasPendingGatt = gatt != null && gatt == gatt2 && !connected;
        if (wasConnectAttemptStarted || hasPendingGatt) {
            resetConnectionState(/*clearContext=*/true);
            if (hasPendingGatt) {
                closeGatt();
            }
            if (!connected) {
                emitEvent(this, MapBuilder2.mapOf(
                        new KeyValue("event", "disconnected"),
                        new KeyValue("", EncoderBuilder.timestamp())));
            }
        }
    }

    public final void scheduleHeartRateTimeout() {
        EnableTimeoutTask prev = bindTimeout;
        if (prev != null) handler.removeCallbacks(prev);
        bindTimeout = new EnableTimeoutTask(connectStartTimestamp, this, 5);
        handler.postDelayed(bindTimeout, BIND_TTL_MS);
    }

    public final RingPowerLog getLazyHelper() {
        return (RingPowerLog) this.powerLog.getValue();
    }

    public final void resetAndStopService() {
        listener = null;
        ackHandler = null;
        alertServiceActive = false;
        alertConfig = null;
        DeviceRecord session = activeSession;
        activeSession = null;
        if (session != null && session.gatt == gatt2) {
            resetConnectionState(/*clearContext=*/true);
        }
        // 无论释放连接是否抛出，都停止告警前台服务。
        try {
            if (session != null && session.gatt == gatt2
                    && pendingBatteryResult == null) {
                releaseLowPowerConnection();
            }
        } finally {
            context.stopService(new Intent(context, RingAlertForegroundService.class));
        }
    }

    public final void scheduleReadTimeout(int opCode) {
        Runnable prev = historyAckTimeout;
        if (prev != null) handler.removeCallbacks(prev);
        Runnable task = new HistoryTimeoutTask(this, opCode, 4);
        historyAckTimeout = task;
        handler.postDelayed(task, HISTORY_READ_TIMEOUT_MS);
    }

    public final void getPendingAlerts(MultiPurposeHolder call, MethodResult result) {
        String archiveKey = readAlertArchive(call, result);
        if (archiveKey == null) {
            return;
        }
        try {
            HealthAlertStore store = HealthAlertStore.TYPE_ELEVEN;
            Iterable alerts;
            synchronized (store) {
                alerts = HealthAlertStore.loadPendingAlerts(context, archiveKey);
            }
            ArrayList list = new ArrayList<>(CollectionUtil.sizeOrDefault(alerts));
            for (PendingAlert alert : (Iterable<PendingAlert>) alerts) {
                list.add(alert.toMap());
            }
            result.success(list);
        } catch (Exception e) {
            Log.e(TAG, "".concat(e.getClass().getSimpleName()));
            result.error("RING_PENDING_ALERT_READ_FAILED", "无法读取后台健康告警暂存", null);
        }
    }

    public final void stopMeasure(MethodResult result) {
        if (activeMeasure != null) {
            result.success(false);
            return;
        }
        if (activeJob != null) {
            result.error("RING_BUSY", "翼戒正在测温，请从温度页面停止", null);
            return;
        }
        Runnable timeoutTask = measureTimeoutTask;
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        measureTimeoutTask = null;
        measuring = false;
        measureStart = null;
        if (measureKey != null) {
            sendCommand(this, 0x0609, 0, new byte[]{}, null, null, null, null, 0, 248);
            measureKey = null;
        }
        Log.i(TAG, "stopMeasure: 已停止单发测量");
        result.success(true);
    }

    public final void scheduleAckTimeout() {
        EnableTimeoutTask prev = monitorAckTimeout;
        if (prev != null) handler.removeCallbacks(prev);
        monitorAckTimeout = new EnableTimeoutTask(connectStartTimestamp, this, 4);
        handler.postDelayed(monitorAckTimeout, BIND_TTL_MS);
    }

    public final void startMultiSport(MethodResult result) {
        if (this.ready && this.writeCharacteristic != null) {
            CapabilityTable capabilities = this.capabilities;
            if (capabilities != null && capabilities.supportsSport) {
                if (this.activeSessionRequest == null && this.configVerifier == null && this.pairingRequest == null
                        && this.historyKey == null && !this.measuring && this.multiSportResult == null
                        && this.sportRequest == null && this.pendingEnableReply == null) {
                    this.multiSportResult = result;
                    EnableTimeoutTask timeout = new EnableTimeoutTask(connectStartTimestamp, this, 1);
                    multiSportTimeout = timeout;
                    handler.postDelayed(timeout, MULTI_SPORT_TIMEOUT_MS);
                    sendCommand(this, 0x0604, 16, new byte[0], null, new CommandStepTask(this, 4), null, null, 0, 232);
                    return;
                }
                result.error("RING_BUSY", "翼戒正在执行其他健康操作", null);
                return;
            }
            result.error("RING_UNSUPPORTED", "当前翼戒不支持多运动", null);
            return;
        }
        result.error("RING_NOT_READY", "", null);
    }

    public final void notifyPermissionRequired() {
        resetAndStopService();
        emitEvent(this, MapBuilder2.mapOf(
                new KeyValue("event", "permissionRequired"),
                new KeyValue("message", "".concat(ReminderScheduler.getPermissionLabel())),
                new KeyValue("", EncoderBuilder.timestamp())));
    }

    public final void scheduleMultiSportTimeout() {
        Runnable prev = multiSportTimeout;
        if (prev != null) handler.removeCallbacks(prev);
        EnableTimeoutTask timeout = new EnableTimeoutTask(connectStartTimestamp, this, 2);
        multiSportTimeout = timeout;
        handler.postDelayed(timeout, MULTI_SPORT_TIMEOUT_MS);
    }

    public final boolean isSessionActive() {
        GuardianMeasurement binding = bindingRecord;
        if (binding == null) return false;
        DeviceIdentity identity = loadBoundDevice();
        if (!ObjectsUtil.areEqual(binding.deviceId, identity != null ? identity.address : null)) {
            return false;
        }
        return activeSessionId != null || binding.stopRequired || activeMeasure != null;
    }

    public final void cancelMeasurement(MultiPurposeHolder call, MethodResult result) {
        ActiveJob job = this.activeJob;
        if (job == null) {
            result.success(false);
            return;
        }
        Object sessionId = call.getParameter("sessionId");
        if (!ObjectsUtil.areEqual(sessionId, job.sessionId)) {
            result.error("RING_MEASUREMENT_STALE", "测温会话已改变", null);
            return;
        }
        this.completionListeners.add(result);
        this.stopMeasurementIfNeeded(job, "cancelled");
    }

    public final void scheduleMeasureTimeout(ActiveJob job, long timeoutMs) {
        MeasureTimeoutTask prev = measureTimeout;
        if (prev != null) handler.removeCallbacks(prev);
        measureTimeout = new MeasureTimeoutTask(0, this, job);
        handler.postDelayed(measureTimeout, timeoutMs);
    }

    public final void startHistorySync(MultiPurposeHolder call, MethodResult result) {
        if (this.ready && this.writeCharacteristic != null) {
            String type = (String) call.getParameter("type");
            if (type == null) {
                result.error("RING_INVALID_ARGS", "", null);
                return;
            }
            ProtocolPolicy status = PayloadValidator.supportedDataTypes.contains(type)
                    ? ProtocolPolicy.ALLOW : ProtocolPolicy.PROTOCOL_UNVERIFIED;
            if (status == ProtocolPolicy.PROTOCOL_UNVERIFIED) {
                result.error("RING_PROTOCOL_UNVERIFIED", "", null);
                return;
            }
            int historyOpCode;
            switch (type) {
                case "bloodOxygen":   historyOpCode = 1289; break;
                case "activity":      historyOpCode = 1282; break;
                case "bloodPressure": historyOpCode = 1284; break;
                case "bloodSugar":    historyOpCode = 1296; break;
                case "activityToday": historyOpCode = 1306; break;
                case "stress":        historyOpCode = 1293; break;
                case "sportReport":   historyOpCode = 1308; break;
                case "hrv":           historyOpCode = 1290; break;
                case "sleep":         historyOpCode = 1285; break;
                case "heartRate":     historyOpCode = 1283; break;
                case "temperature":   historyOpCode = 1288; break;
                default:
                    result.error("RING_INVALID_TYPE", "".concat(type), null);
                    return;
            }
            boolean supported = false;
            CapabilityTable capabilities = this.capabilities;
            if (capabilities != null) {
                switch (type) {
                    case "activity":      supported = capabilities.supportsActivity; break;
                    case "activityToday": supported = capabilities.supportsActivity; break; // 今日聚合与活动共用同一能力位
                    case "heartRate":     supported = capabilities.supportsHeartRate; break;
                    case "bloodPressure": supported = capabilities.supportsBloodPressure; break;
                    case "sleep":         supported = capabilities.supportsSleep; break;
                    case "sportReport":   supported = capabilities.supportsSport; break;
                    case "hrv":           supported = capabilities.supportsHrv; break;
                    case "bloodOxygen":   supported = capabilities.supportsBloodOxygen; break;
                    case "stress":        supported = capabilities.supportsPressure; break;
                    case "bloodSugar":    supported = capabilities.supportsBloodSugar; break;
                    case "temperature":   supported = capabilities.supportsTemperature; break;
                    default:              supported = false; break;
                }
            }
            if (!supported) {
                result.error("RING_UNSUPPORTED", EncoderBuilder.concat("当前翼戒不支持", type, ""), null);
                return;
            }
            if (this.measuring || this.activeJob != null) {
                result.error("RING_MEASURING", "翼戒正在测量", null);
                return;
            }
            if (this.activeSessionRequest != null || this.configVerifier != null || this.pairingRequest != null
                    || this.multiSportResult != null || this.sportRequest != null) {
                result.error("RING_BUSY", "翼戒正在执行其他健康操作", null);
                return;
            }
            if (this.historyKey != null) {
                result.error("RING_SYNC_BUSY", "上一次历史同步尚未完成持久化确认", null);
                return;
            }
            Long attempt = null;
            if (type.equals("activityToday") || type.equals("activity")) {
                Number number = (Number) call.getParameter("activityReadAttempt");
                if (number != null) {
                    long value = number.longValue();
                    if (value > 0L) {
                        attempt = value;
                    }
                }
            }
            this.historyAttempt = attempt;
            HistoryMode init = type.equals("sleep") || type.equals("sportReport") ? HistoryMode.GET_DEL_GET_DEL : HistoryMode.GET_GET_DEL;
            this.historyBuffer = new byte[0];
            this.historyKey = historyOpCode;
            this.historyType = type;
            this.historyState = new HistorySyncSession(init);
            this.historyRecords.clear();
            this.activityAckResult = result;
            this.scheduleReadTimeout(historyOpCode);
            sendCommand(this, historyOpCode, 16, new byte[0], null, null, null, null, 0, 248);
            Computations.checkRadix(16);
            String hexKey = Integer.toString(historyOpCode, 16);
            Log.i(TAG, "history read start, type=" + type + ", key=0x" + hexKey);
            return;
        }
        result.error("RING_NOT_READY", "", null);
    }

    /** 写入阈值配置，随后由 onPairingPacket 回读校验。 */
    public final void applyBloodOxygenReminder(
            BloodOxygenConfig config,
            MethodResult result,
            BooleanOffsetCallback completion) {
        this.pairingContext = config;
        this.pairingRequest = new Controller(config);
        this.pairingCallback = result;
        this.pendingCompletion = completion;
        this.scheduleTimeout();
        // Payload: enabled flag, then the threshold percent, as onPairingPacket reads them back.
        sendCommand(
                this, 634, 0, new byte[] {(byte) (config.enabled ? 1 : 0), (byte) config.thresholdPercent}, null,
                new CommandStepTask(this, 2), null, null, 0, 232);
    }

    public final void unbindDevice(MultiPurposeHolder call, MethodResult result) {
        if (this.pendingBatteryResult != null || this.unbindRequest != null || this.activeJob != null || this.measuring || this.historyKey != null) {
            result.error("RING_UNBIND_PENDING", "正在处理翼戒连接，请稍后重试", null);
            return;
        }
        String deviceId = DeviceIdentity.normalize((String) call.getParameter("deviceId"));
        String archiveOwner = (String) call.getParameter("archiveOwner");
        if (deviceId != null && this.isBoundTo(deviceId, archiveOwner)) {
            this.pendingBinding = null;
            BluetoothGatt g = this.gatt2;
            if (g != null && !ObjectsUtil.areEqual(g.getDevice().getAddress(), deviceId)) {
                result.error("RING_UNBIND_STALE", "当前连接的不是要解除的翼戒", null);
                return;
            }
            boolean sameConnectedDevice = g != null && this.connected && this.ready;
            boolean wasClosing = this.closing;
            if (sameConnectedDevice) {
                if (g == null) {
                    LocationMethodHandler.failArgument("Required value was null.");
                    return;
                }
            } else {
                BluetoothAdapter adapter = this.bluetoothAdapter;
                ScanSession activeScanCallback = this.activeScanCallback;
                boolean radioReady = ReminderScheduler.hasNearbyPermissions(this.context) && adapter != null && adapter.isEnabled() && !this.closed
                        && (activeScanCallback == null || finishScan(this, activeScanCallback, null, 6));
                if (!radioReady) {
                    this.prepareUnbind(archiveOwner, deviceId, result);
                    return;
                }
                this.resetConnectionState(true);
                this.closeGatt();
                BluetoothDevice device = adapter.getRemoteDevice(deviceId);
                BluetoothGatt candidate = this.connectGatt(device, false, false);
                if (candidate == null) {
                    this.prepareUnbind(archiveOwner, deviceId, result);
                    return;
                }
                this.bondRequested = false;
                this.device = candidate.getDevice();
                this.closing = false;
                this.gatt2 = candidate;
                g = candidate;
            }
            PendingBinding binding = new PendingBinding(deviceId, archiveOwner, g, this.connectStartTimestamp, result, !sameConnectedDevice, wasClosing);
            this.unbindRequest = binding;
            if (sameConnectedDevice) {
                this.continueUnbind(binding);
                return;
            }
            BindingTimeoutTask timeout = new BindingTimeoutTask(this, binding, 0);
            this.connectTimeout2 = timeout;
            this.handler.postDelayed(timeout, 12000L);
            return;
        }
        result.error("RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", null);
    }

    public final void continueUnbind(PendingBinding op) {
        if (!this.isPendingCurrent(op)) {
            failUnbind(this, "RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", null, 12);
            return;
        }
        op.waitingForConnection = false;
        Runnable prev = this.connectTimeout2;
        if (prev != null) {
            this.handler.removeCallbacks(prev);
        }
        this.connectTimeout2 = null;

        CapabilityTable capabilities = this.capabilities;
        if (capabilities != null && capabilities.supportsUnbind) {
            this.unbindInProgress = true;
            sendCommand(
                    this, 0x0304, 0, "0000".getBytes(Charsets2.charset),
                    null, new BindingSuccessCallback(this, op, 0), new ConditionCheck(this, op, 0),
                    new BindingTimeoutTask2(op, 0), 0, 136);
            Runnable timeout = new BindingTimeoutTask(this, op, 1);
            this.connectTimeout2 = timeout;
            this.handler.postDelayed(timeout, 5000L);
        } else {
            completeBinding(op);
        }
    }

    /** 阈值配置写入后的回读校验：先确认写入，再发 READ，回读结果须与写入配置一致。 */
    public final void onPairingPacket(Controller request, GattFrame response) {
        EnableTimeoutTask timer = this.heartbeatTask;
        if (timer != null) {
            this.handler.removeCallbacks(timer);
        }
        this.heartbeatTask = null;
        TransitionResult outcome;
        if (response.key != 634) {
            outcome = new TransitionResult(ResultAction.IGNORE, null);
        } else {
            if (response.protocol != 17) {
                outcome = new TransitionResult(ResultAction.FAIL, "");
            } else {
                boolean wasWriteSent = request.confirmed;
                int status = response.flag;
                if (!wasWriteSent) {
                    if (status != 0) {
                        outcome = new TransitionResult(ResultAction.FAIL, "");
                    } else {
                        request.confirmed = true;
                        outcome = new TransitionResult(ResultAction.SEND_READ, null);
                    }
                } else {
                    if (status != 16) {
                        outcome = new TransitionResult(ResultAction.FAIL, "READ 回读标志不一致");
                    } else {
                        byte[] payload = response.payload;
                        BloodOxygenConfig readBack = null;
                        if (payload.length >= 2) {
                            boolean arm = Byte.toUnsignedInt(payload[0]) > 0;
                            int thresholdRaw = Byte.toUnsignedInt(payload[1]);
                            if (90 <= thresholdRaw && thresholdRaw < 100) {
                                readBack = new BloodOxygenConfig(thresholdRaw, arm);
                            }
                        }
                        if (readBack == null) {
                            outcome = new TransitionResult(ResultAction.FAIL, "READ 回读载荷无效");
                        } else if (readBack.equals(request.expected)) {
                            outcome = new TransitionResult(ResultAction.COMPLETE, null);
                        } else {
                            outcome = new TransitionResult(ResultAction.FAIL, "READ 回读配置不一致");
                        }
                    }
                }
            }
        }
        switch (outcome.action) {
            case IGNORE:
                this.scheduleTimeout();
                return;
            case SEND_READ:
                this.scheduleTimeout();
                sendCommand(
                        this, 634, 16, new byte[0],
                        null, new CommandStepTask(this, 8), null, null, 0, 232);
                return;
            case COMPLETE: {
                MethodResult pendingResult = this.pairingCallback;
                BloodOxygenConfig applied = this.pairingContext;
                CompletionCallback completion = this.pendingCompletion;
                this.clearPairingRequest(false);
                if (pendingResult != null) {
                    KeyValue verified = new KeyValue("verified", Boolean.TRUE);
                    Map config;
                    if (applied != null) {
                        KeyValue[] configPairs = new KeyValue[2];
                        configPairs[0] = new KeyValue("enabled", applied.enabled);
                        configPairs[1] = new KeyValue("thresholdPercent", applied.thresholdPercent);
                        config = MapBuilder2.mapOf(configPairs);
                    } else {
                        config = Collections.emptyMap();
                    }
                    pendingResult.success(MapBuilder2.mapOf(verified, new KeyValue("config", config)));
                }
                if (completion != null) {
                    completion.invoke(Boolean.TRUE);
                }
                return;
            }
            case FAIL: {
                String message = outcome.message;
                failFeatureVerify(message != null ? message : "");
                return;
            }
            default:
                LocationMethodHandler.fail();
                return;
        }
    }

    public final void applyHeartRateReminder(
            HeartRateConfig config,
            MethodResult result,
            CompletionCallback completion) {
        this.batteryResult = config;
        this.configVerifier = new Controller(config);
        this.bindCallback = result;
        this.bindResult = completion;
        this.scheduleHeartRateTimeout();
        // 载荷：启用标志、低阈值、模式数（缺省 0xFF）
        byte recMode;
        if (config.enabled) recMode = 1; else recMode = 0;
        byte lowThreshold = (byte) (config.thresholdBpm);
        Integer modesCount = config.lowThresholdBpm;
        byte modesCount2;
        if (modesCount != null) modesCount2 = (byte) (modesCount.intValue()); else modesCount2 = (byte) (255);
        byte[] payload = new byte[]{
                recMode,
                lowThreshold,
                modesCount2 };
        sendCommand(
                this, 633, 0, payload, null, new CommandStepTask(this, 6), null, null, 0, 232);
    }

    /*
     * Verifies a heart-rate alert configuration written to the ring, and starts BLE scans for the
     * ring. onConfigVerifyPacket handles each GATT frame while a bind is pending. It cancels the bind
     * timeout, sorts the frame into one action, then rearms the timeout, sends a read request, reports
     * the verified config through bindCallback and bindResult, or fails the bind. startScan checks the
     * adapter, permission, busy state and location, then clears the device maps. It stores a
     * ScanSession in activeScanCallback and posts a 15-second timeout on the shared handler.
     */
    public final void onConfigVerifyPacket(Controller controller, GattFrame frame) {
        ResultAction action;
        String message;
        HeartRateConfig parsed;
        // Every frame cancels the pending timeout first. IGNORE and SEND_READ rearm it through
        // scheduleHeartRateTimeout, while COMPLETE and FAIL leave it cleared.
        EnableTimeoutTask task = this.bindTimeout;
        if (task != null) {
            this.handler.removeCallbacks(task);
        }
        this.bindTimeout = null;
        // Frames with any other opcode belong to another exchange, so they are ignored instead of
        // failing the bind.
        if (frame.key != 0x279) {
            action = ResultAction.IGNORE;
            message = null;
        } else if (frame.protocol != 0x11) {
            action = ResultAction.FAIL;
            message = "非 ACK 协议响应";
        } else {
            // First an UPDATE acknowledgement is expected, then the READ echo of the written config
            if (!controller.confirmed) {
                // controller.confirmed carries the phase from one frame to the next. A nonzero
                // status on the first acknowledgement fails the bind, and zero moves on to the
                // read phase.
                if (frame.flag != 0) {
                    action = ResultAction.FAIL;
                    message = "UPDATE 未获确认";
                } else {
                    controller.confirmed = true;
                    action = ResultAction.SEND_READ;
                    message = null;
                }
            } else if (frame.flag != 16) {
                action = ResultAction.FAIL;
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
                    action = ResultAction.FAIL;
                    message = "READ 回读载荷无效";
                } else {
                    // A well-formed echo that differs from controller.expected is still a failure.
                    if (parsed.equals(controller.expected)) {
                        action = ResultAction.COMPLETE;
                        message = null;
                    } else {
                        action = ResultAction.FAIL;
                        message = "READ 回读配置不一致";
                    }
                }
            }
        }
        switch (action) {
            case IGNORE:
                this.scheduleHeartRateTimeout();
                break;
            case SEND_READ:
                this.scheduleHeartRateTimeout();
                // 633 equals the 0x279 opcode checked above, and 16 is the status the read phase
                // then expects. The payload is empty.
                sendCommand(this, 633, 16, new byte[0], null, new CommandStepTask(this, 7), null, null, 0, 232);
                break;
            case COMPLETE: {
                HeartRateConfig verified;
                MethodResult callback = this.bindCallback;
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
                        config = MapBuilder2.mapOf(new KeyValue[]{new KeyValue("enabled", verified.enabled), new KeyValue("thresholdBpm", verified.thresholdBpm), new KeyValue("lowThresholdBpm", verified.lowThresholdBpm), new KeyValue("lowThresholdSupported", verified.lowThresholdBpm != null)});
                    } else {
                        config = Collections.emptyMap();
                    }
                    MethodResult cb2 = callback;
                    cb2.success(MapBuilder2.mapOf(new KeyValue[]{new KeyValue("verified", Boolean.TRUE), new KeyValue("config", config)}));
                }
                if (completion != null) {
                    completion.invoke(Boolean.TRUE);
                }
                break;
            }
            case FAIL: {
                String failMessage = message;
                // A generic verification failure message is used when no specific message was set.
                this.failReminderVerify(failMessage != null ? failMessage : "心率提醒配置验证失败");
                break;
            }
            default:
                LocationMethodHandler.fail();
                break;
        }
    }

    public final void startScan(MethodResult result) {
        BluetoothLeScanner scanner;
        BluetoothAdapter adapter = this.bluetoothAdapter;
        if (adapter == null) {
            result.error("RING_BLE_UNAVAILABLE", "蓝牙适配器不可用", null);
            return;
        }
        try {
            // 10 is BluetoothAdapter.STATE_OFF. Other states, including turning on, go on to the
            // scanner lookup.
            if (adapter.getState() == 10) {
                result.error("RING_BLE_OFF", "蓝牙未开启", null);
                return;
            }
            scanner = adapter.getBluetoothLeScanner();
        } catch (SecurityException exception) {
            result.error("RING_PERMISSION_DENIED", "未授予".concat(ReminderScheduler.getPermissionLabel()), null);
            return;
        }
        boolean started = false;
        if (scanner == null) {
            result.error("RING_SCAN_FAILED", "暂时无法开始扫描", null);
            return;
        }
        ScanSession activeScan = this.activeScanCallback;
        // An earlier scan must be stopped first. If finishScan returns false, the new scan is
        // refused as busy.
        if (activeScan != null && !finishScan(this, activeScan, null, 6)) {
            result.error("RING_SCAN_BUSY", "上一次翼戒扫描尚未结束", null);
            return;
        }
        // Before Android 12, BLE scan results require location services to be on
        if (Build.VERSION.SDK_INT < 31) {
            LocationManager manager = this.context.getSystemService(LocationManager.class);
            if (manager != null) {
                // From API 28 the combined isLocationEnabled check is used. Before that, either
                // the network or the gps provider must be enabled. If there is no LocationManager
                // the check is skipped.
                if (Build.VERSION.SDK_INT >= 28 ? !manager.isLocationEnabled()
                        : !manager.isProviderEnabled("network") && !manager.isProviderEnabled("gps")) {
                    result.error("RING_LOCATION_OFF", "请打开手机定位，再重新扫描翼戒", null);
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
            result.success(Boolean.TRUE);
        } else {
            this.stopScan2(callbackHolder, "蓝牙扫描失败，请检查系统蓝牙后重试", false);
            result.error("RING_SCAN_FAILED", "暂时无法开始扫描", null);
        }
    }

    /*
     * Bridges a ring reached over Bluetooth GATT to the calling side, which is answered through
     * pending MethodResult objects and an EventSink. The shown code covers three flows: the history
     * read/delete state machine driven by incoming RingPacket objects, the phases of a manual
     * measurement, and a chain that writes service reminder settings. All three keep their progress in
     * the public mutable fields, not in locals, so each incoming packet resumes where the last one
     * left off. Results are posted to handler as tasks. Each pending result is taken and nulled
     * before it is posted, so it is answered at most once.
     */
    /** Drives the history read/delete protocol for the key currently being synced. */
    public final void onHistoryPacket(GattFrame packet) {
        // Packet fields are read once up front. Without a historyKey and a historyState, the
        // method falls through every branch and neither changes state nor replies.
        byte[] data = packet.payload;
        int flag = packet.flag;
        int protocol = packet.protocol;
        SubtitleParserFactory parser = SubtitleParserFactory.MODE_10;
        Integer key = historyKey;
        if (key != null) {
            int keyValue = key;
            HistorySyncSession session = historyState;
            if (session != null) {
                // Each non-empty data packet for key 1285 is checked on its own before any stage
                // change, buffer append or timeout restart. A malformed chunk is therefore never
                // buffered and never followed by a delete; abortHistory ends the sync instead.
                if (keyValue == 1285 && protocol == 17 && flag == 16 && data.length != 0
                        && !PayloadValidator.isValidPayload(keyValue, data)) {
                    abortHistory("RING_HISTORY_CORRUPT",
                            "\u7761\u7720\u5386\u53f2\u5206\u7247\u4e0d\u5b8c\u6574\uff0c\u5df2\u505c\u6b62\u540c\u6b65\u4e14\u672a\u5220\u9664\u5f53\u524d\u5206\u7247");
                    return;
                }
                // Same up-front guard for key 1308: every non-empty data packet must parse as a
                // sport report, or the sync is aborted before anything is appended.
                if (keyValue == 1308 && protocol == 17 && flag == 16 && data.length != 0
                        && SportReportParser.parse(data) == null) {
                    abortHistory("RING_HISTORY_CORRUPT",
                            "\u8fd0\u52a8\u62a5\u544a\u5206\u7247\u683c\u5f0f\u65e0\u6548\uff0c\u5df2\u505c\u6b62\u540c\u6b65\u4e14\u672a\u5220\u9664\u5f53\u524d\u5206\u7247");
                    return;
                }
                Handler mainHandler = this.handler;
                // For every key except 1308, an empty data packet ends reading, so the whole
                // accumulated buffer must be well formed. If it is not, the read result is taken,
                // state is reset, and the result is posted as ResultTask kind 5. This check runs
                // before the stage is examined, so it applies in any stage.
                if (protocol == 17 && flag == 16 && data.length == 0 && keyValue != 1308) {
                    if (!PayloadValidator.isValidPayload(keyValue, historyBuffer)) {
                        MethodResult result = activityAckResult;
                        activityAckResult = null;
                        resetHistoryState();
                        mainHandler.post(new ResultTask(result, 5));
                        return;
                    }
                }
                // The timeout is restarted only for packets that passed the checks above; ignored
                // packets still restart it.
                scheduleReadTimeout(keyValue);
                HistoryStep step;
                // First the packet is turned into a HistoryStep (an action plus whether to append
                // the payload), updating session.stage as needed. The effects are applied only
                // after the switch. A protocol other than 17, or a flag other than 16 or 48,
                // always maps to IGNORE.
                if (protocol != 17) {
                    step = new HistoryStep(HistoryAction.IGNORE, false);
                } else if (flag != 16) {
                    if (flag != 48) {
                        step = new HistoryStep(HistoryAction.IGNORE, false);
                    } else {
                        // Delete acknowledgement
                        HistoryStage stage = (HistoryStage) session.stage;
                        // A delete acknowledgement in EXPECT_DELETE_THEN_READ moves to EXPECT_DATA
                        // and requests a read; in EXPECT_FINAL_DELETE it moves to COMPLETE. In
                        // every other stage it is ignored, so a repeated acknowledgement has no
                        // effect.
                        switch (stage) {
                            case EXPECT_DELETE_THEN_READ:
                                session.stage = HistoryStage.EXPECT_DATA;
                                step = new HistoryStep(HistoryAction.SEND_READ, false);
                                break;
                            case EXPECT_FINAL_DELETE:
                                session.stage = HistoryStage.COMPLETE;
                                step = new HistoryStep(HistoryAction.COMPLETE, false);
                                break;
                            case EXPECT_DATA:
                            case AWAIT_PERSISTENCE:
                            case AWAIT_CHUNK_PERSISTENCE:
                            case COMPLETE:
                                step = new HistoryStep(HistoryAction.IGNORE, false);
                                break;
                            default:
                                LocationMethodHandler.fail();
                                return;
                        }
                    }
                } else {
                    // Data packet; an empty payload marks the end of the data
                    int isEmpty;
                    if (data.length == 0) {
                        isEmpty = 1;
                    } else {
                        isEmpty = 0;
                    }
                    // Data that arrives outside EXPECT_DATA is ignored, for example a chunk that
                    // arrives while the previous one is still in AWAIT_CHUNK_PERSISTENCE.
                    if ((HistoryStage) session.stage != HistoryStage.EXPECT_DATA) {
                        step = new HistoryStep(HistoryAction.IGNORE, false);
                    } else {
                        HistoryMode mode = (HistoryMode) session.mode;
                        // GET_GET_DEL stays in EXPECT_DATA, appending each non-empty packet and
                        // sending another read. Example: packets of 10 and 6 bytes, then an empty
                        // one, give a 16-byte buffer and then AWAIT_PERSISTENCE. GET_DEL_GET_DEL
                        // appends one chunk and waits in AWAIT_CHUNK_PERSISTENCE; an empty packet
                        // moves it to EXPECT_FINAL_DELETE and sends a delete.
                        switch (mode) {
                            case GET_GET_DEL:
                                if (isEmpty == 0) {
                                    step = new HistoryStep(HistoryAction.SEND_READ, true);
                                    break;
                                }
                                session.stage = HistoryStage.AWAIT_PERSISTENCE;
                                step = new HistoryStep(HistoryAction.AWAIT_PERSISTENCE, false);
                                break;
                            case GET_DEL_GET_DEL:
                                if (isEmpty == 0) {
                                    session.stage = HistoryStage.AWAIT_CHUNK_PERSISTENCE;
                                    step = new HistoryStep(HistoryAction.AWAIT_CHUNK_PERSISTENCE, true);
                                    break;
                                }
                                session.stage = HistoryStage.EXPECT_FINAL_DELETE;
                                step = new HistoryStep(HistoryAction.SEND_DELETE, false);
                                break;
                            default:
                                LocationMethodHandler.fail();
                                return;
                        }
                    }
                }
                // Appending happens before the action runs. The chunked path therefore grows
                // historyBuffer as well as emitting each chunk by itself, and the sleep completion
                // branch reparses all chunks together.
                if (step.appendData) {
                    historyBuffer = ByteArrays.concat(historyBuffer, data);
                }
                ArrayList reportRecords = historyRecords;
                switch (step.action) {
                    case SEND_READ:
                        // A read is sent as flag 16 on the same key with an empty payload; the
                        // delete below uses flag 48.
                        sendCommand(this, keyValue, 16, new byte[0], null, null, null, null, 0, 248);
                        break;
                    case AWAIT_PERSISTENCE:
                        {
                            // historyKey is read again here; if it is null the branch posts
                            // nothing and breaks.
                            Integer currentKey = historyKey;
                            if (currentKey != null) {
                                int currentKeyValue = currentKey;
                                byte[] buffer = historyBuffer;
                                List records;
                                ArrayList mapped;
                                // The parser depends on the key: 1282 uses parseActivity (null
                                // means corrupt), 1285 uses parseSleep, 1306 uses
                                // parseTodayActivity, and any other key uses the generic
                                // parseRecords. Every branch ends with a list of maps in records.
                                if (currentKeyValue != 1282) {
                                    if (currentKeyValue != 1285) {
                                        if (currentKeyValue != 1306) {
                                            Iterable parsed = parser.parseMeasurements(currentKeyValue, buffer);
                                            mapped = new ArrayList<>(CollectionsUtil.sizeOrDefault(parsed));
                                            records = mapped;
                                            for (RingHistoryRecord record : (Iterable<RingHistoryRecord>) parsed) {
                                                mapped.add(record.toMap());
                                            }
                                        } else {
                                            CapabilityTable capabilities = this.capabilities;
                                            TodayActivity activity = parser.parseSummary(
                                                    capabilities != null ? capabilities.activityIntervalMinutes : 60, buffer);
                                            // A null result aborts only when bytes were received;
                                            // with an empty buffer the read simply yields no
                                            // records.
                                            if (activity == null && historyBuffer.length != 0) {
                                                abortHistory("RING_ACTIVITY_PARSE_FAILED",
                                                        "\u4eca\u65e5\u6d3b\u52a8\u65f6\u95f4\u95f4\u9694\u6216\u8bb0\u5f55\u65e0\u6cd5\u89e3\u6790\uff0c\u539f\u59cb\u6570\u636e\u672a\u5220\u9664");
                                                return;
                                            }
                                            if (activity != null) {
                                                Long startTs = activity.start.getTime();
                                                KeyValue ts = new KeyValue("ts", startTs);
                                                KeyValue interval = new KeyValue("intervalMinutes", activity.intervalMinutes);
                                                KeyValue steps = new KeyValue("steps", activity.steps);
                                                KeyValue calories = new KeyValue("calories", activity.calories);
                                                KeyValue distance = new KeyValue("distanceMeters", activity.distanceMeters);
                                                ArrayList items = activity.items;
                                                ArrayList itemMaps = new ArrayList<>(CollectionsUtil.sizeOrDefault(items));
                                                int size = items.size();
                                                int index = 0;
                                                while (index < size) {
                                                    Object item = items.get(index);
                                                    index++;
                                                    itemMaps.add(((ActivityRecord) item).toMap());
                                                }
                                                // Today's activity becomes a single map with six
                                                // entries: ts (the start's getTime value),
                                                // intervalMinutes, steps, calories, distanceMeters,
                                                // and items as a list of mapped ActivityRecord
                                                // entries.
                                                KeyValue[] pairs = new KeyValue[6];
                                                KeyValue itemsPair = new KeyValue("items", itemMaps);
                                                pairs[0] = ts;
                                                pairs[1] = interval;
                                                pairs[2] = steps;
                                                pairs[3] = calories;
                                                pairs[4] = distance;
                                                pairs[5] = itemsPair;
                                                records = ListsKt.singletonList(MapBuilder2.mapOf(pairs));
                                            } else {
                                                records = DefaultConfig.INSTANCE;
                                            }
                                        }
                                    } else {
                                        Iterable parsed = parser.parseStates(buffer);
                                        mapped = new ArrayList<>(CollectionsUtil.sizeOrDefault(parsed));
                                        records = mapped;
                                        for (RingHistoryRecord record : (Iterable<RingHistoryRecord>) parsed) {
                                            mapped.add(record.toMap());
                                        }
                                    }
                                } else {
                                    ArrayList activityRecords = parser.parseRecords(buffer);
                                    if (activityRecords == null) {
                                        abortHistory("RING_HISTORY_CORRUPT",
                                                "\u6d3b\u52a8\u5386\u53f2\u5b58\u5728\u65e0\u6548\u8bb0\u5f55\uff0c\u539f\u59cb\u6570\u636e\u672a\u5220\u9664");
                                        return;
                                    }
                                    mapped = new ArrayList<>(CollectionsUtil.sizeOrDefault(activityRecords));
                                    records = mapped;
                                    int size = activityRecords.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object item = activityRecords.get(index);
                                        index++;
                                        mapped.add(((ActivityRecord) item).toMap());
                                    }
                                }
                                // The read result is detached here so that it is answered exactly
                                // once, whichever branch follows.
                                MethodResult result = activityAckResult;
                                activityAckResult = null;
                                // With records, only the buffer and the timeout are cleared.
                                // historyKey and the session, still in AWAIT_PERSISTENCE, are
                                // kept, and the records are posted as HistoryResultTask kind 1.
                                // With no records, the whole state is reset and kind 0 is posted.
                                if (records.size() > 0) {
                                    Computations.checkRadix(16);
                                    String hexKey = Integer.toString(currentKeyValue, 16);
                                    Log.i("RingBridge",
                                            "history read complete, awaiting persistence, key=0x" + hexKey + ", records="
                                            + records.size());
                                    historyBuffer = new byte[0];
                                    Runnable timeout = historyAckTimeout;
                                    if (timeout != null) {
                                        mainHandler.removeCallbacks(timeout);
                                    }
                                    historyAckTimeout = null;
                                    if (result != null) {
                                        mainHandler.post(new HistoryResultTask(result, records, 1));
                                        return;
                                    }
                                    break;
                                }
                                Computations.checkRadix(16);
                                String hexKey = Integer.toString(currentKeyValue, 16);
                                Log.i("RingBridge", "history read complete with no records, key=0x".concat(hexKey));
                                resetHistoryState();
                                if (result != null) {
                                    mainHandler.post(new HistoryResultTask(result, records, 0));
                                    return;
                                }
                            }
                            break;
                        }
                    case AWAIT_CHUNK_PERSISTENCE:
                        {
                            // In chunked mode only this packet's data is parsed, not the buffer. A
                            // sleep chunk without any valid record aborts. Otherwise it gets the
                            // next id (a counter of 4 gives id 5) and is emitted as a historyChunk
                            // event with its records.
                            if (ObjectsUtil.equal(historyType, "sleep")) {
                                List sleepRecords = parser.parseStates(data);
                                if (sleepRecords.isEmpty()) {
                                    abortHistory("RING_HISTORY_CORRUPT",
                                            "\u7761\u7720\u5386\u53f2\u5206\u7247\u6ca1\u6709\u5408\u6cd5\u8bb0\u5f55\uff0c\u5df2\u505c\u6b62\u540c\u6b65\u4e14\u672a\u5220\u9664");
                                    return;
                                }
                                long chunkId = chunkCounter + 1L;
                                chunkCounter = chunkId;
                                historyChunkId = chunkId;
                                KeyValue event = new KeyValue("event", "historyChunk");
                                KeyValue type = new KeyValue("type", "sleep");
                                Long boxedChunkId = chunkId;
                                KeyValue chunk = new KeyValue("chunkId", boxedChunkId);
                                ArrayList mapped = new ArrayList<>(CollectionsUtil.sizeOrDefault(sleepRecords));
                                Iterator iterator = sleepRecords.iterator();
                                while (iterator.hasNext()) {
                                    mapped.add(((RingHistoryRecord) iterator.next()).toMap());
                                }
                                emitEvent(this, MapBuilder2.mapOf(event, type, chunk, new KeyValue("records", mapped)));
                                return;
                            }
                            // Only sleep and sportReport support chunked sync; any other
                            // historyType stops the flow without sending a delete.
                            if (!ObjectsUtil.equal(historyType, "sportReport")) {
                                abortHistory("RING_HISTORY_STATE_INVALID",
                                        "\u672a\u77e5\u5206\u7247\u5386\u53f2\u7c7b\u578b\uff0c\u8bbe\u5907\u6570\u636e\u672a\u5220\u9664");
                                return;
                            }
                            // The data already passed the same parse at the key 1308 guard. It is
                            // parsed again here so the packet can be mapped for the current
                            // historyType.
                            SportReportPacket report = SportReportParser.parse(data);
                            if (report == null) {
                                abortHistory("RING_HISTORY_CORRUPT",
                                        "\u8fd0\u52a8\u62a5\u544a\u5206\u7247\u6ca1\u6709\u5408\u6cd5\u8bb0\u5f55\uff0c\u5df2\u505c\u6b62\u540c\u6b65\u4e14\u672a\u5220\u9664");
                                return;
                            }
                            Map map;
                            // A summary becomes a 22-entry map. sportType is looked up in
                            // RingSportType.LABELS; an unlisted code falls back to
                            // EncodingErrors.fallbackName(code, "sportMode"), and a missing mode gives
                            // "unknown". A HeartRatePacket becomes a two-entry map of packetType
                            // and values.
                            if (report instanceof SportSummaryPacket) {
                                SportSummary summary = ((SportSummaryPacket) report).summary;
                                KeyValue packetType = new KeyValue("packetType", "summary");
                                Long startTs = summary.startTime.getTime();
                                KeyValue start = new KeyValue("startTs", startTs);
                                Long endTs = summary.endTime.getTime();
                                KeyValue end = new KeyValue("endTs", endTs);
                                KeyValue exerciseSeconds = new KeyValue("exerciseSeconds", summary.exerciseSeconds);
                                KeyValue height = new KeyValue("height", summary.height);
                                KeyValue pressure = new KeyValue("barometricPressure", summary.barometricPressure);
                                KeyValue cadence = new KeyValue("cadence", summary.cadence);
                                RingSportType sportMode = summary.sportMode;
                                String sportType;
                                if (sportMode != null) {
                                    int modeCode = sportMode.wireValue;
                                    sportType = (String) RingSportType.LABELS.get(modeCode);
                                    if (sportType == null) {
                                        sportType = EncodingErrors.fallbackName(modeCode, "sportMode");
                                    }
                                } else {
                                    sportType = "unknown";
                                }
                                KeyValue[] pairs = new KeyValue[22];
                                pairs[0] = packetType;
                                pairs[1] = start;
                                pairs[2] = end;
                                pairs[3] = exerciseSeconds;
                                pairs[4] = height;
                                pairs[5] = pressure;
                                pairs[6] = cadence;
                                pairs[7] = new KeyValue("sportType", sportType);
                                pairs[8] = new KeyValue("rawSportType", summary.rawSportType);
                                pairs[9] = new KeyValue("steps", summary.steps);
                                pairs[10] = new KeyValue("distanceMeters", summary.distanceMeters);
                                pairs[11] = new KeyValue("caloriesTenthsKcal", summary.caloriesTenthsKcal);
                                pairs[12] = new KeyValue("speed", summary.speed);
                                pairs[13] = new KeyValue("pace", summary.pace);
                                pairs[14] = new KeyValue("averageHeartRate", summary.averageHeartRate);
                                pairs[15] = new KeyValue("maxHeartRate", summary.maxHeartRate);
                                pairs[16] = new KeyValue("minHeartRate", summary.minHeartRate);
                                pairs[17] = new KeyValue("viewType", summary.viewType);
                                pairs[18] = new KeyValue("maxCadence", summary.maxCadence);
                                pairs[19] = new KeyValue("minCadence", summary.minCadence);
                                pairs[20] = new KeyValue("maxPace", summary.maxPace);
                                pairs[21] = new KeyValue("minPace", summary.minPace);
                                map = MapBuilder2.mapOf(pairs);
                            } else {
                                if (!(report instanceof HeartRatePacket)) {
                                    LocationMethodHandler.fail();
                                    return;
                                }
                                KeyValue[] pairs = new KeyValue[2];
                                pairs[0] = new KeyValue("packetType", "heartRates");
                                ArrayList values = ((HeartRatePacket) report).values;
                                pairs[1] = new KeyValue("values", values);
                                map = MapBuilder2.mapOf(pairs);
                            }
                            // The map is kept for the final result and is also emitted alone as a
                            // one-record chunk with the next chunk id.
                            reportRecords.add(map);
                            KeyValue[] pairs = new KeyValue[4];
                            long chunkId = chunkCounter + 1L;
                            chunkCounter = chunkId;
                            historyChunkId = chunkId;
                            pairs[0] = new KeyValue("event", "historyChunk");
                            pairs[1] = new KeyValue("type", "sportReport");
                            Long boxedChunkId = chunkId;
                            pairs[2] = new KeyValue("chunkId", boxedChunkId);
                            List chunkRecords = ListsKt.singletonList(map);
                            pairs[3] = new KeyValue("records", chunkRecords);
                            emitEvent(this, MapBuilder2.mapOf(pairs));
                            return;
                        }
                    case SEND_DELETE:
                        // A delete is requested on the current key, flag 48, empty payload. Its
                        // acknowledgement then moves EXPECT_FINAL_DELETE to COMPLETE.
                        sendCommand(this, keyValue, 48, new byte[0], null, null, null, null, 0, 248);
                        return;
                    case COMPLETE:
                        {
                            Integer currentKey = historyKey;
                            if (currentKey != null) {
                                int currentKeyValue = currentKey;
                                // Completion of a chunked read needs a sleep or sportReport type
                                // and a pending read result. Sleep reparses the whole accumulated
                                // buffer; sportReport uses the collected report maps. Both are
                                // read before resetHistoryState runs and are posted as
                                // HistoryResultTask kind 2.
                                if (CollectionUtil.contains(ByteUtils2.setOf(new String[]{"sleep", "sportReport"}), historyType)
                                        && activityAckResult != null) {
                                    List records;
                                    if (ObjectsUtil.equal(historyType, "sleep")) {
                                        Iterable parsed = parser.parseStates(historyBuffer);
                                        ArrayList mapped = new ArrayList<>(CollectionsUtil.sizeOrDefault(parsed));
                                        records = mapped;
                                        for (RingHistoryRecord record : (Iterable<RingHistoryRecord>) parsed) {
                                            mapped.add(record.toMap());
                                        }
                                    } else {
                                        records = CollectionUtil.toList(reportRecords);
                                    }
                                    MethodResult result = activityAckResult;
                                    activityAckResult = null;
                                    Log.i("RingBridge", "sleep history chunk sync complete, records=" + records.size());
                                    resetHistoryState();
                                    if (result != null) {
                                        mainHandler.post(new HistoryResultTask(result, records, 2));
                                        return;
                                    }
                                    break;
                                }
                                // Every other completion is treated as an acknowledged delete:
                                // historyAckResult is answered with ResultTask kind 6 after a
                                // reset.
                                MethodResult result = historyAckResult;
                                historyAckResult = null;
                                Computations.checkRadix(16);
                                String hexKey = Integer.toString(currentKeyValue, 16);
                                Log.i("RingBridge", "history delete acknowledged, key=0x".concat(hexKey));
                                resetHistoryState();
                                if (result != null) {
                                    mainHandler.post(new ResultTask(result, 6));
                                    return;
                                }
                            }
                            break;
                        }
                    case IGNORE:
                        {
                            // Ignored packets only log the key in hex and the flag. No state
                            // changes, although the timeout was already restarted above.
                            Computations.checkRadix(16);
                            String hexKey = Integer.toString(keyValue, 16);
                            Log.w("RingBridge", "ignored unexpected history packet key=0x" + hexKey + " flag=" + flag);
                            return;
                        }
                    default:
                        LocationMethodHandler.fail();
                        return;
                }
            }
        }
    }

    /**
     * Writes the second service reminder once the ring is ready, meaning capabilities are known,
     * it is connected and a write characteristic exists. status is carried through to
     * onReminderAck, directly when the ring lacks support or is not ready, otherwise
     * via SecondaryReminderCallback after the write.
     */
    public final void applySecondaryReminder(HealthAlertConfig config, int status) {
        CapabilityTable capabilities = this.capabilities;
        if (capabilities != null && connected && writeCharacteristic != null) {
            if (!capabilities.supportsSpo2Reminder) {
                onReminderAck(status);
                return;
            }
            boolean enabled = config.lowBloodOxygenAlert;
            int value = config.lowBloodOxygenThresholdPercent;
            applyBloodOxygenReminder(new BloodOxygenConfig(value, enabled), null, new BooleanOffsetCallback(this, status));
            return;
        }
        Log.e("RingBridge",
                "\u670d\u52a1\u63d0\u9192\u914d\u7f6e\u6295\u5f71\u5931\u8d25\uff1a\u7ffc\u6212\u5df2\u4e0d\u518d\u5c31\u7eea");
        onReminderAck(status);
    }

    /** Advances a manual measurement's phase from a control packet of the ring. */
    public final void onManualMeasurementPacket(ActiveJob measurement, GattFrame packet) {
        // The phase and busyReason are read once. The log line and the start-result check below
        // use these values from before any update made in this call.
        MeasurementPhase phase = measurement.phase;
        String busyReason = measurement.busyReason;
        int protocol = packet.protocol;
        byte[] data = packet.payload;
        MeasurementAction action;
        // Only packets with key 1545 and flag 0 can advance a measurement; all others end as
        // IGNORE but are still logged.
        if (packet.key == 1545 && packet.flag == 0) {
            MeasurementPhase finished = MeasurementPhase.FINISHED;
            // A finished measurement ignores everything. A busy measurement ignores packets until
            // busyAcknowledged is set.
            if (phase != finished && (busyReason == null || measurement.busyAcknowledged)) {
                int isAck;
                // An ack is protocol 17. A result needs at least 3 bytes on protocol 17 or 1. For
                // example, protocol 17 with 0 bytes is an empty ack, protocol 1 with 5 bytes is a
                // result, and protocol 17 with 2 bytes or protocol 1 with 2 bytes is ignored.
                if (protocol == 17) {
                    isAck = 1;
                } else {
                    isAck = 0;
                }
                int hasResult;
                if (data.length >= 3 && (isAck != 0 || protocol == 1)) {
                    hasResult = 1;
                } else {
                    hasResult = 0;
                }
                // Only results and empty acks pass this filter; everything else is ignored.
                if (hasResult == 0 && (isAck == 0 || data.length != 0)) {
                    action = MeasurementAction.IGNORE;
                } else {
                    String outcome = "completed";
                    switch (phase) {
                        case STARTING:
                            {
                                // In STARTING a busy measurement ignores result acks. Any other
                                // accepted packet moves to MEASURING. An empty ack with no stored
                                // outcome reports STARTED; otherwise a stop is requested with the
                                // stored outcome, or "rejected" when busy, or "completed".
                                if (busyReason != null && hasResult != 0 && isAck != 0) {
                                    action = MeasurementAction.IGNORE;
                                    break;
                                }
                                measurement.phase = MeasurementPhase.MEASURING;
                                // handleMeasurement keeps samples from this second on.
                                measurement.startedAt = System.currentTimeMillis() / 1000L * 1000L;
                                if (hasResult == 0 && measurement.outcome == null) {
                                    action = MeasurementAction.STARTED;
                                    break;
                                }
                                String previousOutcome = measurement.outcome;
                                if (previousOutcome == null) {
                                    if (busyReason != null) {
                                        outcome = "rejected";
                                    }
                                } else {
                                    outcome = previousOutcome;
                                }
                                action = measurement.requestStop(outcome);
                                break;
                            }
                        // While measuring, only a result packet requests a stop, with outcome
                        // "completed".
                        case MEASURING:
                            if (hasResult != 0) {
                                action = measurement.requestStop("completed");
                                break;
                            }
                            action = MeasurementAction.IGNORE;
                            break;
                        // While stopping, an empty packet, such as the ack of the stop control,
                        // finishes the measurement; data packets are ignored.
                        case STOPPING:
                            if (data.length == 0) {
                                measurement.phase = finished;
                                action = MeasurementAction.FINISH;
                                break;
                            }
                            action = MeasurementAction.IGNORE;
                            break;
                        case FINISHED:
                            action = MeasurementAction.IGNORE;
                            break;
                        default:
                            LocationMethodHandler.fail();
                            return;
                    }
                }
            } else {
                action = MeasurementAction.IGNORE;
            }
        } else {
            action = MeasurementAction.IGNORE;
        }
        // Every packet is logged with the phase it arrived in, the chosen action, the protocol and
        // the payload size.
        String metric = measurement.type.key();
        int length = data.length;
        Log.d("RingBridge",
                "manual_measurement_control metric=" + metric + " phase=" + phase + " action=" + action + " protocol=" + protocol
                + " bytes=" + length);
        // The pending start reply is answered true on the first non-ignored action. The only
        // exception is a busy measurement whose outcome is "rejected", which leaves the reply
        // pending.
        if (action != MeasurementAction.IGNORE && measurementStartResult != null
                && (busyReason == null || !ObjectsUtil.equal(measurement.outcome, "rejected"))) {
            MethodResult result = measurementStartResult;
            if (result != null) {
                result.success(Boolean.TRUE);
            }
            measurementStartResult = null;
        }
        // STARTED arms a 360000 ms (6 minute) timeout. SEND_STOP arms 8000 ms and sends the stop
        // control. FINISH passes the stored outcome to finishMeasurement, or "failed" when none
        // was set.
        switch (action) {
            case STARTED:
                reportManualState(measurement, "measuring");
                scheduleMeasureTimeout(measurement, 360000L);
                return;
            case SEND_STOP:
                reportManualState(measurement, "stopping");
                scheduleMeasureTimeout(measurement, 8000L);
                startMeasureCommand(measurement, false);
                return;
            case FINISH:
                {
                    String outcome = measurement.outcome;
                    finishMeasurement(measurement, outcome == null ? "failed" : outcome);
                    return;
                }
            case IGNORE:
                return;
            default:
                LocationMethodHandler.fail();
                return;
        }
    }

    /**
     * Starts the service reminder chain when the ring is ready. If the first reminder is
     * supported, it is written with a PrimaryReminderCallback holding the config and 1. If not,
     * the chain goes straight to applySecondaryReminder with status 0. A ring that is not ready
     * logs an error and completes with 0.
     */
    public final void applyServiceReminders(HealthAlertConfig config) {
        CapabilityTable capabilities = this.capabilities;
        if (capabilities != null && connected && writeCharacteristic != null) {
            if (capabilities.supportsHrReminder) {
                boolean enabled = config.highHeartRateAlert;
                int value = config.highHeartRateThresholdBpm;
                applyHeartRateReminder(new HeartRateConfig(value, null, enabled), null, new PrimaryReminderCallback(this, config, 1));
                return;
            }
            applySecondaryReminder(config, 0);
            return;
        }
        Log.e("RingBridge",
                "\u670d\u52a1\u63d0\u9192\u914d\u7f6e\u6295\u5f71\u5931\u8d25\uff1a\u7ffc\u6212\u5df2\u4e0d\u518d\u5c31\u7eea");
        onReminderAck(0);
    }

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
    /**
     * Each flow follows the same pattern: a state field, a result or listener field and a timeout
     * Runnable. A handler removes its timer before acting on a reply, and every clear method nulls all
     * three together.
     */
    // Each monitor type is written with UPDATE, then confirmed with a READ before the next one is sent.
    public final void onSessionPacket(CursorList updateSession, GattFrame frame) {
        // The reply ends the wait, so the timer is dropped here; every path that keeps the session
        // alive re-arms it below.
        EnableTimeoutTask ackTimeout = this.monitorAckTimeout;
        if (ackTimeout != null) {
            handler.removeCallbacks(ackTimeout);
        }
        this.monitorAckTimeout = null;
        // Captured before any index change, so the metric added to enabledMetricTypes is the one
        // just verified, not the next one.
        MetricItem metric = (MetricItem) updateSession.current().key;
        KeyValue current = updateSession.current();
        MetricItem expectedType = (MetricItem) current.key;
        RingMonitoringConfig expectedConfig = (RingMonitoringConfig) current.value;
        TransitionResult result;
        // A frame for another subsystem id is ignored rather than failed, so it cannot abort the
        // current metric.
        if (frame.key != expectedType.code()) {
            // 异步帧：可能是旧会话、其它 type 的迟包或广播，不影响当前会话
            result = new TransitionResult(ResultAction.IGNORE, null, null, 6);
        } else if (frame.protocol != 17) {
            // 设备应答帧：格式不对即明确 FAIL
            result = new TransitionResult(ResultAction.FAIL, null, "非 ACK 协议响应", 2);
        } else {
            // selected is false while the UPDATE acknowledgement is awaited and true while the
            // READ reply is awaited; it is the only per-metric step marker.
            boolean selected = updateSession.done;
            int status = frame.flag;
            if (!selected) {
                if (status != 0) {
                    result = new TransitionResult(
                            ResultAction.FAIL,
                            null,
                            "UPDATE 未获确认",
                            2);
                } else {
                    // Status 0 confirms the write, so the same metric moves to its READ step.
                    updateSession.done = true;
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
                    updateSession.done = false;
                    result = new TransitionResult(
                            ResultAction.SEND_NEXT_UPDATE,
                            (MetricItem) updateSession.current().key,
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
                scheduleAckTimeout();
                return;
            case 1: {
                MetricItem next = (MetricItem) updateSession.current().key;
                scheduleAckTimeout();
                sendCommand(this, next.code(), 16, new byte[0], null, new MonitorAction(9, this, next), null, null,
                        0, 232);
                return;
            }
            case 2:
                enabledMetricTypes.add(metric);
                sendMonitorUpdate(updateSession.current());
                return;
            case 3:
                enabledMetricTypes.add(metric);
                verifyMonitoring();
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
                LocationMethodHandler.fail();
                return;
        }
    }

    /**
     * Returns true only when nothing blocks a connect: no unbind running, not closing, closed or
     * connected, target address not released, subscribed when requireFocus is set, permissions
     * held and adapter enabled.
     */
    public final boolean shouldAttemptConnect(boolean requireFocus) {
        if (unbindRequest == null && !closing && !connected && !closed) {
            BluetoothDevice target = device;
            String targetAddress = target != null ? target.getAddress() : null;
            Set released = getReleasedDevices();
            if (!CollectionUtil.contains(released, DeviceIdentity.normalize(targetAddress))
                    && (!requireFocus || subscribed)) {
                // Reached only after the other checks pass, so the permission prompt fires only
                // when a connect would otherwise go ahead.
                if (!ReminderScheduler.hasNearbyPermissions(context)) {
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
        int status = frame.flag;
        byte[] payload = frame.payload;
        int type = frame.protocol;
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
                                LocationMethodHandler.fail();
                                return;
                        }
                        sportState.operation = SportOperation.UPDATE_ACK;
                        scheduleMultiSportTimeout();
                        // The write carries two bytes, sport type and phase id, each cast to byte
                        // so only the low eight bits are sent.
                        byte[] request = new byte[]{(byte) sportType, (byte) phase.getId()};
                        sendCommand(this, 1540, 0, request, null, new CommandStepTask(this, 9), null, null, 0, 232);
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
                    sendCommand(this, 1540, 16, new byte[0], null, new CommandStepTask(this, 5), null, null, 0, 232);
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
                    LocationMethodHandler.fail();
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
        if (!connected && connectCallback == null && unbindRequest == null && !isSessionActive()) {
            cancelReconnect(false);
            connecting = false;
            // Clearing device leaves any later reconnect with no target.
            device = null;
            BluetoothGatt running = gatt2;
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

    public final boolean hasNotificationPermission() {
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
        Runnable timeout = reconnectTask;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        reconnectTask = null;
        reconnectScheduled = false;
        ReconnectState backoff = reconnectState;
        // A full reset zeroes the attempt count so the next backoff starts from its first delay;
        // otherwise only the scheduled flag drops and the count keeps growing.
        if (resetBackoff) {
            backoff.attempts = 0;
            backoff.scheduled = false;
            connecting = false;
            return;
        }
        backoff.scheduled = false;
    }

    public final void clearPairingRequest(boolean notify) {
        // The listener is captured before the fields are nulled so it can still be told FALSE
        // after the state is cleared; the feature callback is not notified here.
        CompletionCallback listener = this.pendingCompletion;
        EnableTimeoutTask timeout = this.heartbeatTask;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        this.heartbeatTask = null;
        pairingRequest = null;
        pairingContext = null;
        pairingCallback = null;
        this.pendingCompletion = null;
        if (notify && listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }

    public final void handleDisconnect(String reason) {
        // Upgrade and measurement are finished before the generation bump and the flag resets.
        PendingCommand upgrade = this.activeMeasure;
        if (upgrade != null) {
            completeDisconnect(upgrade, false);
        }
        lastSeenMap.clear();
        bindingPending = false;
        ActiveJob measureJob = this.activeJob;
        if (measureJob != null) {
            finishMeasurement(measureJob, "disconnected");
        }
        // Any GattSession captured before this point now fails the generation check in
        // isRequestValid.
        connectStartTimestamp += 1L;
        batteryLevel = null;
        ReconnectTask frameTask = activeOperationState;
        if (frameTask != null) {
            handler.removeCallbacks(frameTask);
        }
        activeOperationState = null;
        HandshakeState state = handshakeState;
        state.started = false;
        state.result = null;
        connected = false;
        ready = false;
        passwordAnswerAwaited = false;
        EnableTimeoutTask authTimer = this.disconnectTimeout2;
        if (authTimer != null) {
            handler.removeCallbacks(authTimer);
        }
        this.disconnectTimeout2 = null;
        unbindInProgress = false;
        ReconnectTask configTimer = configTimeoutTask;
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
        MethodResult monitor = monitorCallback;
        if (monitor != null) {
            // Each pending callback gets RING_DISCONNECTED before its clear method runs, because
            // the clear nulls the callback and only tells the listener FALSE.
            monitor.error("RING_DISCONNECTED", reason, null);
        }
        resetMonitorSetup(true);
        MethodResult bind = this.bindCallback;
        if (bind != null) {
            bind.error("RING_DISCONNECTED", reason, null);
        }
        clearPendingBind(true);
        MethodResult feature = this.pairingCallback;
        if (feature != null) {
            feature.error("RING_DISCONNECTED", reason, null);
        }
        clearPairingRequest(true);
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
        this.scheduler.buffer = new byte[0];
        // Runs last, after every field reflects the disconnected state.
        onDisconnected(reason);
    }

    public final void closeGatt() {
        resetConnection(this, false, null, 6);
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
                    && ReminderScheduler.hasNearbyPermissions(context) && hasNotificationPermission()
                    && session.generation == connectStartTimestamp
                    && session.record == activeSession && session.record.gatt == gatt2
                    && ObjectsUtil.equal(session.record.archiveId, archiveId) && ObjectsUtil.equal(alertArchiveId, archiveId)
                    && StringUtil2.equalsOptionalCase(session.record.gatt.getDevice().getAddress(), address, true)) {
                // The stored bound device must also match the address, so a request made before an
                // unbind or rebind is rejected.
                DeviceIdentity bound = loadBoundDevice();
                if (bound != null && bound.address.equalsIgnoreCase(address)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final DeviceIdentity loadBoundDevice() {
        SharedPreferences prefs = this.preferences;
        String storedId = prefs.getString("device_id", null);
        String storedName = prefs.getString("device_name", null);
        // A stored id that does not normalize to an address means no bound device, even when a
        // name is stored.
        String address = DeviceIdentity.normalize(storedId);
        DeviceIdentity bound;
        if (address == null) {
            bound = null;
        } else {
            // The name is trimmed, and an absent name becomes an empty string, never null.
            String name = storedName != null ? StringUtil.trim(storedName).toString() : null;
            bound = new DeviceIdentity(address, name == null ? "" : name);
        }
        if (bound != null) {
            // A bound address in the released set is treated as unbound.
            if (!CollectionUtil.contains(getReleasedDevices(), DeviceIdentity.normalize(bound.address))) {
                return bound;
            }
        }
        return null;
    }

    public final void clearPendingBind(boolean notify) {
        CompletionCallback listener = this.bindResult;
        EnableTimeoutTask timeout = this.bindTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        this.bindTimeout = null;
        configVerifier = null;
        batteryResult = null;
        bindCallback = null;
        this.bindResult = null;
        // Same order as clearPairingRequest: fields cleared first, then the captured listener told
        // FALSE.
        if (notify && listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }

    public final void prepareUnbind(String archiveId, String address, MethodResult result) {
        // A stale archive or address fails at once, and no ticket is created.
        if (!isBoundTo(address, archiveId)) {
            result.error("RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", null);
            return;
        }
        // A fresh random token replaces any earlier ticket, so only the most recent prepare can be
        // matched later.
        String localToken = UUID.randomUUID().toString();
        localUnbindTicket = new LocalUnbindTicket(archiveId, address, localToken);
        result.success(MapBuilder2.mapOf(
                new KeyValue("outcome", "notReady"),
                new KeyValue("localToken", localToken)
        ));
    }

    public final void resetHistoryState() {
        historyBuffer = new byte[0];
        historyKey = null;
        historyType = null;
        historyAttempt = null;
        HistorySyncSession receiver = historyState;
        if (receiver != null) {
            // The receiver is reset before the reference is dropped, so any code still holding it
            // sees the data-expecting state.
            receiver.stage = HistoryStage.EXPECT_DATA;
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

    public final BluetoothGatt connectGatt(BluetoothDevice target, boolean autoConnect, boolean fromServiceRestore) {
        // Returns null without trying when the bridge is closed or nearby permissions are missing.
        if (!closed && ReminderScheduler.hasNearbyPermissions(context)) {
            String archiveId = alertArchiveId;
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
            gatt = autoConnect ? newGatt : null;
            // activeSession is replaced on every call and stays null when the submit failed or no
            // archive is active, which later makes isRequestValid fail.
            activeSession = newGatt != null && archiveId != null ? new DeviceRecord(newGatt, archiveId) : null;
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
            handler.post(new DispatchRunnable(this, event, submit, 15));
            return newGatt;
        }
        return null;
    }

    public final void resetMonitorSetup(boolean notify) {
        CompletionCallback listener = completionCallback;
        EnableTimeoutTask timeout = this.monitorAckTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        this.monitorAckTimeout = null;
        activeSessionRequest = null;
        // Entries become the shared empty list rather than null.
        monitorEntries = DefaultConfig.EMPTY;
        enabledMetricTypes.clear();
        monitorResults.clear();
        monitorCallback = null;
        completionCallback = null;
        if (notify && listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }

    public final boolean startBatteryMonitor(String archiveId, String address, MeasurementType upgradePackage) {
        GuardianMeasurement current = this.bindingRecord;
        // Accepted only when no upgrade is running and either nothing is pending or the pending
        // entry is for the same archive and address and has no package yet.
        if (this.activeMeasure == null && (current == null || ObjectsUtil.equal(current.deviceId, archiveId)
                && ObjectsUtil.equal(current.windowId, address) && !current.stopRequired)) {
            Map battery = batteryInfo(
                    context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED")));
            int level = (Integer) battery.get("level");
            // Refused only while discharging at 10% or below.
            if (level < 0 || level >= 11 || !ObjectsUtil.equal(battery.get("charging"), Boolean.FALSE)) {
                GuardianMeasurement next;
                // With no package, the existing entry is kept, or a package-less placeholder is
                // created for this archive and address.
                if (upgradePackage == null) {
                    if (current == null) {
                        next = new GuardianMeasurement(archiveId, address, null, false);
                    } else {
                        next = current;
                    }
                } else {
                    next = new GuardianMeasurement(archiveId, address, upgradePackage, true);
                }
                // Storage is written only when the entry changed; a failed save returns false
                // before any field is updated.
                if (!next.equals(current)) {
                    if (!next.save(alertPrefs)) {
                        return false;
                    }
                }
                this.bindingRecord = next;
                this.activeSessionId = address;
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

    // Members the pieces call under these names and that none of them held.

    /**
     * Resets the link state without closing the GATT: pending callbacks fail as after a
     * disconnect and the connection generation moves on. With clearContext the alert session
     * references are dropped as well.
     */
    public final void resetConnectionState(boolean clearContext) {
        if (clearContext) {
            listener = null;
            ackHandler = null;
            activeSession = null;
        }
        handleDisconnect("\u7ffc\u6212\u8fde\u63a5\u5df2\u91cd\u7f6e");
    }

    public final void resetConnectionState() {
        resetConnectionState(false);
    }

    /**
     * A guardian run may only use the session that reserveGuardianMeasurement recorded: the id
     * must pass sanitizeId and equal activeSessionId, otherwise null.
     */
    public final String resolveGuardianSessionId(String value) {
        String id = sanitizeId(value);
        return id != null && id.equals(activeSessionId) ? id : null;
    }

    /**
     * Ends the guardian stop command still held in activeMeasure: its timeout is removed, a
     * confirmed stop clears the persisted guardian record it was sent for, and every waiting stop
     * request receives the same result. A command that is no longer current is ignored.
     */
    public final void completeDisconnect(PendingCommand command, boolean confirmed) {
        if (activeMeasure != command) {
            return;
        }
        activeMeasure = null;
        bindingPending = false;
        CallbackDispatcher timeout = disconnectTimeoutTask;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        disconnectTimeoutTask = null;
        if (confirmed) {
            clearBoundDevice(command.state);
        }
        completeStopRequests(command.attempts, confirmed);
    }

    /**
     * A measurement reading counts only when the ring reported a positive value.
     */
    public static boolean hasValidReading(Number reading) {
        return reading != null && reading.doubleValue() > 0;
    }

    /**
     * Tells the host how a measurement of this metric ended, in the shape reportManualState uses
     * for unlabelled jobs.
     */
    public final void completeMeasurement(MeasurementType type, boolean valid) {
        String event = type == MeasurementType.TEMPERATURE ? "temperature" : "manualHealth";
        emitEvent(this, MapBuilder2.mapOf(new KeyValue("event", event), new KeyValue("metric", type.key()),
                new KeyValue("status", valid ? "completed" : "failed")));
    }

    /**
     * Turns automatic reconnection on or off as a whole, the inverse of a manual disconnect:
     * reconnects are allowed again and passive restore follows.
     */
    public final void setAutoReconnect(boolean on) {
        reconnectState.enabled = on;
        passiveRestoreEnabled = on;
    }

    /**
     * True while a request made for this device still belongs to the live link: the device is
     * the one gatt2 is connected to and the session id is known.
     */
    public final boolean isSameRequest(String deviceId, String sessionId) {
        BluetoothGatt current = gatt2;
        return sessionId != null && deviceId != null && connected && current != null
                && deviceId.equals(current.getDevice().getAddress());
    }

    /**
     * Drops an unbind the ring has already answered when it is still the pending one.
     */
    public final void forgetPending(PendingBinding binding) {
        if (unbindRequest == binding) {
            clearUnbindRequest();
        }
    }

    /**
     * Restarts an unbind whose temporary connection dropped before it became ready: the link is
     * opened again for the same ring, archive and caller, or, when it cannot be, the caller gets
     * the local-unbind ticket prepareUnbind gives.
     */
    public final void restartUnbind(PendingBinding binding) {
        if (unbindRequest != binding) {
            return;
        }
        clearUnbindRequest();
        closeGatt();
        BluetoothAdapter adapter = bluetoothAdapter;
        BluetoothGatt candidate = adapter != null ? connectGatt(adapter.getRemoteDevice(binding.address), false, false) : null;
        if (candidate == null) {
            prepareUnbind(binding.archiveId, binding.address, binding.result);
            return;
        }
        bondRequested = false;
        device = candidate.getDevice();
        closing = false;
        gatt2 = candidate;
        PendingBinding next = new PendingBinding(binding.address, binding.archiveId, candidate, connectStartTimestamp, binding.result, true,
                binding.closing);
        unbindRequest = next;
        BindingTimeoutTask timeout = new BindingTimeoutTask(this, next, 0);
        connectTimeout2 = timeout;
        handler.postDelayed(timeout, 12000L);
    }

    /**
     * Forwards one live sport push to the host as a sportLive event.
     */
    public static void applySportLive(RingBridge bridge, Map payload) {
        emitEvent(bridge, MapBuilder2.plus(Collections.singletonMap("event", "sportLive"), payload));
    }

    /**
     * The platform reported that the ring scan failed: the active scan ends with the same error
     * event a failed start gives.
     */
    public final void onScanFailed(int errorCode) {
        ScanSession scan = activeScanCallback;
        if (scan == null) {
            return;
        }
        Log.w("RingBridge", "scan failed code=" + errorCode);
        stopScan2(scan, "蓝牙扫描失败，请检查系统蓝牙后重试", false);
    }

    /**
     * The notification descriptor of the ring's GATT was written. On the current link with
     * status 0 the MTU is negotiated next: gattState records the GATT and generation that
     * onMtuNegotiated waits for, and a 3-second deadline (ReconnectTask kind 0) lets setup go on
     * without an answer; a refused request lets it go on at once. Any other status fails the link.
     */
    public final void onDescriptorWrite(BluetoothGatt gatt, int status) {
        if (gatt != gatt2 || !connected || closing) {
            return;
        }
        long generation = connectStartTimestamp;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            failWithCode(gatt, "RING_SUBSCRIBE_FAILED", "订阅翼戒通知失败");
            return;
        }
        gattState.gatt = gatt;
        gattState.generation = generation;
        ReconnectTask previous = activeOperationState;
        if (previous != null) {
            handler.removeCallbacks(previous);
        }
        ReconnectTask timeout = new ReconnectTask(0, generation, this, gatt);
        activeOperationState = timeout;
        handler.postDelayed(timeout, 3000L);
        boolean requested = false;
        try {
            requested = gatt.requestMtu(247);
        } catch (RuntimeException error) {
            Log.w("RingBridge", "MTU request rejected: ".concat(error.getClass().getSimpleName()));
        }
        if (!requested) {
            onMtuNegotiated(gatt, generation, "request_rejected", null, null);
        }
    }
}
