/*
 * Link controls of a connected scale: switching the high MTU on, and reconnecting.
 */
package unnamed;

public interface Cancelable {
    void setHighMtuEnabled(boolean enabled);

    void requestReconnect();
}
