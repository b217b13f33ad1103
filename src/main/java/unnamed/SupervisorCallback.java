/*
 * Handles two kinds of delayed message for the supervisor's connection table. Message 0 unbinds
 * and removes an idle connection, and message 1 reports a connection stuck in state 3 as
 * disconnected. Both hold the lock on the connections map, so they cannot interleave with other
 * code that changes entries under that lock. Any other message code returns false, leaving it for
 * another handler.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class SupervisorCallback implements Handler.Callback {
    public final ConnectionSupervisor supervisor;

    public SupervisorCallback(ConnectionSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int what = msg.what;
        if (what == 0) {
            synchronized (supervisor.connections) {
                ServiceKey key = (ServiceKey) msg.obj;
                ConnectionInfo connectionInfo = (ConnectionInfo) supervisor.connections.get(key);
                // An entry is torn down only if it is still present and gained no requests after
                // this message was posted. Otherwise it is kept as it is.
                if (connectionInfo != null && connectionInfo.requests.isEmpty()) {
                    if (connectionInfo.bound) {
                        ServiceKey key2 = connectionInfo.key;
                        Handler handler = connectionInfo.owner.handler;
                        // Cancels a pending timeout (message 1) for this key before unbinding, so
                        // that timeout cannot fire for a connection that has already been
                        // released.
                        handler.removeMessages(1, key2);
                        ConnectionSupervisor supervisor = connectionInfo.owner;
                        supervisor.trackers.unbindService(supervisor.context, connectionInfo);
                        connectionInfo.bound = false;
                        // Clearing bound and setting state 2 marks the entry as unbound. Entries
                        // that were never bound skip this block and are only removed from the map.
                        connectionInfo.state = 2;
                    }
                    supervisor.connections.remove(key);
                }
            }
            return true;
        } else if (what != 1) {
            return false;
        } else {
            synchronized (supervisor.connections) {
                ServiceKey key3 = (ServiceKey) msg.obj;
                ConnectionInfo connection = (ConnectionInfo) supervisor.connections.get(key3);
                // Only a connection still in state 3 counts as timed out. Any other state means a
                // callback already moved it on, so the message does nothing.
                if (connection != null && connection.state == 3) {
                    Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(key3)), new Exception());
                    ComponentName name = connection.componentName;
                    if (name == null) {
                        key3.getClass();
                        name = null;
                    }
                    // When no component name is known, a placeholder named "unknown" inside the
                    // key's package is reported. For this, checkNotNull requires that the key
                    // carries a package name.
                    if (name == null) {
                        String packageName = key3.packageName;
                        Checks.checkNotNull(packageName);
                        name = new ComponentName(packageName, "unknown");
                    }
                    connection.onServiceDisconnected(name);
                }
            }
            return true;
        }
    }
}
