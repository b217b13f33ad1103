/*
 * Bridges calls from the app layer to a BLE health ring and reports ring events back, keeping all
 * connection, measurement and alert state in mutable fields on one object. Handlers validate a
 * call's arguments, check that no conflicting operation is in flight, record the pending result,
 * arm a timeout on the handler, and then send a ring command or start the alert service.
 * onFeatureListReady is the point where a connection becomes usable: it cancels the ready timeout,
 * saves the binding, emits the ready event and queues the first commands. connectStartTimestamp
 * acts as a connection generation, captured by delayed tasks and timeouts when they are created.
 */
package unnamed;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.norvinex.yima_flutter.RingAlertForegroundService;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Most fields are shared between method handlers, GATT callbacks and tasks posted to handler, so
 * their meaning depends on which operation is currently pending.
 */
public final class RingBridge implements RingCallbacks {
    /**
     * Set when the alert foreground service is started normally, and cleared when no saved binding
     * exists or the start throws; it also blocks the first-ready handoff while the service is
     * active.
     */
    public boolean alertServiceActive;
    /**
     * A ready-alert candidate waiting to be passed to the foreground service; setBackgroundAlert
     * clears it when alerts are disabled and when a handoff is made.
     */
    public FirstReadyCandidate pendingFirstReadyAlert;
    public FirstReadyHandoff firstReadyHandoff;
    /**
     * Health alert config to push to the ring after it becomes ready; onFeatureListReady drops it
     * when a foreground engine is present.
     */
    public HealthAlertConfig pendingHealthConfig;
    public Integer pendingHealthCommand;
    public RingResult pendingResult;
    public boolean recoveryPending;
    public RingTask readyTimeoutTask;
    public RingTask auxiliaryTask;
    public MonitoringSession monitoringSession;
    /**
     * Used as the connection generation: the ready commands and the realtime toggle timeout
     * capture this value when they are created.
     */
    public volatile long connectStartTimestamp;
    public RingSessionState sessionState;
    public TimeoutTask auxiliaryTimeout;
    public PendingOperation pendingOperation;
    public RingResult callResult;
    public PendingOperation secondaryOperation;
    public String currentDeviceId;
    public RingEventChannel eventChannel;
    public PendingConnect pendingConnect;
    public PendingBind pendingBind;
    public RingResult healthResult;
    public PendingMeasurement pendingMeasurement;
    public RingResult realtimeToggleResult;
    public volatile BluetoothGatt gatt;
    public Boolean requestedRealtimeEnabled;
    public GenerationTimeout realtimeToggleTimeout;
    public BluetoothGattCharacteristic writeCharacteristic;
    public Boolean realtimeEnabled;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public boolean measuring;
    /**
     * Guards onFeatureListReady so that ready handling runs at most once until something clears
     * the flag again.
     */
    public boolean ready;
    public RingCapabilities capabilities;
    public DeviceInfo deviceInfo;
    public volatile Measurement activeMeasurement;
    public TimeoutTask measurementTimeout;
    public ForegroundEngine foregroundEngine;
    public final Context context;
    public final DeviceScanner scanner;
    public final SharedPreferences preferences;
    public final Handler handler;
    /**
     * When false, a ready connection is logged as capability-only and the saved default binding is
     * left as it was.
     */
    public boolean persistBinding;
    public final RetryCounter retryCounter;
    public final AtomicLong requestSequence;
    public final AtomicLong eventSequence;
    public final ArrayDeque commandQueue;
    /**
     * Display names keyed by the device address as reported by the Bluetooth stack, used before
     * the saved binding name when a binding is written.
     */
    public final LinkedHashMap deviceNames;
    public QueuedCommand currentCommand;
    public final ArrayList pendingResults;
    /**
     * Reasons recorded per monitoring metric key when a metric could not be verified; a later
     * failure for the same key overwrites the earlier reason.
     */
    public final LinkedHashMap monitorResults;
    public final RingGattCallback gattCallback;

    /**
     * Validates the call in a fixed order (owner, enabled flag, health snapshot, permissions),
     * then takes one of three paths: disable and store a disabled config, hand a first ready alert
     * to the service, or save the config and start the service. Every path answers result exactly
     * once, with an error code or a Boolean.
     */
    public final void setBackgroundAlert(RingCall call, RingResult result) {
        HealthAlertStore store = HealthAlertStore.INSTANCE;
        String ownerId = requireOwnerId(call, result);
        // requireOwnerId returns null when there is no owner, and result is treated as already
        // answered in that case, so the method returns without answering it again.
        if (ownerId == null) {
            return;
        }
        Boolean enabled = (Boolean) call.argument("enabled");
        if (enabled == null) {
            result.error("RING_INVALID_ARGS", "enabled \u4e0d\u80fd\u4e3a\u7a7a", null);
            return;
        }
        Number heartRateMinutesArg = (Number) call.argument("heartRateMinutes");
        // Numeric arguments arrive as any Number type, so they are narrowed with intValue; a
        // missing argument stays null and so counts as absent in the all-or-none check below.
        Integer heartRateMinutes = heartRateMinutesArg != null ? heartRateMinutesArg.intValue() : null;
        Boolean highHeartRateAlert = (Boolean) call.argument("highHeartRateAlert");
        Number highHeartRateThresholdArg = (Number) call.argument("highHeartRateThresholdBpm");
        Integer highHeartRateThreshold = highHeartRateThresholdArg != null ? highHeartRateThresholdArg.intValue() : null;
        Boolean lowBloodOxygenAlert = (Boolean) call.argument("lowBloodOxygenAlert");
        Number lowBloodOxygenThresholdArg = (Number) call.argument("lowBloodOxygenThresholdPercent");
        Integer lowBloodOxygenThreshold = lowBloodOxygenThresholdArg != null ? lowBloodOxygenThresholdArg.intValue() : null;
        List values = Lists.of(heartRateMinutes, highHeartRateAlert, highHeartRateThreshold, lowBloodOxygenAlert,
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
            pendingFirstReadyAlert = null;
            firstReadyHandoff = null;
            stopAlertMonitoring();
            try {
                if (config == null) {
                    // Without a new snapshot, store a disabled copy of the saved config for this owner.
                    HealthAlertConfig saved = store.load(context);
                    if (saved != null && Equality.areEqual(saved.ownerId, ownerId)) {
                        config = HealthAlertConfig.disabledCopy(saved);
                    } else {
                        config = null;
                    }
                }
                if (config != null) {
                    store.save(context, config);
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
        if (!Permissions.hasNearbyDevices(context)) {
            result.error("RING_PERMISSION_DENIED", "\u672a\u6388\u4e88\u9644\u8fd1\u8bbe\u5907\u6743\u9650", null);
            return;
        }
        if (!hasNotificationPermission()) {
            result.error("RING_NOTIFICATION_PERMISSION_DENIED",
                    "\u672a\u6388\u4e88\u5065\u5eb7\u9884\u8b66\u901a\u77e5\u6743\u9650", null);
            return;
        }
        try {
            String expectedReadyDeviceId = (String) call.argument("expectedReadyDeviceId");
            // When expectedReadyDeviceId is present, the call only attempts the handoff. It
            // answers TRUE if the handoff happened and FALSE otherwise, and it never reaches the
            // normal start path below.
            if (expectedReadyDeviceId != null) {
                // Hand the first ready alert over to the foreground service.
                FirstReadyCandidate candidate = pendingFirstReadyAlert;
                // A handoff needs a full snapshot, a waiting candidate, the service not already
                // active, and a candidate that matches both the owner and the expected device.
                if (config != null && candidate != null && !alertServiceActive
                        && matchesReadyDevice(candidate, ownerId, expectedReadyDeviceId)) {
                    String alertId = UUID.randomUUID().toString();
                    FirstReadyHandoff handoff = new FirstReadyHandoff(alertId, candidate, config);
                    pendingFirstReadyAlert = null;
                    firstReadyHandoff = handoff;
                    // If starting the service throws, firstReadyHandoff is cleared so that no
                    // stale handoff remains. The exception is rethrown to the outer catch, which
                    // reports a background mode failure.
                    try {
                        intent.setAction("com.example.ringapp.action.FIRST_READY_ALERT_HANDOFF");
                        intent.putExtra("firstReadyAlertId", alertId);
                        // API level 26 and later go through ServiceStarter.startForeground; older
                        // releases use a plain startService with the same intent.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ServiceStarter.startForeground(context, intent);
                        } else {
                            context.startService(intent);
                        }
                    } catch (RuntimeException e) {
                        firstReadyHandoff = null;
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
                activeConfig = store.load(context);
                if (activeConfig == null || !Equality.areEqual(activeConfig.ownerId, ownerId) || !activeConfig.enabled) {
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
                store.save(context, activeConfig);
            }
            // Without a saved binding the service is not started and the call answers FALSE,
            // although a new config has already been saved by this point.
            if (savedBinding() == null) {
                alertServiceActive = false;
                Log.i("RingBridge",
                        "\u5b9e\u65f6\u9884\u8b66\u540e\u53f0\u670d\u52a1\u6682\u4e0d\u542f\u52a8: \u6ca1\u6709 ready \u540e\u4fdd\u5b58\u7684\u7ed1\u5b9a\u6212\u6307");
                result.success(Boolean.FALSE);
                return;
            }
            alertServiceActive = true;
            if (Build.VERSION.SDK_INT >= 26) {
                ServiceStarter.startForeground(context, intent);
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
    public final void onFeatureListReady(RingCapabilities features) {
        if (ready) {
            return;
        }
        RingTask timeoutTask = readyTimeoutTask;
        if (timeoutTask != null) {
            // The ready timeout is removed before ready is set, so it cannot fire later against a
            // connection that did become ready.
            handler.removeCallbacks(timeoutTask);
        }
        readyTimeoutTask = null;
        ready = true;
        PendingConnect connect = pendingConnect;
        // In this branch the retry counter is not reset and no ready event is sent;
        // resumePendingConnect takes over the flow.
        if (connect != null && connect.awaitingReady) {
            resumePendingConnect(connect);
            return;
        }
        // A successful ready resets the retry bookkeeping so that a later drop starts with a fresh
        // retry budget.
        RetryCounter counter = retryCounter;
        counter.count = 0;
        counter.exhausted = false;
        recoveryPending = false;
        String deviceName = "";
        if (persistBinding) {
            // Remember the ready ring as the default binding.
            BluetoothGatt currentGatt = gatt;
            if (currentGatt != null) {
                BluetoothDevice device = currentGatt.getDevice();
                if (device != null) {
                    RingBinding saved = savedBinding();
                    // The saved binding's name is used only when its deviceId equals the current
                    // raw address; otherwise it is ignored.
                    if (saved == null || !saved.deviceId.equals(device.getAddress())) {
                        saved = null;
                    }
                    String name = device.getName();
                    String knownName = (String) deviceNames.get(device.getAddress());
                    if (knownName == null) {
                        knownName = saved != null ? saved.deviceName : null;
                    }
                    String displayName = RingNaming.displayName(name, knownName);
                    // The binding is keyed by the normalized address, and nothing is written when
                    // normalization returns null.
                    String deviceId = AddressUtils.normalize(device.getAddress());
                    RingBinding binding;
                    if (deviceId == null) {
                        binding = null;
                    } else {
                        String trimmed = Texts.trim(displayName).toString();
                        binding = new RingBinding(deviceId, trimmed == null ? "" : trimmed);
                    }
                    if (binding != null) {
                        // Saving the binding also removes this device from the released-device
                        // set, so a ring that was released and then reconnected is no longer
                        // marked as released.
                        preferences.edit().putString("device_id", binding.deviceId)
                                .putString("device_name", binding.deviceName)
                                .putStringSet("ring_released_devices", Sets.without(releasedDevices(), binding.deviceId))
                                .apply();
                    }
                }
            }
        } else {
            Log.i("RingBridge", "capability-only connection: default ring binding unchanged");
        }
        Log.i("RingBridge", "function list ready capabilities=" + features);
        BluetoothGatt addressGatt = gatt;
        BluetoothDevice addressDevice;
        String address;
        // A missing gatt, device or address each fall back to an empty deviceId in the event
        // instead of null.
        if (addressGatt == null || (addressDevice = addressGatt.getDevice()) == null
                || (address = addressDevice.getAddress()) == null) {
            address = "";
        }
        BluetoothGatt nameGatt = gatt;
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
                new KeyValue("ts", Clock.nowMillis()),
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
        sendEvent(this, Maps.of(entries));
        // resumeAfterReady runs after the ready event is sent, so listeners see ready before any
        // follow-up work that it starts.
        resumeAfterReady();
        // Queue the initial commands 200 ms apart, tied to the current connection.
        long generation = connectStartTimestamp;
        Integer channel = 16;
        Iterator iterator = Lists.of(new Trio(516, channel, new byte[0]),
                new Trio(515, channel, new byte[0])).iterator();
        // Each command is delayed by index × 200 ms: command 516 goes out at 0 ms and command 515
        // at 200 ms, both on channel 16 with an empty payload.
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // index can only become negative after int overflow, which two list items never reach.
            if (index < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Trio command = (Trio) item;
            int commandId = ((Number) command.first).intValue();
            int commandChannel = ((Number) command.second).intValue();
            byte[] payload = (byte[]) command.third;
            handler.postDelayed(new DelayedCommand(generation, this, commandId, commandChannel, payload), index * 200L);
            index = next;
        }
        HealthAlertConfig config = pendingHealthConfig;
        if (config != null) {
            // With a foreground engine present, the pending config is discarded here instead of
            // being sent.
            if (foregroundEngine != null) {
                Log.i("RingBridge",
                        "\u524d\u53f0 Flutter \u5f15\u64ce\u5b58\u5728\uff0c\u5065\u5eb7\u8bbe\u7f6e\u7531 HealthService \u8d1f\u8d23\u540c\u6b65");
                pendingHealthConfig = null;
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
    public final void setRealtimeActivity(RingCall call, RingResult result) {
        if (!ready || writeCharacteristic == null) {
            result.error("RING_NOT_READY", "\u6212\u6307\u672a\u5c31\u7eea", null);
            return;
        }
        RingCapabilities caps = capabilities;
        if (caps == null || !caps.supportsNewSport) {
            result.error("RING_UNSUPPORTED", "\u5f53\u524d\u7ffc\u6212\u4e0d\u652f\u6301\u5b9e\u65f6\u8fd0\u52a8\u6570\u636e",
                    null);
            return;
        }
        Boolean enabled = (Boolean) call.argument("enabled");
        if (enabled == null) {
            result.error("RING_INVALID_ARGS", "\u7f3a\u5c11 enabled \u53c2\u6570", null);
            return;
        }
        // When no toggle is in flight and the last known state already equals the request, the
        // call succeeds at once without contacting the ring. realtimeEnabled being null means the
        // state is unknown, so a command is sent.
        if (realtimeToggleResult == null) {
            Boolean current = realtimeEnabled;
            if (current != null && current.equals(enabled)) {
                result.success(enabled);
                return;
            }
        }
        // The toggle shares the ring with monitoring, measurements and health commands, so any of
        // those in flight, or another toggle, leads to RING_BUSY.
        if (monitoringSession == null && pendingOperation == null && secondaryOperation == null
                && pendingHealthCommand == null && !measuring && healthResult == null && pendingMeasurement == null
                && realtimeToggleResult == null) {
            realtimeToggleResult = result;
            requestedRealtimeEnabled = enabled;
            long generation = connectStartTimestamp;
            // The 4000 ms timeout captures the current connection generation along with this
            // bridge.
            GenerationTimeout timeout = realtimeToggleTimeout = new GenerationTimeout(generation, this, 0);
            handler.postDelayed(timeout, 4000L);
            // The payload is a single byte: 1 for enabled and 0 for disabled. For example, enabled
            // = true sends {1} with command 628 on channel 0.
            sendCommand(this, 628, 0, new byte[]{enabled.booleanValue() ? (byte) 1 : (byte) 0}, null,
                    new BridgeCallback(this, 0), null, null, 0, 232);
            return;
        }
        result.error("RING_BUSY", "\u7ffc\u6212\u6b63\u5728\u6267\u884c\u5176\u4ed6\u5065\u5eb7\u64cd\u4f5c", null);
    }

    /**
     * pendingResult is taken and cleared before resetPendingState runs, so the reset cannot touch
     * it. The error is then delivered through a task posted to handler, not inline.
     */
    public final void failPendingResult(String code, String message) {
        RingResult result = pendingResult;
        pendingResult = null;
        resetPendingState();
        ResultTask task = new ResultTask(result, code, message, 13);
        handler.post(task);
    }

    /**
     * The identity check ignores calls for a measurement that is no longer active, such as a
     * timeout that fires after the measurement has already finished.
     */
    public final void finishMeasurement(Measurement measurement, boolean success) {
        if (activeMeasurement != measurement) {
            return;
        }
        // The timeout is cancelled and all three measurement fields are cleared before completion
        // is reported, so completeMeasurement sees an idle state.
        TimeoutTask timeout = measurementTimeout;
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
        measurementTimeout = null;
        activeMeasurement = null;
        measuring = false;
        // A reading counts as valid only if the ring reported success and the reading itself
        // passes hasValidReading; otherwise the type is completed as invalid.
        boolean valid = success && hasValidReading(measurement.reading);
        completeMeasurement(measurement.type, valid);
    }

    /**
     * Records why the current monitoring metric could not be verified and then advances the
     * session as if the step had ended, without ending the whole session early.
     */
    public final void onMetricUnverified(String reason) {
        MonitoringSession session = monitoringSession;
        if (session == null) {
            return;
        }
        MonitoringMetric metric = (MonitoringMetric) session.current().first;
        monitorResults.put(metric.key(), reason);
        Log.w("RingBridge", "monitoring metric unverified metric=" + metric.key() + " reason=" + reason);
        MonitoringMetric currentMetric = (MonitoringMetric) session.current().first;
        MonitoringTransition transition;
        // Example: with three steps, index 2 equals the last index and the session completes; at
        // index 0 it moves to index 1, clears the awaited ack and sends the update for step 1.
        if (session.index == Lists.lastIndex(session.steps)) {
            transition = new MonitoringTransition(MonitoringAction.COMPLETE, currentMetric, null, 4);
        } else {
            session.index++;
            session.awaitingAck = false;
            transition = new MonitoringTransition(MonitoringAction.SEND_NEXT_UPDATE,
                    (MonitoringMetric) session.current().first, null, 4);
        }
        switch (transition.action) {
            case SEND_NEXT_UPDATE:
                sendMonitoringUpdate(session.current());
                return;
            case COMPLETE:
                finishMonitoring();
                return;
            // Only COMPLETE and SEND_NEXT_UPDATE are built above, and any other action fails the
            // monitoring session.
            default:
                failMonitoring("\u4f4e\u529f\u8017\u76d1\u6d4b\u72b6\u6001\u673a\u65e0\u6cd5\u7ee7\u7eed");
                return;
        }
    }
}
