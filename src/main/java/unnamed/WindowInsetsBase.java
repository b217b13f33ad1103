/*
 * The platform side of a ConnectionState's window insets: answers inset and visibility queries by
 * type mask (the InsetsTypes bits) from the platform WindowInsets.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsBase {
    public final ConnectionState host;
    public final WindowInsets platformInsets;

    public WindowInsetsBase(ConnectionState host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public abstract PacketData getInsets(int type);

    public abstract PacketData getInsetsIgnoringVisibility(int type);

    public abstract boolean isVisible(int typeMask);

    public abstract void attachView(View view);

    // Readies the insets to seed a builder (ConfigHandler). The platform insets are immutable and
    // the builder copies them, so there is nothing to detach here.
    public void prepare() {
    }
}
