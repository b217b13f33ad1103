/*
 * The first-ready alert handed from the bridge to the realtime alert service: the id the start
 * intent carries, the GATT session the alerts come from, and the health alert config to save once
 * the service is in the foreground.
 */
package unnamed;

public final class AckHandler {
    public final String id;
    public final GattSession session;
    public final HealthAlertConfig config;

    public AckHandler(String id, GattSession session, HealthAlertConfig config) {
        this.id = id;
        this.session = session;
        this.config = config;
    }
}
