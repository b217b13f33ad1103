/*
 * Stand-in for Play services' GmsClientSupervisor connection record (not served by any registry).
 * One shared service connection of a ConnectionSupervisor: the clients' connections that use it
 * (requests), whether it is bound, its state (1 connected, 2 disconnected, 3 waiting for the
 * service's callback) and the component it reached. Service callbacks are handed on to every
 * request.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.HashMap;

public final class ConnectionInfo implements ServiceConnection {
    public final HashMap requests = new HashMap();
    public final ConnectionSupervisor owner;
    public final ServiceKey key;
    public boolean bound;
    public int state = 2;
    public ComponentName componentName;

    public ConnectionInfo(ConnectionSupervisor owner, ServiceKey key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this.owner.connections) {
            this.owner.handler.removeMessages(1, this.key);
            this.componentName = name;
            for (Object connection : this.requests.values()) {
                ((ServiceConnection) connection).onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (this.owner.connections) {
            this.owner.handler.removeMessages(1, this.key);
            this.componentName = name;
            for (Object connection : this.requests.values()) {
                ((ServiceConnection) connection).onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }
}
