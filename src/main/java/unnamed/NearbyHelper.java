/*
 * Kept in second by the audio role of PluginController; kind tells its use.
 */
package unnamed;

public final class NearbyHelper {
    public final int kind;

    public NearbyHelper(int kind) {
        this.kind = kind;
    }
}
