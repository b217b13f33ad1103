/*
 * Told when the device's network type changes.
 */
package unnamed;

public interface NetworkTypeListener {
    void onNetworkTypeChanged(int networkType);
}
