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
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.norvinex.yima_flutter.RingAlertForegroundService;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Result;

// Routes method calls from the host side to the matching ring operation.
public final class RingBridge implements MethodCallHandler {
    public ActivityBinding activityBinding;
    /**
     * Caller waiting for the notification-permission prompt. While it is non-null, a second
     * request gets RING_NOTIFICATION_PERMISSION_PENDING instead of being queued.
     */
    public MethodResult notificationPermissionResult;
    /**
     * Set to true by the disconnect branch before any teardown starts.
     */
    public boolean manualDisconnect;
    public boolean reconnectEnabled;
    /**
     * Archive owner accepted by registerHealthAlertArchive, or null if none is registered. A
     * different owner cannot register until this one is revoked, and a revoke naming another owner
     * answers false.
     */
    public String registeredArchiveOwner;
    /**
     * Pairs the live GATT with its archive owner. Readers copy it into a local before use because
     * it is volatile and can be swapped at any time; clearPendingHealthAlerts replaces it with a
     * new instance.
     */
    public volatile GattSession gattSession;
    public MeasurementSession measurementSession;
    /**
     * Non-null while a history batch is waiting for the host to confirm persistence. Its value is
     * the opcode that ackHistoryPersisted sends back. Its presence also makes reminder
     * configuration and the diagnostic battery read report busy.
     */
    public Integer historyOpcode;
    /**
     * This field and historyAckResult park history callers. If either is set, ackHistoryPersisted
     * answers RING_SYNC_BUSY and rejectActivityHistory answers false.
     */
    public MethodResult historySyncResult;
    public MethodResult historyAckResult;
    public BluetoothGatt pendingGatt;
    /**
     * Timeout posted 30 seconds after ackHistoryPersisted sends its opcode, stored here together
     * with the parked historyAckResult.
     */
    public Runnable historyAckTimeout;
    public boolean connectPending;
    /**
     * History state machine. rejectActivityHistory requires its state to be AWAIT_PERSISTENCE, and
     * ackHistoryPersisted requires nextAction() to return SEND_DELETE.
     */
    public HistorySyncState historySync;
    /**
     * Type of the history batch currently pending. Host acknowledgements and rejections must echo
     * it, or they are treated as out of date.
     */
    public String historyType;
    public DeviceMonitor deviceMonitor;
    /**
     * Identifier of the current activity read, compared with the host's activityReadAttempt
     * argument. ackHistoryPersisted uses null-tolerant equality, so a null here matches a call
     * that omits the argument.
     */
    public Long activityReadAttempt;
    /**
     * Identifier of the current sleep or sportReport chunk. rejectHistoryChunk compares it
     * numerically with the chunkId the host sends.
     */
    public Long historyChunkId;
    public RingScanCallback scanCallback;
    public ScanSession scanSession;
    /**
     * Any of activeMeasurement, sportTask or vitalsTask being non-null counts as a running health
     * operation. Reminder configuration then answers RING_BUSY, and the diagnostic battery read
     * answers -1.
     */
    public MeasurementRequest activeMeasurement;
    public PendingCommand pendingCommand;
    public TaskRunnable connectTimeoutTask;
    public Cancellable sportTask;
    /**
     * Caller waiting for a battery reply. Only one is kept; a newer getBattery call answers the
     * older caller through the handler and takes its place.
     */
    public MethodResult batteryResult;
    public TimeoutRunnable batteryTimeout;
    public Cancellable vitalsTask;
    public String lastDeviceId;
    /**
     * Non-null while an unbind is in progress. disconnect, releaseLowPowerConnection and
     * unbindLocalOnly all refuse to proceed while it is set.
     */
    public PendingUnbind pendingUnbind;
    /**
     * One-time permission for unbindLocalOnly. It is dropped when the archive owner changes, on
     * revoke, and as soon as it is used.
     */
    public LocalUnbindTicket localUnbindTicket;
    /**
     * guardianResult and guardianReservation mark guardian measurement work. Either one blocks
     * reminder configuration and the diagnostic battery read.
     */
    public MethodResult guardianResult;
    public Runnable reconnectRunnable;
    public GuardianReservation guardianReservation;
    /**
     * Caller of the first disconnect that is waiting for the GATT callback. Later disconnect calls
     * queue in disconnectWaiters instead of starting a second teardown.
     */
    public MethodResult disconnectResult;
    public BluetoothAdapter bluetoothAdapter;
    public MethodResult measurementResult;
    /**
     * Live GATT connection, or null. It is volatile, so branches read it once into a local and act
     * on that copy.
     */
    public volatile BluetoothGatt gatt;
    /**
     * Timeout posted 3000 ms after the disconnect request, stored here with the parked
     * disconnectResult.
     */
    public TimeoutRunnable disconnectTimeout;
    /**
     * True while a connection attempt is running. A disconnect without a GATT then reports
     * RING_DISCONNECT_INTERRUPTED, and releaseLowPowerConnection answers false.
     */
    public boolean connecting;
    /**
     * Characteristic used to write commands. Reminders, battery reads and history acknowledgement
     * require it as well as ready; ledOn and vibrate check only ready.
     */
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public boolean measuring;
    public boolean notificationsEnabled;
    public boolean ready;
    /**
     * Feature flags reported by the ring. bloodOxygen and heartRateAbnormal gate the two reminder
     * configurations, and a null table counts as not ready.
     */
    public CapabilityTable capabilities;
    public volatile RealtimeSession realtimeSession;
    /**
     * Firmware details added to getDeviceInfo when present: version always, model only when it is
     * non-null.
     */
    public RingFirmwareInfo firmwareInfo;
    public volatile AlertMonitor alertMonitor;
    /**
     * Device chosen for the connection. disconnect clears it, and getDeviceInfo then falls back to
     * the GATT's device.
     */
    public BluetoothDevice device;
    public HostActivity activity;
    public final Context context;
    public final UUID serviceUuid;
    /**
     * Stores last_battery_device, last_battery_value and last_battery_at, which
     * getLastKnownBattery checks against the bound device before returning them.
     */
    public final SharedPreferences batteryPrefs;
    public final SharedPreferences settingsPrefs;
    /**
     * Runs the battery, disconnect and history timeouts and the deferred answer to a replaced
     * battery caller.
     */
    public final Handler handler;
    public boolean disconnectRequested;
    /**
     * Its enabled flag is cleared by disconnect, together with reconnectEnabled.
     */
    public final ReconnectState reconnectState;
    public final AtomicLong sequence;
    /**
     * Outgoing command queue. If it is non-empty, a lowPowerDiagnostic battery read answers -1
     * instead of adding another command.
     */
    public final ArrayDeque commandQueue;
    public final LinkedHashMap pendingCommands;
    public final LinkedHashMap pendingReplies;
    public ScanTimeout scanTimeout;
    public boolean lowPowerReleased;
    /**
     * Callers that asked to disconnect while one disconnect was already waiting for confirmation.
     */
    public final ArrayList disconnectWaiters;
    public final RingGattCallback gattCallback;

    /**
     * Every inline branch either answers methodResult itself, hands it to a helper, or parks it in
     * a field for a later callback or timeout. An unknown name gets notImplemented.
     */
    @Override
    public final void handleCall(MethodCall methodCall, MethodResult methodResult) {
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
                    startScan(methodResult);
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
                    controlSport(methodCall, methodResult);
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
                    EntryIterator entryIterator = new EntryIterator(entries);
                    MeasurementType measurementType = null;
                    while (entryIterator.hasNext()) {
                        MeasurementType measurementType2 = (MeasurementType) entryIterator.next();
                        if (ObjectsUtil.equal(measurementType2.getKey(), methodCall.getParameter("metric")) && measurementType2 != MeasurementType.TEMPERATURE) {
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
                    methodResult.success(loadBoundDevice == null ? null : MapBuilder.mapOf(new MapEntry("deviceId", loadBoundDevice.deviceId), new MapEntry("name", loadBoundDevice.name)));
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
                    getSportState(methodResult);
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
                    if (!capabilityTable.bloodOxygen) {
                        methodResult.error("RING_UNSUPPORTED", "\u5f53\u524d\u7ffc\u6212\u4e0d\u652f\u6301\u4f4e\u8840\u6c27\u63d0\u9192", null);
                        return;
                    }
                    // Any running measurement, sport or vitals task, pending history batch,
                    // guardian work or parked measurement reply counts as busy.
                    if (this.activeMeasurement != null || this.sportTask != null || this.vitalsTask != null || this.historyOpcode != null || this.measuring || this.guardianResult != null || this.guardianReservation != null || this.measurementResult != null) {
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
                    configureLowPowerMonitoring(methodCall, methodResult);
                    return;
                }
                methodResult.notImplemented();
                return;
            case 406340677:
                if (str.equals("registerHealthAlertArchive")) {
                    // If readArchiveOwner gives null, the branch returns without answering
                    // methodResult here.
                    Context c = this.context;
                    String e = readArchiveOwner(methodCall, methodResult);
                    if (e == null) {
                        return;
                    }
                    String str2 = this.registeredArchiveOwner;
                    // Registering the same owner again passes this check, so repeated registration
                    // is accepted.
                    if (str2 != null && !str2.equals(e)) {
                        methodResult.error("RING_ALERT_ARCHIVE_MISMATCH", "\u4e0a\u4e00\u4e2a\u5065\u5eb7\u544a\u8b66\u6863\u6848\u5c1a\u672a\u5173\u95ed", null);
                        return;
                    }
                    try {
                        HealthStore archiveStore = HealthStore.archiveStore;
                        MeasurementSession l = archiveStore.load(c);
                        // An active stored session belonging to another archive is saved back
                        // cleared, and the service state is reset, before the new owner is
                        // recorded.
                        if (l != null && l.active && !ObjectsUtil.equal(l.archiveId, e)) {
                            archiveStore.save(c, MeasurementSession.copyCleared(l));
                            resetAndStopService();
                        }
                        // A change of owner discards the local-unbind ticket, so a ticket issued
                        // under one owner cannot be used after another owner registers.
                        if (!ObjectsUtil.equal(this.registeredArchiveOwner, e)) {
                            this.localUnbindTicket = null;
                        }
                        this.registeredArchiveOwner = e;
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
                    String e3 = readArchiveOwner(methodCall, methodResult);
                    if (e3 == null) {
                        return;
                    }
                    String str4 = this.registeredArchiveOwner;
                    // A revoke naming a different registered owner answers false, not an error,
                    // and changes nothing.
                    if (str4 != null && !str4.equals(e3)) {
                        methodResult.success(Boolean.FALSE);
                        return;
                    }
                    try {
                        HealthStore archiveStore2 = HealthStore.archiveStore;
                        MeasurementSession l2 = archiveStore2.load(c2);
                        // Possible outcomes: an active session for another archive answers false;
                        // an active session for this archive is cleared and then reset; no active
                        // session with nothing registered answers true with no side effects; no
                        // active session but a registered owner falls through to the reset below.
                        if (l2 != null && l2.active) {
                            if (!ObjectsUtil.equal(l2.archiveId, e3)) {
                                methodResult.success(Boolean.FALSE);
                                return;
                            }
                            archiveStore2.save(c2, MeasurementSession.copyCleared(l2));
                        } else if (this.registeredArchiveOwner == null) {
                            methodResult.success(Boolean.TRUE);
                            return;
                        }
                        this.localUnbindTicket = null;
                        this.registeredArchiveOwner = null;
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
                        BluetoothGatt bluetoothGatt = this.gatt;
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
                        nameResult = Result.constructor_impl(bluetoothDevice != null ? bluetoothDevice.getName() : null);
                    } catch (Throwable e9) {
                        nameResult = Result.constructor_impl(new Result.Failure(e9));
                    }
                    // A failed name read becomes null here and is then reported as an empty name.
                    String str7 = (String) (!Result.isFailure_impl(nameResult) ? nameResult : null);
                    Map mapOfEntries = MapBuilder.mutableMapOf(mapEntry, deviceIdEntry, new MapEntry("name", str7 == null ? "" : str7));
                    if (bluetoothDevice != null) {
                        String address = bluetoothDevice.getAddress();
                        if (address != null) {
                            mapOfEntries.put("ble_address", address);
                        }
                    }
                    // firmware is added whenever firmwareInfo exists, even if its version is null.
                    // model is added only when it is non-null.
                    RingFirmwareInfo ringFirmwareInfo = this.firmwareInfo;
                    if (ringFirmwareInfo != null) {
                        mapOfEntries.put("firmware", ringFirmwareInfo.version);
                    }
                    RingFirmwareInfo ringFirmwareInfo2 = this.firmwareInfo;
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
                    if (this.pendingUnbind != null) {
                        methodResult.error("RING_UNBIND_PENDING", "\u6b63\u5728\u89e3\u9664\u7ffc\u6212\u7ed1\u5b9a", null);
                        return;
                    }
                    if (this.disconnectResult != null) {
                        this.disconnectWaiters.add(methodResult);
                        return;
                    }
                    // These steps run whether or not a GATT exists. Even the immediate-success and
                    // interrupted paths therefore leave reconnection off, pending operations
                    // cancelled and the alert service stopped.
                    this.manualDisconnect = true;
                    this.device = null;
                    this.reconnectState.enabled = false;
                    cancelPendingOperations(true);
                    this.reconnectEnabled = false;
                    this.context.stopService(new Intent(this.context, RingAlertForegroundService.class));
                    this.disconnectRequested = true;
                    BluetoothGatt bluetoothGatt2 = this.gatt;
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
                        finishLocalDisconnect();
                        Log.i("RingBridge", "disconnect: no active GATT");
                        MapEntry[] mapEntryArr = new MapEntry[2];
                        mapEntryArr[0] = new MapEntry("event", "disconnected");
                        mapEntryArr[1] = new MapEntry("ts", RingUtils.now());
                        emitEvent(this, MapBuilder.mapOf(mapEntryArr));
                        methodResult.success(Boolean.TRUE);
                        return;
                    }
                    // The result is parked and a 3000 ms timeout is armed before gatt.disconnect()
                    // is called, so either the connection callback or the timeout can answer it.
                    this.disconnectResult = methodResult;
                    TimeoutRunnable timeoutRunnable = new TimeoutRunnable(this, 1);
                    this.disconnectTimeout = timeoutRunnable;
                    this.handler.postDelayed(timeoutRunnable, 3000L);
                    Log.i("RingBridge", "disconnect requested; waiting for callback");
                    try {
                        bluetoothGatt2.disconnect();
                        return;
                    } catch (RuntimeException e5) {
                        Log.w("RingBridge", "disconnect rejected: ".concat(e5.getClass().getSimpleName()));
                        finishWithError(this, false, "RING_DISCONNECT_FAILED", 2);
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
                    methodResult.success(batteryFromIntent(this.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"))));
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
                            methodResult.success(HealthStore.pendingAlerts.acknowledge(this.context, a, set));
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
                        if (activity == null || !activity.hasWindowFocus() || !matchesActiveSession(this.gattSession, (String) methodCall.getParameter("archiveOwner"), (String) methodCall.getParameter("deviceId")) || !SystemChecks.isInteractive(this.context) || this.batteryResult != null || this.pendingCommand != null || !this.commandQueue.isEmpty() || this.measuring || this.realtimeSession != null || this.activeMeasurement != null || this.sportTask != null || this.vitalsTask != null || this.historyOpcode != null || this.guardianResult != null || this.guardianReservation != null) {
                            methodResult.success(num);
                            return;
                        }
                    }
                    // An earlier caller still waiting is answered through a CallbackNotifier
                    // posted on the handler, and its timeout is removed. The newest caller then
                    // takes over with its own 3000 ms timeout.
                    MethodResult methodResult2 = this.batteryResult;
                    if (methodResult2 != null) {
                        this.batteryResult = null;
                        TimeoutRunnable runnable = this.batteryTimeout;
                        if (runnable != null) {
                            this.handler.removeCallbacks(runnable);
                        }
                        this.handler.post(new CallbackNotifier(methodResult2, 1));
                    }
                    this.batteryResult = methodResult;
                    TimeoutRunnable timeoutRunnable2 = new TimeoutRunnable(this, 0);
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
                    // ticket's, the archive owner equal, and isLocalUnbindAllowed true. Any
                    // failure gives RING_UNBIND_STALE.
                    LocalUnbindTicket ticket = this.localUnbindTicket;
                    if (this.pendingUnbind == null && this.disconnectResult == null && ticket != null) {
                        String str13 = ticket.archiveOwner;
                        String str14 = ticket.deviceId;
                        if (ticket.token.equals(methodCall.getParameter("localToken"))) {
                            PatternHolder patternHolder = DeviceIdentity.pattern;
                            if (str14.equals(DeviceIds.normalize((String) methodCall.getParameter("deviceId"))) && ObjectsUtil.equal(str13, methodCall.getParameter("archiveOwner")) && isLocalUnbindAllowed(str14, str13)) {
                                // The ticket is used up before the stored binding is cleared, so
                                // even a failed clear prevents a retry with the same token.
                                this.localUnbindTicket = null;
                                if (!clearStoredBinding(str14)) {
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
                        replyFailure("RING_HISTORY_PERSIST_FAILED", "\u5386\u53f2\u5206\u7247\u672a\u80fd\u5b89\u5168\u843d\u5e93\uff0c\u6212\u6307\u539f\u59cb\u6570\u636e\u672a\u5220\u9664");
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
                    Long l2 = this.activityReadAttempt;
                    HistorySyncState syncState = this.historySync;
                    // Only activity or activityToday batches qualify. The type and read attempt
                    // must match, no history reply may be parked, and the state must be
                    // AWAIT_PERSISTENCE. Any mismatch answers false, not an error.
                    if (!(ObjectsUtil.equal(str16, "activityToday") || ObjectsUtil.equal(str16, "activity")) || !ObjectsUtil.equal(this.historyType, str16) || l == null || l2 == null || l2.longValue() != l.longValue() || this.historySyncResult != null || this.historyAckResult != null || syncState == null || (PersistenceState) syncState.state != PersistenceState.AWAIT_PERSISTENCE) {
                        methodResult.success(Boolean.FALSE);
                        return;
                    } else {
                        abortActivityHistory();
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
                        HealthStore healthStore = HealthStore.pendingAlerts;
                        Context c3 = this.context;
                        boolean removeQueue;
                        // The removal runs under the HealthStore monitor and uses commit, so
                        // removeQueue reports whether the write actually reached storage.
                        synchronized (healthStore) {
                            removeQueue = c3.getSharedPreferences("ring_pending_health_alerts", 0).edit().remove(HealthStore.prefKey(a2)).commit();
                        }
                        GattSession session = this.gattSession;
                        // When the queue was removed and the live session belongs to the same
                        // archive, the session is replaced by a new GattSession built from the
                        // same GATT and owner.
                        if (removeQueue && ObjectsUtil.equal(session == null ? null : session.archiveOwner, a2)) {
                            BluetoothGatt bluetoothGatt3 = session.gatt;
                            String archiveOwner = session.archiveOwner;
                            this.gattSession = new GattSession(bluetoothGatt3, archiveOwner);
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
                    } else if ((HistoryProtocols.VERIFIED_TYPES.contains(str19) ? ProtocolPolicy.ALLOW : ProtocolPolicy.PROTOCOL_UNVERIFIED) == ProtocolPolicy.PROTOCOL_UNVERIFIED) {
                        methodResult.error("RING_PROTOCOL_UNVERIFIED", "\u7761\u7720\u5386\u53f2\u534f\u8bae\u5c1a\u672a\u5b8c\u6210\u771f\u673a\u95ed\u73af\u9a8c\u8bc1", null);
                        return;
                    } else if (this.historySyncResult != null || this.historyAckResult != null) {
                        methodResult.error("RING_SYNC_BUSY", "\u5386\u53f2\u540c\u6b65\u5c1a\u5728\u8fdb\u884c", null);
                        return;
                    } else {
                        Integer num2 = this.historyOpcode;
                        Number number6 = (Number) methodCall.getParameter("activityReadAttempt");
                        Long valueOf2 = number6 != null ? Long.valueOf(number6.longValue()) : null;
                        // The read attempt uses null-tolerant equality. A pending batch with no
                        // attempt id matches a call that omits activityReadAttempt, while 5
                        // against 6 is refused.
                        if (num2 == null || !ObjectsUtil.equal(this.historyType, str19) || !ObjectsUtil.equal(this.activityReadAttempt, valueOf2)) {
                            methodResult.error("RING_NO_PENDING_HISTORY", RingUtils.join("\u6ca1\u6709\u7b49\u5f85\u6301\u4e45\u5316\u786e\u8ba4\u7684", str19, " \u5386\u53f2\u6570\u636e"), null);
                            return;
                        }
                        HistorySyncState historySyncState = this.historySync;
                        // A missing state machine is treated as an IGNORE action, so it also ends
                        // in RING_HISTORY_STATE_INVALID.
                        if ((historySyncState == null ? new ActionResult(ActionType.IGNORE, false) : historySyncState.nextAction()).action != ActionType.SEND_DELETE) {
                            methodResult.error("RING_HISTORY_STATE_INVALID", "\u5386\u53f2\u540c\u6b65\u72b6\u6001\u65e0\u6cd5\u786e\u8ba4\u5220\u9664", null);
                            return;
                        }
                        // The caller is parked and a 30000 ms timeout is posted before the pending
                        // opcode is sent back with a DelayedPostTask, so a quick reply still finds
                        // historyAckResult set.
                        this.historyAckResult = methodResult;
                        TaskRunnable taskRunnable = new TaskRunnable(24, this, num2);
                        this.historyAckTimeout = taskRunnable;
                        this.handler.postDelayed(taskRunnable, 30000L);
                        sendCommand(this, num2, 48, new byte[0], null, new DelayedPostTask(this, 1), null, null, 0, 232);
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
                        HostActivity activity2 = this.activity;
                        if (activity2 == null) {
                            methodResult.error("RING_ACTIVITY_UNAVAILABLE", "\u8bf7\u6253\u5f00\u661f\u6cb3\u540e\u6388\u4e88\u5065\u5eb7\u9884\u8b66\u901a\u77e5\u6743\u9650", null);
                        } else if (this.notificationPermissionResult != null) {
                            methodResult.error("RING_NOTIFICATION_PERMISSION_PENDING", "\u6b63\u5728\u7b49\u5f85\u5065\u5eb7\u9884\u8b66\u901a\u77e5\u6743\u9650", null);
                        } else {
                            // The caller is parked before the system prompt opens, and any further
                            // request is refused until it is answered.
                            this.notificationPermissionResult = methodResult;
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
                    if (this.pendingUnbind != null) {
                        methodResult.error("RING_UNBIND_PENDING", "\u6b63\u5728\u89e3\u9664\u7ffc\u6212\u7ed1\u5b9a", null);
                        return;
                    } else if (this.disconnectResult != null) {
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
                    PatternHolder patternHolder2 = DeviceIdentity.pattern;
                    // The expected device must normalize to a value. sessionId is optional, but a
                    // given sessionId that fails to normalize gives a status-0 result instead of
                    // an error.
                    String normalize = DeviceIds.normalize((String) methodCall.getParameter("expectedDeviceId"));
                    String str20 = (String) methodCall.getParameter("sessionId");
                    String j = normalizeSessionId(str20);
                    if (normalize == null || (str20 != null && j == null)) {
                        methodResult.success(statusResult(0, "\u7ffc\u6212\u6216\u5b88\u62a4\u4f1a\u8bdd\u65e0\u6548", false));
                        return;
                    } else {
                        stopGuardianSession(normalize, j, methodResult);
                        return;
                    }
                }
                methodResult.notImplemented();
                return;
            case 1714778527:
                if (str.equals("stopScan")) {
                    ScanSession session2 = this.scanSession;
                    // No active scan counts as stopped, so the result is true. An active scan
                    // answers false only when stopScanSession reports failure.
                    if (session2 != null && !stopScanSession(this, session2, null, 6))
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
                        Map<String, ?> all = this.batteryPrefs.getAll();
                        if (ObjectsUtil.equal(all.get("last_battery_device"), loadBoundDevice2.deviceId)) {
                            Object obj2 = all.get("last_battery_value");
                            Integer num3 = obj2 instanceof Integer ? (Integer) obj2 : null;
                            Number number7 = (num3 == null || num3.intValue() < 0 || num3.intValue() >= 101) ? null : num3;
                            if (number7 != null) {
                                Object obj3 = all.get("last_battery_at");
                                Long l3 = obj3 instanceof Long ? (Long) obj3 : null;
                                if (l3 != null && l3.longValue() > 0) {
                                    methodResult.success(MapBuilder.mapOf(new MapEntry("deviceId", loadBoundDevice2.deviceId), new MapEntry("value", number7), new MapEntry("at", l3)));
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
                    requestBlePermission(methodResult);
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
                    if (!capabilityTable2.heartRateAbnormal) {
                        methodResult.error("RING_UNSUPPORTED", "\u5f53\u524d\u7ffc\u6212\u4e0d\u652f\u6301\u5fc3\u7387\u5f02\u5e38\u63d0\u9192", null);
                        return;
                    }
                    if (this.activeMeasurement != null || this.sportTask != null || this.vitalsTask != null || this.historyOpcode != null || this.measuring || this.guardianResult != null || this.guardianReservation != null || this.measurementResult != null) {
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
                        methodResult.error("RING_INVALID_LOW_THRESHOLD", RingUtils.joinWithValue("\u4f4e\u5fc3\u7387\u63d0\u9192\u9608\u503c\u5fc5\u987b\u4e3a 20\u2013", " bpm", intValue4 - 1), null);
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
}
