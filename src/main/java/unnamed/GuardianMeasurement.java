/*
 * The guardian measurement reserved on one ring, persisted in "ring_guardian_measurement": the
 * device, the window (session) id, the metric being measured and whether a stop still has to be
 * sent to the ring. RingBridge restores it at start and clears the whole file when it is done.
 */
package unnamed;

import android.content.SharedPreferences;

public final class GuardianMeasurement {
    public final String deviceId;
    public final String windowId;
    public final MeasurementType metric;
    public final boolean stopRequired;

    public GuardianMeasurement(String deviceId, String windowId, MeasurementType metric, boolean stopRequired) {
        this.deviceId = deviceId;
        this.windowId = windowId;
        this.metric = metric;
        this.stopRequired = stopRequired;
    }

    public static GuardianMeasurement markStopping(GuardianMeasurement record, boolean stopRequired) {
        return new GuardianMeasurement(record.deviceId, record.windowId, record.metric, stopRequired);
    }

    /**
     * Written with a synchronous commit under the keys the RingBridge constructor reads back;
     * false when the commit fails.
     */
    public boolean save(SharedPreferences preferences) {
        return preferences.edit().putString("deviceId", deviceId).putString("windowId", windowId)
                .putString("metric", metric != null ? metric.key() : null).putBoolean("stopRequired", stopRequired).commit();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuardianMeasurement)) {
            return false;
        }
        GuardianMeasurement that = (GuardianMeasurement) other;
        return ObjectsUtil.areEqual(deviceId, that.deviceId) && ObjectsUtil.areEqual(windowId, that.windowId) && metric == that.metric
                && stopRequired == that.stopRequired;
    }

    @Override
    public int hashCode() {
        int result = deviceId != null ? deviceId.hashCode() : 0;
        result = 31 * result + (windowId != null ? windowId.hashCode() : 0);
        result = 31 * result + (metric != null ? metric.hashCode() : 0);
        return 31 * result + (stopRequired ? 1 : 0);
    }
}
