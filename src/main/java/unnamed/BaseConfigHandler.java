/*
 * Builds window insets: starts from a ConnectionState's platform insets, or from none, and takes
 * the insets of each type (onPacketReceived) into a platform builder.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class BaseConfigHandler {
    public final WindowInsets.Builder builder;

    public BaseConfigHandler() {
        this.builder = new WindowInsets.Builder();
    }

    public BaseConfigHandler(ConnectionState connectionState) {
        WindowInsets insets = connectionState.session != null ? connectionState.session.platformInsets : null;
        this.builder = insets != null ? new WindowInsets.Builder(insets) : new WindowInsets.Builder();
    }

    public abstract void onBind(ConnectionState connectionState);

    // Sets the insets of the types in typeMask (InsetsTypes bits).
    public void onPacketReceived(int typeMask, PacketData insets) {
        builder.setInsets(InsetsTypes.toInsetsType(typeMask), insets.toPlatformInsets());
    }
}
