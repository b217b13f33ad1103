/*
 * Points at a health alert the user opened from a notification: its id and when it was received,
 * in wall-clock milliseconds.
 */
package unnamed;

public class HealthAlertReference {
    public final String alertId;
    public final long receivedAt;

    public HealthAlertReference(String alertId, long receivedAt) {
        this.alertId = alertId;
        this.receivedAt = receivedAt;
    }
}
