/*
 * Stand-in for Play services' GmsClientSupervisor (not served by any registry). Keeps the service
 * connections that clients share, one per ServiceKey, in connections. Its handler runs
 * SupervisorCallback for the delayed unbind (message 0) and bind timeout (message 1) of an entry;
 * trackers does the unbinding.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class ConnectionSupervisor {
    public final HashMap connections = new HashMap();
    public final Context context;
    public final Handler handler;
    public final HealthAlertStore trackers;

    public ConnectionSupervisor(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, new SupervisorCallback(this));
        this.trackers = new HealthAlertStore();
    }
}
