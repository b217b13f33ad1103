package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import com.norvinex.yima_flutter.RingAlertForegroundService;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public final class RingBridge implements Converter {
    private static final String TAG = "RingBridge";
    private static final long BIND_TTL_MS = 4000L;
    private static final long MULTI_SPORT_TIMEOUT_MS = 4000L;
    static final long HISTORY_READ_TIMEOUT_MS = 30000L;

    public boolean closing;
    public boolean alertServiceActive;
    public ConnectListener listener;
    public AckHandler ackHandler;
    public volatile DeviceRecord activeSession;
    public MeasureTimeoutTask measureTimeout;
    public AlertArchiveState alertArchiveState;
    public Integer historyKey;
    public MethodResult activityAckResult;
    public boolean connectAttemptStarted;
    public BluetoothGatt gatt;
    public Runnable historyAckTimeout;
    public EventDispatcher historyState;
    public String historyType;
    public Long activityAttempt;
    public GattCallback gattCallback;
    public ScanSession activeScanCallback;
    public SessionRequest activeSessionRequest;
    public boolean autoReconnect;
    public volatile long connectStartTimestamp;
    public EnableTimeoutTask ackTimeout;
    public BackgroundJob pollJob;
    public Controller heartRateVerifier;
    public HeartRateConfig heartRateConfig;
    public ResultCallback3 heartRateResult;
    public CompletionCallback heartRateCompletion;
    public MethodResult connectCallback;
    public EnableTimeoutTask heartRateTimeout;
    public HistoryUploader historyUploader;
    public Controller thresholdVerifier;
    public ThresholdConfig thresholdConfig;
    public String deviceName;
    public ResultCallback3 thresholdResult;
    public CompletionCallback thresholdCompletion;
    public PendingBinding unbindRequest;
    public EnableTimeoutTask thresholdTimeout;
    public ConnectOperation pendingConnect;
    public MethodResult multiSportResult;
    public Runnable unbindTimeout;
    public SportRequest sportRequest;
    public MethodResult pendingBatteryResult;
    public Runnable multiSportTimeout;
    public BluetoothAdapter bluetoothAdapter;
    public MethodResult pendingEnableReply;
    public volatile BluetoothGatt gatt2;
    public boolean closed;
    public boolean unbindCommandSent;
    public BluetoothGattCharacteristic writeCharacteristic;
    public Integer singleMeasureKey;
    public boolean measuring;
    public boolean connected;
    public Runnable measureTimeoutTask;
    public boolean ready;
    public Long measureStart;
    public CapabilityTable capabilities;
    public volatile ActiveJob activeJob;
    public DeviceInfo deviceInfo;
    public boolean notificationsEnabled;
    public String activeSessionId;
    public EnableTimeoutTask connectTimeout;
    public volatile PendingCommand activeMeasure;
    public BluetoothDevice connectedDevice;
    public BackgroundJob syncJob;
    public final Context context;
    public final LazyValue powerLog;
    public final UUID serviceUuid;
    public final UUID characteristicUuid;
    public final SharedPreferences preferences;
    public final SharedPreferences alertPrefs;
    public final Handler handler;
    public final CommandDispatcher scheduler;
    public boolean bondRequested;
    public final EventSink eventSink;
    public final AlertScheduler alertScheduler;
    public ReconnectPolicy reconnectPolicy;
    public boolean foregroundActive;
    public BoundDevice bindingRecord;
    public final ArrayList completionListeners;
    public byte[] historyBuffer;
    public final ArrayList historyRecords;

    public final void handleDisconnected() {
        alertArchiveState = null;
        alertServiceActive = false;
        boolean wasConnectAttemptStarted = connectAttemptStarted;
        boolean hasPendingGatt = gatt != null && gatt == gatt2 && !connected;
        if (wasConnectAttemptStarted || hasPendingGatt) {
            resetConnectionState(/*clearContext=*/true);
            if (hasPendingGatt) {
                closeGatt();
            }
            if (!connected) {
                emitEvent(this, MapBuilder2.of(
                        new KeyValue("event", "disconnected"),
                        new KeyValue("", EncoderBuilder.timestamp())));
            }
        }
    }

    public final void scheduleHeartRateTimeout() {
        EnableTimeoutTask prev = heartRateTimeout;
        if (prev != null) handler.removeCallbacks(prev);
        heartRateTimeout = new EnableTimeoutTask(connectStartTimestamp, this, 5);
        handler.postDelayed(heartRateTimeout, BIND_TTL_MS);
    }

    public final PowerLogStore getLazyHelper() {
        return (PowerLogStore) this.powerLog.getValue();
    }

    public final void resetAndStopService() {
        listener = null;
        ackHandler = null;
        alertServiceActive = false;
        alertArchiveState = null;
        DeviceRecord session = activeSession;
        activeSession = null;
        resetConnectionState(/*clearContext=*/true);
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
        String archiveKey = resolveAlertArchiveKey(call, result);
        if (archiveKey == null) {
            return;
        }
        try {
            PendingAlertStore store = PendingAlertStore.INSTANCE;
            Iterable alerts;
            synchronized (store) {
                alerts = PendingAlertStore.readAll(context, archiveKey);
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
        if (singleMeasureKey != null) {
            sendCommand(this, 0x0609, 0, new byte[]{}, null, null, null, null, 0, 248);
            singleMeasureKey = null;
        }
        Log.i(TAG, "stopMeasure: 已停止单发测量");
        result.success(true);
    }

    public final void scheduleAckTimeout() {
        EnableTimeoutTask prev = ackTimeout;
        if (prev != null) handler.removeCallbacks(prev);
        ackTimeout = new EnableTimeoutTask(connectStartTimestamp, this, 4);
        handler.postDelayed(ackTimeout, BIND_TTL_MS);
    }

    public final void startMultiSport(MethodResult result) {
        if (this.ready && this.writeCharacteristic != null) {
            CapabilityTable capabilities = this.capabilities;
            if (capabilities != null && capabilities.supportsSport) {
                if (this.activeSessionRequest == null && this.heartRateVerifier == null && this.thresholdVerifier == null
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
        emitEvent(this, MapBuilder2.of(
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
        BoundDevice binding = bindingRecord;
        if (binding == null) return false;
        DeviceIdentity identity = loadBoundDevice();
        if (!ObjectsUtil.areEqual(binding.address, identity != null ? identity.address : null)) {
            return false;
        }
        return activeSessionId != null || binding.inProgress || activeMeasure != null;
    }

    public final void cancelMeasurement(MultiPurposeHolder call, MethodResult result) {
        ActiveJob job = this.activeJob;
        if (job == null) {
            result.success(false);
            return;
        }
        Object sessionId = call.argument("sessionId");
        if (!ObjectsUtil.areEqual(sessionId, job.sessionId)) {
            result.error("RING_MEASUREMENT_STALE", "测温会话已改变", null);
            return;
        }
        this.completionListeners.add(result);
        this.finishMeasurement(job, "cancelled");
    }

    public final void scheduleMeasureTimeout(ActiveJob job, long timeoutMs) {
        MeasureTimeoutTask prev = measureTimeout;
        if (prev != null) handler.removeCallbacks(prev);
        measureTimeout = new MeasureTimeoutTask(0, this, job);
        handler.postDelayed(measureTimeout, timeoutMs);
    }

    public final void startHistorySync(MultiPurposeHolder call, MethodResult result) {
        if (this.ready && this.writeCharacteristic != null) {
            String type = (String) call.argument("type");
            if (type == null) {
                result.error("RING_INVALID_ARGS", "", null);
                return;
            }
            ProtocolStatus status = HistoryTypes.VERIFIED.contains(type)
                    ? ProtocolStatus.ALLOW : ProtocolStatus.PROTOCOL_UNVERIFIED;
            if (status == ProtocolStatus.PROTOCOL_UNVERIFIED) {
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
                    case "stress":        supported = capabilities.supportsStress; break;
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
            if (this.activeSessionRequest != null || this.heartRateVerifier != null || this.thresholdVerifier != null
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
                Number number = (Number) call.argument("activityReadAttempt");
                if (number != null) {
                    long value = number.longValue();
                    if (value > 0L) {
                        attempt = value;
                    }
                }
            }
            this.activityAttempt = attempt;
            HistoryMode init = type.equals("sleep") || type.equals("sportReport") ? HistoryMode.GET_DEL_GET_DEL : HistoryMode.GET_GET_DEL;
            this.historyBuffer = new byte[0];
            this.historyKey = historyOpCode;
            this.historyType = type;
            this.historyState = new EventDispatcher(init);
            this.historyRecords.clear();
            this.activityAckResult = result;
            this.scheduleReadTimeout(historyOpCode);
            sendCommand(this, historyOpCode, 16, new byte[0], null, null, null, null, 0, 248);
            RadixUtil.checkRadix(16);
            String hexKey = Integer.toString(historyOpCode, 16);
            Log.i(TAG, "history read start, type=" + type + ", key=0x" + hexKey);
            return;
        }
        result.error("RING_NOT_READY", "", null);
    }

    /** 写入阈值配置，随后由 handleConfigResponse 回读校验。 */
    public final void verifyThresholdConfig(
            ThresholdConfig config,
            MethodResult result,
            BooleanOffsetCallback completion) {
        this.thresholdConfig = config;
        this.thresholdVerifier = new Controller(config);
        this.thresholdResult = result;
        this.thresholdCompletion = completion;
        this.scheduleTimeout();
        sendCommand(
                this, 634, 0, new byte[] {}, null, new CommandStepTask(this, 2), null, null, 0, 232);
    }

    public final void unbindDevice(MultiPurposeHolder call, MethodResult result) {
        if (this.pendingBatteryResult != null || this.unbindRequest != null || this.activeJob != null || this.measuring || this.historyKey != null) {
            result.error("RING_UNBIND_PENDING", "正在处理翼戒连接，请稍后重试", null);
            return;
        }
        String deviceId = AddressNormalizer.normalize((String) call.argument("deviceId"));
        String archiveOwner = (String) call.argument("archiveOwner");
        if (deviceId != null && this.matchesBinding(deviceId, archiveOwner)) {
            this.pendingConnect = null;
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
                boolean radioReady = ReminderScheduler.hasPermissions(this.context) && adapter != null && adapter.isEnabled() && !this.closed
                        && (activeScanCallback == null || isScanBusy(this, activeScanCallback, null, 6));
                if (!radioReady) {
                    this.beginBinding(deviceId, archiveOwner, result);
                    return;
                }
                this.resetConnectionState(true);
                this.closeGatt();
                BluetoothDevice device = adapter.getRemoteDevice(deviceId);
                BluetoothGatt candidate = this.connectDevice(device, false, false);
                if (candidate == null) {
                    this.beginBinding(deviceId, archiveOwner, result);
                    return;
                }
                this.bondRequested = false;
                this.connectedDevice = candidate.getDevice();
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
            this.unbindTimeout = timeout;
            this.handler.postDelayed(timeout, 12000L);
            return;
        }
        result.error("RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", null);
    }

    public final void continueUnbind(PendingBinding op) {
        if (!this.isPendingRequestCurrent(op)) {
            failUnbind(this, "RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", null, 12);
            return;
        }
        op.waitingForConnection = false;
        Runnable prev = this.unbindTimeout;
        if (prev != null) {
            this.handler.removeCallbacks(prev);
        }
        this.unbindTimeout = null;

        CapabilityTable capabilities = this.capabilities;
        if (capabilities != null && capabilities.supportsUnbind) {
            this.unbindCommandSent = true;
            sendCommand(
                    this, 0x0304, 0, "0000".getBytes(Charsets2.ENCODING),
                    null, new BindingSuccessCallback(this, op, 0), new BindingFailureCallback(this, op, 0),
                    new BindingTimeoutTask2(op, 0), 0, 136);
            Runnable timeout = new BindingTimeoutTask(this, op, 1);
            this.unbindTimeout = timeout;
            this.handler.postDelayed(timeout, 5000L);
        } else {
            completeUnbind(op);
        }
    }

    /** 阈值配置写入后的回读校验：先确认写入，再发 READ，回读结果须与写入配置一致。 */
    public final void handleConfigResponse(Controller request, GattFrame response) {
        EnableTimeoutTask timer = this.thresholdTimeout;
        if (timer != null) {
            this.handler.removeCallbacks(timer);
        }
        this.thresholdTimeout = null;
        VerifyOutcome outcome;
        if (response.key != 634) {
            outcome = new VerifyOutcome(VerifyAction.IGNORE, null);
        } else {
            if (response.type != 17) {
                outcome = new VerifyOutcome(VerifyAction.FAIL, "");
            } else {
                boolean wasWriteSent = request.writeSent;
                int status = response.flag;
                if (!wasWriteSent) {
                    if (status != 0) {
                        outcome = new VerifyOutcome(VerifyAction.FAIL, "");
                    } else {
                        request.writeSent = true;
                        outcome = new VerifyOutcome(VerifyAction.SEND_READ, null);
                    }
                } else {
                    if (status != 16) {
                        outcome = new VerifyOutcome(VerifyAction.FAIL, "READ 回读标志不一致");
                    } else {
                        byte[] payload = response.payload;
                        ThresholdConfig readBack = null;
                        if (payload.length >= 2) {
                            boolean arm = Byte.toUnsignedInt(payload[0]) > 0;
                            int thresholdRaw = Byte.toUnsignedInt(payload[1]);
                            if (90 <= thresholdRaw && thresholdRaw < 100) {
                                readBack = new ThresholdConfig(thresholdRaw, arm);
                            }
                        }
                        if (readBack == null) {
                            outcome = new VerifyOutcome(VerifyAction.FAIL, "READ 回读载荷无效");
                        } else if (readBack.equals(request.expected)) {
                            outcome = new VerifyOutcome(VerifyAction.COMPLETE, null);
                        } else {
                            outcome = new VerifyOutcome(VerifyAction.FAIL, "READ 回读配置不一致");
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
                ResultCallback3 pendingResult = this.thresholdResult;
                ThresholdConfig applied = this.thresholdConfig;
                CompletionCallback completion = this.thresholdCompletion;
                this.clearPairingRequest(false);
                if (pendingResult != null) {
                    KeyValue verified = new KeyValue("verified", Boolean.TRUE);
                    Map config;
                    if (applied != null) {
                        KeyValue[] configPairs = new KeyValue[2];
                        configPairs[0] = new KeyValue("enabled", applied.enabled);
                        configPairs[1] = new KeyValue("thresholdPercent", applied.thresholdPercent);
                        config = MapBuilder2.of(configPairs);
                    } else {
                        config = EmptyMapHolder.INSTANCE;
                    }
                    pendingResult.success(MapBuilder2.of(verified, new KeyValue("config", config)));
                }
                if (completion != null) {
                    completion.complete(Boolean.TRUE);
                }
                return;
            }
            case FAIL: {
                String message = outcome.message;
                replyError(message != null ? message : "");
                return;
            }
            default:
                LocationMethodHandler.fail();
                return;
        }
    }

    public final void configureSportMode(
            HeartRateConfig config,
            MethodResult result,
            SportCallback completion) {
        this.heartRateConfig = config;
        this.heartRateVerifier = new Controller(config);
        this.heartRateResult = result;
        this.heartRateCompletion = completion;
        this.scheduleHeartRateTimeout();
        // 载荷：启用标志、低阈值、模式数（缺省 0xFF）
        byte recMode;
        if (config.enabled) recMode = 1; else recMode = 0;
        byte lowThreshold = (byte) (config.lowThreshold);
        Integer modesCount = config.modeCount;
        byte modesCount2;
        if (modesCount != null) modesCount2 = (byte) (modesCount.intValue()); else modesCount2 = (byte) (255);
        byte[] payload = new byte[]{
                recMode,
                lowThreshold,
                modesCount2 };
        sendCommand(
                this, 633, 0, payload, null, new CommandStepTask(this, 6), null, null, 0, 232);
    }
}
