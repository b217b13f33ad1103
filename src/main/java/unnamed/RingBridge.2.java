/*
 * Bridges Flutter-style method calls to a BLE ring and tracks the ring's connection and session
 * state in shared mutable fields. startAllDayHeartRate checks readiness, rejects the call while
 * another health operation is in progress, validates the interval and builds a capability plan,
 * then hands the plan to configureAllDay. verifyMonitoring later reports which enabled metrics
 * were read back, clears pending requests and completes the stored callbacks. resendPendingCommand
 * restarts binding from the saved device record when nothing else is running.
 */
package unnamed;
import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RingBridge implements Converter {
    public RingScanCallback scanCallback;
    public RingGattCallback gattCallback;
    public Integer historyKey;
    public boolean bindingPending;
    public CursorList activeSessionRequest;
    public ResultCallback3 monitorCallback;
    public CompletionCallback completionCallback;
    public CallbackDispatcher authState;
    public Controller configVerifier;
    public Controller pairingRequest;
    public MethodResult multiSportResult;
    public SyncState sportRequest;
    public MethodResult pendingEnableReply;
    public BluetoothGattCharacteristic writeCharacteristic;
    public boolean measuring;
    public boolean ready;
    public CapabilityTable capabilities;
    /**
     * Volatile, like activeMeasure, because resendPendingCommand reads both without locking to
     * decide whether a rebind may start.
     */
    public volatile SyncJob activeJob;
    public String activeSessionId;
    public volatile MeasureSession activeMeasure;
    public final TaskScope taskScope;
    public final ArrayList pending;
    public BoundDevice bindingRecord;
    public List<KeyValue<MetricItem, RingMonitoringConfig>> monitorEntries;
    /**
     * Metrics that were sent as enabled; only these need read-back confirmation in
     * verifyMonitoring.
     */
    public final LinkedHashSet<MetricItem> enabledMetricTypes;
    /**
     * Failure text per metric; it becomes the failures map of a successful result, or the error
     * message when nothing verified.
     */
    public final LinkedHashMap<MetricItem, String> monitorResults;

    public final void verifyMonitoring() {
        // Callbacks are captured before clearPendingRequests runs, so the replies below go to the
        // callbacks present on entry even if that call resets the fields.
        ResultCallback3 callback = this.monitorCallback;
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
            clearPendingRequests(false);
            if (callback != null) {
                callback.onError("RING_MONITORING_VERIFY_FAILED", failureSummary.length() == 0 ? "没有任何监测项通过回读验证" : failureSummary, null);
            }
            recoverUnresponsiveChannel("monitoring_no_response");
            if (done != null) {
                done.complete(false);
                return;
            }
            return;
        }
        // Copied before clearPendingRequests so the reported failures are fixed at this point.
        Map failures = MapBuilder2.copyOf(this.monitorResults);
        StringBuilder msg = new StringBuilder().append("monitoring verified ");
        Set values = metrics.entrySet();
        Log.i("RingBridge", msg.append(CollectionUtil.joinToString(values, null, null, null, new HexFormatter(8), 31)).toString());
        clearPendingRequests(false);
        if (callback != null) {
            // verified is always true here; complete is true only when no metric recorded a
            // failure.
            callback.onResult(MapBuilder2.mapOf(new KeyValue("verified", true), new KeyValue("complete", Boolean.valueOf(failures.isEmpty())), new KeyValue("metrics", metrics), new KeyValue("failures", failures)));
        }
        if (done != null) {
            done.complete(true);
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
        BoundDevice saved = this.bindingRecord;
        // Rebinds only with a saved record and no active measurement or sync job. It also needs
        // either autoReconnect or no active session id, so a record without autoReconnect during a
        // session is left alone.
        if (saved != null && this.activeMeasure == null && this.activeJob == null && (saved.autoReconnect || this.activeSessionId == null)) {
            startBinding(saved.address, saved.deviceName, null);
        }
    }
}
