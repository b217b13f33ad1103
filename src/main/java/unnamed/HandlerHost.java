/*
 * A Handler on a looper that belongs to a PluginController; kind tells which messages it takes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHost extends Handler {
    public final PluginController owner;
    public final int kind;

    public HandlerHost(PluginController owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }
}
