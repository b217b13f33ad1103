/*
 * A call queued on a Play services connection, of a type (ListenerTaskCall's type 2 is a
 * best-effort write): it names the features it needs, runs against the connected client, and
 * reports a failure status or exception to whoever waits on it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class BaseTaskCall {
    public final int type;

    public BaseTaskCall(int type) {
        this.type = type;
    }

    // The status of a call that failed with a remote exception: code 8, an internal error.
    public static Status toStatus(RemoteException e) {
        return new Status(8, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage(), null);
    }

    public abstract boolean isAutoResolve(ClientContext clientContext);

    public abstract ApiFeature[] getRequiredFeatures(ClientContext clientContext);

    public abstract void failStatus(Status status);

    public abstract void failException(Exception exc);

    public abstract void run(ClientContext clientContext);

    public abstract void notifyListener(EventDispatcher eventDispatcher, boolean z);
}
