/*
 * The health alert reference that HealthAlertStore reads back from its file, under the name the
 * store uses: a HealthAlertReference.
 */
package unnamed;

public final class OpenReference extends HealthAlertReference {
    public OpenReference(String alertId, long receivedAt) {
        super(alertId, receivedAt);
    }
}
