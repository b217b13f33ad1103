/*
 * The background health-alert settings of one archive: whether alerts run, the all-day heart-rate
 * interval, and the high heart-rate and low blood-oxygen reminders with their thresholds. The
 * ring gets the two reminders pushed after it becomes ready; the store keeps it as JSON.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class HealthAlertConfig {
    public final boolean enabled;
    public final int heartRateMinutes;
    public final boolean highHeartRateAlert;
    public final int highHeartRateThresholdBpm;
    public final boolean lowBloodOxygenAlert;
    public final int lowBloodOxygenThresholdPercent;
    public final String archiveId;

    /**
     * The same ranges the single reminder calls accept: an interval of 5, 30 or 60 minutes, a
     * heart-rate threshold of 60 to 200 bpm and a blood-oxygen threshold of 90 to 99 %. Anything
     * else throws IllegalArgumentException.
     */
    public HealthAlertConfig(boolean enabled, int heartRateMinutes, boolean highHeartRateAlert, int highHeartRateThresholdBpm,
            boolean lowBloodOxygenAlert, int lowBloodOxygenThresholdPercent, String archiveId) {
        if (heartRateMinutes != 5 && heartRateMinutes != 30 && heartRateMinutes != 60) {
            throw new IllegalArgumentException("heartRateMinutes");
        }
        if (highHeartRateThresholdBpm < 60 || highHeartRateThresholdBpm > 200) {
            throw new IllegalArgumentException("highHeartRateThresholdBpm");
        }
        if (lowBloodOxygenThresholdPercent < 90 || lowBloodOxygenThresholdPercent > 99) {
            throw new IllegalArgumentException("lowBloodOxygenThresholdPercent");
        }
        this.enabled = enabled;
        this.heartRateMinutes = heartRateMinutes;
        this.highHeartRateAlert = highHeartRateAlert;
        this.highHeartRateThresholdBpm = highHeartRateThresholdBpm;
        this.lowBloodOxygenAlert = lowBloodOxygenAlert;
        this.lowBloodOxygenThresholdPercent = lowBloodOxygenThresholdPercent;
        this.archiveId = archiveId;
    }

    /**
     * The same settings with alerts turned off.
     */
    public static HealthAlertConfig disabledCopy(HealthAlertConfig config) {
        return new HealthAlertConfig(false, config.heartRateMinutes, config.highHeartRateAlert, config.highHeartRateThresholdBpm,
                config.lowBloodOxygenAlert, config.lowBloodOxygenThresholdPercent, config.archiveId);
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("enabled", enabled);
            json.put("heartRateMinutes", heartRateMinutes);
            json.put("highHeartRateAlert", highHeartRateAlert);
            json.put("highHeartRateThresholdBpm", highHeartRateThresholdBpm);
            json.put("lowBloodOxygenAlert", lowBloodOxygenAlert);
            json.put("lowBloodOxygenThresholdPercent", lowBloodOxygenThresholdPercent);
            json.put("archiveId", archiveId);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads what toJson wrote; a missing key or a value out of range gives null.
     */
    public static HealthAlertConfig fromJson(JSONObject json) {
        try {
            return new HealthAlertConfig(json.getBoolean("enabled"), json.getInt("heartRateMinutes"), json.getBoolean("highHeartRateAlert"),
                    json.getInt("highHeartRateThresholdBpm"), json.getBoolean("lowBloodOxygenAlert"),
                    json.getInt("lowBloodOxygenThresholdPercent"), json.isNull("archiveId") ? null : json.getString("archiveId"));
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
