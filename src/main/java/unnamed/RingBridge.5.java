/*
 * Bridges a host app's method calls to a Bluetooth LE ring over one GATT write characteristic,
 * reporting progress back as event maps through sendEvent. Outgoing frames pass through a single
 * FIFO, commandQueue, and sendNextWrite keeps at most one write in flight in currentWrite until a
 * completion or a 3000 ms timeout frees it. Every queued write and stop command carries the
 * connectionGeneration it was created under, and stale work is dropped when the generation has
 * moved on. Measurement, session-stop, unbind, reminder and feature requests each keep their own
 * pending callbacks and Handler timeouts, which must be removed when the request finishes.
 * Reconnects go through tryAutoReconnect and scheduleConnect, which cap retries through the shared
 * reconnectState.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class RingBridge implements CallHandler {
    public ResultCallback pendingOperation;
    public MethodResult pendingReply;
    public boolean manualDisconnect;
    public boolean passiveRestoreEnabled;
    public GattSession gattSession;
    public Integer transferKey;
    public Runnable reconnectTask;
    public MethodResult ecgAckResult;
    public boolean connectAttemptStarted;
    public MethodResult historyAckResult;
    public BluetoothGatt autoConnectGatt;
    public boolean reconnectSuspended;
    public DirectConnectTask directConnectTask;
    public InitTask initTask;
    public InitTask nextInitTask;
    public EventStream eventStream;
    public MonitoringRequest monitoringRequest;
    public boolean handshakeDone;
    /**
     * Compared against the generation stamped on queued writes, jobs and stop commands so that
     * work from an earlier connection is failed or ignored instead of being sent on the new link.
     */
    public volatile long connectionGeneration;
    public ResultCallback monitoringResult;
    public CompletionCallback monitoringCompletion;
    /**
     * The write handed to the platform and not yet finished; while it is non-null sendNextWrite
     * sends nothing, which keeps writes strictly one at a time.
     */
    public QueuedGattWrite currentWrite;
    public CallbackDispatcher writeTimeout;
    public SettingRequest featureRequest;
    public ResultCallback featureResult;
    public CompletionCallback featureCompletion;
    public MethodResult pendingBatteryResult;
    public RetryTask batteryTimeout;
    public SettingRequest reminderRequest;
    public String lastDeviceAddress;
    public ResultCallback reminderResult;
    public CompletionCallback reminderCompletion;
    public Integer batteryLevel;
    public PendingBinding unbindRequest;
    public BindRequest bindRequest;
    public MethodResult syncReply;
    public Runnable unbindTimeout;
    public SportRequest sportRequest;
    public MethodResult disconnectReply;
    public Runnable sportTimeout;
    public BluetoothAdapter bluetoothAdapter;
    public MethodResult pendingEnableReply;
    public volatile BluetoothGatt gatt;
    public Boolean requestedEnable;
    public boolean closed;
    public TimeoutTask enableTimeoutTask;
    public BluetoothGattCharacteristic writeCharacteristic;
    public boolean stopInProgress;
    public boolean connected;
    public boolean ready;
    /**
     * The one manual measurement in progress; stopMeasurementIfNeeded and failMeasurement act only
     * when the job they receive is still this exact instance.
     */
    public volatile ActiveJob activeJob;
    public RingStatus ringStatus;
    public boolean authenticated;
    public String activeSessionId;
    public TimeoutTask authTimeout;
    /**
     * The session-stop command being driven; startPendingCommand returns without sending when the
     * command it receives is no longer this one.
     */
    public volatile PendingCommand pendingStop;
    public BluetoothDevice device;
    public CallbackDispatcher stopTimeout;
    public HostActivity activity;
    public final Context context;
    public final UUID characteristicUuid;
    public final SharedPreferences prefs;
    public final Handler handler;
    public final ReconnectState reconnectState;
    public final StateReceiver stateReceiver;
    public final SessionStore sessionStore;
    public final AtomicLong requestCounter;
    /**
     * Writes wait here in arrival order; failAllPending drains it and fails every entry.
     */
    public final ArrayDeque<QueuedGattWrite> commandQueue;
    public CheckMode permissionMode;
    public StopState stopState;
    /**
     * Replies collected for one session stop, so that repeated requests for the same stop are
     * queued here rather than each starting its own write.
     */
    public final ArrayList<MethodResult> pendingReplies;
    public final GattCallback gattCallback;

    /**
     * Takes writes from the head of the queue until one is accepted by the platform; rejected or
     * stale writes are failed and the loop moves on to the next one in the same call.
     */
    public final void sendNextWrite() {
        // Nothing is sent while a write is in flight, and nothing is sent without a GATT handle
        // and write characteristic; the queue keeps its entries until a later call.
        if (currentWrite != null) return;
        BluetoothGatt g = gatt;
        if (g == null) return;
        BluetoothGattCharacteristic characteristic = writeCharacteristic;
        if (characteristic == null) return;

        while (!commandQueue.isEmpty()) {
            QueuedGattWrite write = commandQueue.removeFirst();
            // A write queued before a reconnect has a generation that no longer matches, so it is
            // failed instead of sent on the new link.
            if (write.generation != connectionGeneration) {
                if (write.onFailure != null) {
                    write.onFailure.complete("翼戒连接已更新");
                }
                continue;
            }
            // The maySend check runs at send time rather than at enqueue time, so a request that
            // was cancelled while waiting is dropped here.
            if (write.maySend != null && !(Boolean) write.maySend.check()) {
                if (write.onFailure != null) {
                    write.onFailure.complete("翼戒操作已失效");
                }
                continue;
            }

            // currentWrite is set before the platform call so the in-flight guard is already in
            // place.
            currentWrite = write;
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
                currentWrite = null;
                failWrite(write, "系统拒绝翼戒写入");
                continue;
            }

            // onSubmitted runs only after the platform has accepted the write, and its return
            // value is ignored.
            if (write.onSubmitted != null) {
                write.onSubmitted.check();
            }
            // The timeout handle is kept in writeTimeout so that failAllPending can remove it;
            // 3000 ms later it acts on this write if it is still pending.
            CallbackDispatcher timeout = writeTimeout = new CallbackDispatcher(27, this, write);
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
            write.onFailure.complete(message);
        }
        sendEvent(this, MapBuilder.of(
            new MapEntry("event", "error"),
            new MapEntry("message", message),
            new MapEntry("ts", TimeUtil.now())
        ));
    }

    /**
     * Sends the host a measurement status: labelled jobs use buildManualEvent, and unlabelled jobs
     * get a "temperature" event for TEMPERATURE or a "manualHealth" event for any other metric.
     */
    public final void reportManualState(ActiveJob job, String status) {
        Log.i("RingBridge", "manual_measurement_state metric=" + job.type.key() + " status=" + status);
        if (job.label != null) {
            sendEvent(this, buildManualEvent(job, status));
            return;
        }
        MetricType type = job.type;
        String event = type == MetricType.TEMPERATURE ? "temperature" : "manualHealth";
        sendEvent(this, MapBuilder.of(
            new MapEntry("event", event),
            new MapEntry("metric", type.key()),
            new MapEntry("sessionId", job.sessionId),
            new MapEntry("deviceId", job.deviceId),
            new MapEntry("status", status)
        ));
    }

    public final void reportReconnectExhausted() {
        Log.e("RingBridge", "auto reconnect exhausted");
        sendEvent(this, MapBuilder.of(new MapEntry("event", "disconnected"), new MapEntry("message", "本次自动重连未成功。请让戒指靠近手机后重试。"), new MapEntry("ts", TimeUtil.now())));
    }

    /**
     * Completes at once with TRUE when the nearby permissions are already granted; otherwise
     * starts one permission request, and the answer arrives later through pendingOperation.
     */
    public final void requestActivityPermission(ResultCallback callback) {
        if (PermissionHelper.hasNearbyPermissions(context)) {
            callback.onResult(Boolean.TRUE);
            return;
        }
        // Only one permission request may be pending; a second caller gets an error and the first
        // caller's callback is kept.
        if (pendingOperation != null) {
            callback.onError("RING_PERMISSION_PENDING", "正在等待".concat(PermissionHelper.getPermissionLabel()), null);
            return;
        }
        HostActivity current = activity;
        if (current == null) {
            callback.onError("RING_ACTIVITY_UNAVAILABLE", "\u8bf7\u6253\u5f00\u7ffc\u9a6c\u540e\u6388\u4e88".concat(PermissionHelper.getPermissionLabel()), null);
            return;
        }
        // The callback and CHECK_ONLY mode are stored before the request, because the result
        // arrives asynchronously under request code 1002.
        pendingOperation = callback;
        permissionMode = CheckMode.CHECK_ONLY;
        PermissionCompat.requestPermissions(current, PermissionHelper.getNearbyPermissions(), 1002);
    }

    /**
     * Callbacks are read into locals before clearPendingBind(false) runs, and only then called
     * with the error and FALSE.
     */
    public final void failReminderVerify(String message) {
        ResultCallback callback = reminderResult;
        CompletionCallback result = reminderCompletion;
        clearPendingBind(false);
        if (callback != null) {
            callback.onError("RING_REMINDER_VERIFY_FAILED", message, null);
        }
        if (result != null) {
            result.complete(Boolean.FALSE);
        }
    }

    /**
     * Accepts a stop only for the current session and matching stop id, joins a stop already
     * running, and otherwise saves a stopping marker and sends the stop command. Every rejection
     * reports success with an error map instead of calling error.
     */
    public final void requestSessionStop(String sessionId, String stopId, MethodResult result) {
        StopState current = this.stopState;
        ActiveJob job = this.activeJob;
        // With a saved stop state, the session id must match and the stop ids must agree: stopId
        // "s1" needs current.stopId "s1", while a null stopId is accepted only when
        // activeSessionId is null.
        boolean sessionMatches = matchesSession(sessionId, connectionGeneration)
            && (current == null
                || Objects.equals(current.sessionId, sessionId)
                    && (stopId == null || stopId.equals(current.stopId))
                    && (stopId != null || activeSessionId == null));
        // A running job blocks the stop unless it is labelled and its label equals stopId.
        boolean jobMatches = job == null || job.label != null && job.label.equals(stopId);
        if (!sessionMatches || !jobMatches) {
            if (result != null) {
                result.success(errorResult(0, "\u7ffc\u6212\u672a\u5c31\u7eea\u6216\u5b88\u62a4\u4f1a\u8bdd\u5df2\u53d8\u66f4", false));
            }
            return;
        }

        PendingCommand running = this.pendingStop;
        if (running != null) {
            // A repeated request for the stop already running only adds its reply to
            // pendingReplies; a different stop is refused while one is running.
            boolean sameStop = Objects.equals(current, running.state) && Objects.equals(running.sessionId, sessionId);
            if (result != null && sameStop) {
                pendingReplies.add(result);
                return;
            }
            if (result != null) {
                result.success(errorResult(0, "\u6b63\u5728\u786e\u8ba4\u5176\u4ed6\u505c\u6b62\u64cd\u4f5c", false));
            }
            return;
        }

        // A running measurement is ended through its own stop path instead of a separate session
        // stop, and the reply waits in pendingReplies.
        if (job != null) {
            if (result != null) {
                pendingReplies.add(result);
            }
            activeSessionId = null;
            stopMeasurementIfNeeded(job, "cancelled");
            return;
        }

        // Any other running operation, or a queued or in-flight stop write (key 1545), blocks a new stop.
        boolean busy = stopInProgress || monitoringRequest != null || transferKey != null || syncReply != null
            || sportRequest != null || featureRequest != null || reminderRequest != null;
        if (!busy) {
            QueuedGattWrite inFlight = this.currentWrite;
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
                result.success(errorResult(0, "\u7ffc\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u64cd\u4f5c", false));
            }
            return;
        }

        // Without saved state a new one is built; a null stopId becomes "legacy-stop".
        // markStopping(..., true) sets the stopping flag.
        StopState next = StopState.markStopping(
            current == null ? new StopState(sessionId, stopId == null ? "legacy-stop" : stopId, null, false) : current,
            true);
        // The marker is written to prefs before any command is sent, and the stop is abandoned if
        // saving fails; the save is skipped when the state is unchanged.
        if (!next.equals(current)) {
            if (!next.save(prefs)) {
                if (result != null) {
                    result.success(errorResult(0, "\u505c\u6b62\u6807\u8bb0\u6682\u65f6\u65e0\u6cd5\u4fdd\u5b58", false));
                }
                return;
            }
        }
        this.stopState = next;
        activeSessionId = null;
        if (result != null) {
            pendingReplies.add(result);
        }
        // The command records the current generation; startPendingCommand checks that the session
        // still matches before sending.
        PendingCommand command = this.pendingStop = new PendingCommand(sessionId, connectionGeneration, next);
        this.stopInProgress = true;
        startPendingCommand(command);
    }

    /**
     * Acts only on the current GATT handle and only when the host has not asked for a disconnect
     * itself, so a stale handle or a requested disconnect does not produce an error event.
     */
    public final void disconnectWithError(BluetoothGatt instance, String code, String message) {
        if (instance != gatt || disconnectReply != null) return;
        sendEvent(this, MapBuilder.of(new MapEntry("event", "error"), new MapEntry("code", code), new MapEntry("message", message), new MapEntry("ts", TimeUtil.now())));
        instance.disconnect();
    }

    /**
     * Sends the stop frame only when the job is still active and its nextStep says SEND_STOP; the
     * status event goes out first, and the 8000 ms timeout is armed before the write is queued.
     */
    public final void stopMeasurementIfNeeded(ActiveJob job, String clientStatus) {
        if (activeJob != job) return;
        if (job.nextStep(clientStatus) != StepResult.SEND_STOP) return;
        reportManualState(job, "stopping");
        scheduleMeasureTimeout(job, 8000L);
        startMeasureCommand(job, false);
    }

    /**
     * The timeout is removed and both slots are cleared before any callback runs, so callbacks
     * that queue new writes start from an empty queue.
     */
    public final void failAllPending(String message) {
        CallbackDispatcher timeout = writeTimeout;
        if (timeout != null) { handler.removeCallbacks(timeout); }
        writeTimeout = null;
        ArrayList<CompletionCallback> callbacks = new ArrayList<>();
        QueuedGattWrite inFlight = currentWrite;
        if (inFlight != null && inFlight.onFailure != null) {
            callbacks.add(inFlight.onFailure);
        }
        currentWrite = null;
        while (!commandQueue.isEmpty()) {
            QueuedGattWrite write = commandQueue.removeFirst();
            if (write.onFailure != null) callbacks.add(write.onFailure);
        }
        // Each failure callback is called once, in-flight write first and then in queue order, all
        // with the same message.
        for (CompletionCallback callback : callbacks) {
            callback.complete(message);
        }
    }

    /**
     * Reports true only when both arguments normalize to non-null, the device equals the bound
     * ring's address, and startBatteryMonitor accepts the session; startBatteryMonitor is not
     * called when the address check fails.
     */
    public final void checkSessionActive(ChannelCall call, MethodResult result) {
        String sessionId = normalizeText((String) call.argument("sessionId"));
        String deviceId = AddressUtil.normalize((String) call.argument("expectedDeviceId"));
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
        ResultCallback callback = featureResult;
        CompletionCallback result = featureCompletion;
        // Calls clearPairingRequest(false) before the callbacks run, in the same order as
        // failReminderVerify.
        clearPairingRequest(false);
        if (callback != null) {
            callback.onError("RING_REMINDER_VERIFY_FAILED", message, null);
        }
        if (result != null) {
            result.complete(Boolean.FALSE);
        }
    }

    /**
     * Starts a fresh reconnect cycle when the trigger source is allowed and nothing else is
     * connecting; any other case is logged with a reason and returns.
     */
    public final void tryAutoReconnect(String reason) {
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
        if (ListUtil.contains(getReleasedDevices(), AddressUtil.normalize(reconnectAddress))) return;
        if (!PermissionHelper.hasNearbyPermissions(context)) {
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
            } else if (isConnected && initTask != null) {
                skipReason = "initialization_in_flight";
            } else if (directConnectTask != null) {
                skipReason = "direct_connect_in_flight";
            } else if (reconnectTask != null) {
                skipReason = "retry_scheduled";
            } else if (reason.equals("app_foreground") && !connected && gatt != null && gatt == autoConnectGatt
                || passiveRestoreEnabled && gatt != null && !ReconnectPolicy.PASSIVE_SOURCES.contains(reason)) {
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
        reconnectSuspended = false;
        ReconnectState state = reconnectState;
        state.attempts = 0;
        state.scheduled = false;
        Log.i("RingBridge", "reconnect opportunity source=".concat(reason));
        sendEvent(this, MapBuilder.of(new MapEntry("event", "connecting"), new MapEntry("message", "正在自动恢复翼戒连接"), new MapEntry("ts", TimeUtil.now())));
        // protocol_timeout passes false to scheduleConnect and every other source passes true.
        scheduleConnect(!reason.equals("protocol_timeout"));
    }

    public final void failMonitoringVerify(String message) {
        // A second failure after the request was already cleared is only logged, so the callbacks
        // run at most once.
        if (monitoringRequest == null) {
            Log.d("RingBridge", "ignored duplicate monitoring failure: ".concat(message));
            return;
        }
        ResultCallback callback = monitoringResult;
        CompletionCallback result = monitoringCompletion;
        clearPendingRequests(false);
        if (callback != null) {
            callback.onError("RING_MONITORING_VERIFY_FAILED", message, null);
        }
        // The channel is recovered after the caller gets the error and before the completion gets
        // FALSE.
        recoverUnresponsiveChannel("monitoring_transport_failure");
        if (result != null) {
            result.complete(Boolean.FALSE);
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
            connectAttemptStarted = immediate;
            reconnectTask = task;
            handler.postDelayed(task, 3000L);
            return;
        }
        if (state.attempts >= 2 && !reconnectSuspended) {
            closeGatt();
            if (!passiveRestoreEnabled) {
                reportReconnectExhausted();
                return;
            }
            CallbackDispatcher task = new CallbackDispatcher(25, this, selected);
            connectAttemptStarted = true;
            reconnectTask = task;
            handler.postDelayed(task, 200L);
        }
    }

    /**
     * Does nothing unless the link was authenticated; it then clears authentication, the auth
     * timeout and readiness before asking for a disconnect.
     */
    public final void failConnection(String code, String message) {
        if (authenticated) {
            authenticated = false;
            TimeoutTask timeout = authTimeout;
            if (timeout != null) { handler.removeCallbacks(timeout); }
            authTimeout = null;
            ready = false;
            Log.e("RingBridge", code + ": " + message);
            BluetoothGatt instance = gatt;
            if (instance != null) {
                disconnectWithError(instance, code, message);
            }
        }
    }

    /**
     * Fails the replies that wait on a live link: a pending battery reply and one transfer
     * acknowledgement reply, each posted to the Handler.
     */
    public final void onDisconnected(String message) {
        reportError(this, "RING_DISCONNECTED", message, null, 4);
        MethodResult batteryReply = pendingBatteryResult;
        if (batteryReply != null) {
            pendingBatteryResult = null;
            RetryTask timeout = batteryTimeout;
            if (timeout != null) { handler.removeCallbacks(timeout); }
            batteryTimeout = null;
            handler.post(new ErrorPoster(batteryReply, message, 1));
        }
        // ECG acknowledgement is taken ahead of history acknowledgement; both fields are cleared,
        // so a history reply loses its error when an ECG reply is also pending.
        MethodResult pending = ecgAckResult != null ? ecgAckResult : historyAckResult;
        if (pending != null) {
            ecgAckResult = null; historyAckResult = null;
            resetTransferState();
            handler.post(new ErrorPoster(pending, message, 2));
            return;
        }
        // With no reply waiting, a transfer still in progress is reset.
        if (transferKey != null) {
            resetTransferState();
        }
    }

    /**
     * Sends one attempt of a session stop; a retry calls this again with the same command, which
     * raises attempts and resets sent.
     */
    public final void startPendingCommand(PendingCommand command) {
        if (pendingStop != command) return;
        // A session that changed since the stop began ends the command as unsuccessful without
        // sending.
        if (!matchesSession(command.sessionId, command.generation)) {
            completeDisconnect(command, false);
            return;
        }

        command.attempts++;
        command.sent = false;
        // Any earlier stop timeout is removed first, so only one 8000 ms timer is ever pending for
        // the stop.
        CallbackDispatcher timeout = new CallbackDispatcher(26, this, command);
        CallbackDispatcher previous = stopTimeout;
        if (previous != null) { handler.removeCallbacks(previous); }
        stopTimeout = timeout;
        handler.postDelayed(timeout, 8000L);

        int attempt = command.attempts;
        // With no recorded metric the stop frame uses the heart-rate encoding with false.
        MetricType metric = command.state.metricType;
        sendCommand(
                this,
                1545,
                0,
                (metric == null ? MetricType.HEART_RATE : metric).encode(false),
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
    public final void completeSportRequest(String code, String message) {
        SportRequest request = sportRequest;
        MethodResult result = request != null ? request.callback : null;
        sportRequest = null;
        Runnable timeout = sportTimeout;
        if (timeout != null) { handler.removeCallbacks(timeout); }
        sportTimeout = null;
        if (result != null) result.error(code, message, null);
    }

    public final void startUnbind(PendingBinding binding) {
        // The binding must be the pending unbind and still current; otherwise a stale error is
        // reported and nothing is sent.
        if (unbindRequest != binding || !isUnbindCurrent(binding)) {
            reportError(this, "RING_UNBIND_STALE", "绑定翼戒或当前档案已变更，请重试", binding, 8);
            return;
        }
        // The 5000 ms unbind timeout is posted after the write is queued, so it counts from
        // queueing, not from sending.
        sendCommand(this, 769, 48, new byte[]{0}, null, new UnbindCompletion(this, binding, 1), new UnbindCommand(this, binding, 1), new UnbindFallback(binding, 1), 0, 136);
        Runnable timeout = unbindTimeout = new UnbindTimeout(this, binding, 2);
        handler.postDelayed(timeout, 5000L);
    }

    /**
     * Clears the enable state and its timeout before the reply gets the error, so a late timeout
     * finds nothing to answer.
     */
    public final void completeEnableRequest(String code, String message) {
        MethodResult reply = pendingEnableReply;
        pendingEnableReply = null;
        requestedEnable = null;
        TimeoutTask timeout = enableTimeoutTask;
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
        if (activeJob != job || job.generation != connectionGeneration) return;
        Log.w("RingBridge", reason);
        finishMeasurement(job, "failed");
        // Only unlabelled jobs trigger channel recovery after failing.
        if (job.label == null) recoverUnresponsiveChannel("temperature_control_timeout");
    }

    /**
     * The map entry holds the setting command as its key and the reminder values as its value; any
     * earlier setting state is cleared before the frame is queued.
     */
    public final void sendReminderSetting(MapEntry entry) {
        SettingCommand command = (SettingCommand) entry.key;
        clearSettingState();
        int code = command.code();
        ReminderSetting setting = (ReminderSetting) entry.value;
        // Six bytes: enabled flag, start hour, start minute, end hour, end minute, interval;
        // enabled 8:30 to 22:00 every 60 becomes {1, 8, 30, 22, 0, 60}, and a value above 127
        // wraps, so 200 is sent as -56.
        sendCommand(this, code, 0,
                new byte[]{setting.enabled ? (byte) 1 : (byte) 0, (byte) setting.startHour, (byte) setting.startMinute, (byte) setting.endHour, (byte) setting.endMinute, (byte) setting.interval},
                null, new SettingWriteCallback(8, this, entry), null, null, 0, 232);
    }
}
