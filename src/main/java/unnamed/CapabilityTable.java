/*
 * What the connected ring declared in its function list (key 611), in the order the ready event
 * reports it: the health values it measures, sleep, activity and sport, the heart rate and blood
 * oxygen reminders, whether it asks for the device password, its activity interval in minutes,
 * and whether it can be unbound. plan turns a request for all-day monitoring into the settings to
 * write.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class CapabilityTable {
    public final boolean supportsHeartRate;
    public final boolean supportsBloodPressure;
    public final boolean supportsBloodOxygen;
    public final boolean supportsHrv;
    public final boolean supportsPressure;
    public final boolean supportsBloodSugar;
    public final boolean supportsTemperature;
    public final boolean supportsSleep;
    public final boolean supportsActivity;
    public final boolean supportsNewSport;
    public final boolean supportsSport;
    public final boolean supportsHrReminder;
    public final boolean supportsSpo2Reminder;
    public final boolean supportsDevicePasswordAuth;
    public final int activityIntervalMinutes;
    public final boolean supportsUnbind;

    public CapabilityTable(boolean supportsHeartRate, boolean supportsBloodPressure, boolean supportsBloodOxygen, boolean supportsHrv, boolean supportsPressure, boolean supportsBloodSugar, boolean supportsTemperature, boolean supportsSleep, boolean supportsActivity, boolean supportsNewSport, boolean supportsSport, boolean supportsHrReminder, boolean supportsSpo2Reminder, boolean supportsDevicePasswordAuth, int activityIntervalMinutes, boolean supportsUnbind) {
        this.supportsHeartRate = supportsHeartRate;
        this.supportsBloodPressure = supportsBloodPressure;
        this.supportsBloodOxygen = supportsBloodOxygen;
        this.supportsHrv = supportsHrv;
        this.supportsPressure = supportsPressure;
        this.supportsBloodSugar = supportsBloodSugar;
        this.supportsTemperature = supportsTemperature;
        this.supportsSleep = supportsSleep;
        this.supportsActivity = supportsActivity;
        this.supportsNewSport = supportsNewSport;
        this.supportsSport = supportsSport;
        this.supportsHrReminder = supportsHrReminder;
        this.supportsSpo2Reminder = supportsSpo2Reminder;
        this.supportsDevicePasswordAuth = supportsDevicePasswordAuth;
        this.activityIntervalMinutes = activityIntervalMinutes;
        this.supportsUnbind = supportsUnbind;
    }

    /**
     * The all-day monitoring for a request: one item per requested metric the ring declares, each
     * set to run all day (0:00 to 23:59) every intervalMinutes, and the keys of requested metrics it
     * does not declare. A null metric list asks for every metric the ring declares; anything but a
     * list of known metric keys throws IllegalArgumentException.
     */
    public final CapabilityPlan plan(boolean enabled, int intervalMinutes, Object requestedMetrics) {
        LinkedHashSet requested = new LinkedHashSet();
        if (requestedMetrics != null) {
            if (!(requestedMetrics instanceof List)) {
                throw new IllegalArgumentException("enabledMetrics must be a list");
            }
            Iterator iterator = ((List) requestedMetrics).iterator();
            while (iterator.hasNext()) {
                requested.add(metricOf(iterator.next()));
            }
        }
        ArrayList items = new ArrayList();
        LinkedHashSet rejected = new LinkedHashSet();
        for (MetricItem metric : MetricItem.values()) {
            boolean supported = supports(metric);
            if (requestedMetrics == null ? supported : requested.contains(metric)) {
                if (supported) {
                    items.add(new KeyValue(metric, new RingMonitoringConfig(enabled, 0, 0, 23, 59, intervalMinutes)));
                } else {
                    rejected.add(metric.key());
                }
            }
        }
        return new CapabilityPlan(items, rejected);
    }

    private static MetricItem metricOf(Object key) {
        for (MetricItem metric : MetricItem.values()) {
            if (metric.key().equals(key)) {
                return metric;
            }
        }
        throw new IllegalArgumentException("unknown metric " + key);
    }

    private boolean supports(MetricItem metric) {
        switch (metric) {
            case HEART_RATE:
                return this.supportsHeartRate;
            case BLOOD_OXYGEN:
                return this.supportsBloodOxygen;
            case HRV:
                return this.supportsHrv;
            case STRESS:
                return this.supportsPressure;
            default:
                return this.supportsTemperature;
        }
    }
}
