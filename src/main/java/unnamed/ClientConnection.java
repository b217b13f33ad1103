/*
 * Base for a connection tied to a client; subclasses supply isConnected and onConnected.
 * disconnect nulls the connected flag under this object's lock, then removes this object from the
 * client's l0 under l0's own lock. The two locks are taken one after the other, never nested.
 */
package unnamed;

import android.os.Bundle;

public abstract class ClientConnection {
    public final com.google.android.gms.common.internal.a client;
    public boolean disconnecting;
    public Boolean connected;
    public final int purpose;
    public final Bundle extras;
    public final com.google.android.gms.common.internal.a primaryClient;

    public ClientConnection(com.google.android.gms.common.internal.a gmsClient, int purposeCode, Bundle bundle) {
        // client and primaryClient are set to the same object.
        this.primaryClient = gmsClient;
        Boolean initial = Boolean.TRUE;
        client = gmsClient;
        connected = initial;
        disconnecting = false;
        purpose = purposeCode;
        extras = bundle;
    }

    public abstract boolean isConnected();

    public abstract void onConnected(ConnectionOutcome outcome);

    public final void disconnect() {
        synchronized (this) {
            connected = null;
        }

        synchronized (client.l0) {
            client.l0.remove(this);
        }
    }
}
