/*
 * A local binder that is its own interface: it registers itself under its descriptor, and checks
 * that descriptor on each call before handing the call to onTransact(code, data, reply).
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderBase extends Binder implements IInterface {
    public final int kind;

    public BinderBase(String descriptor, int kind) {
        this.kind = kind;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range (interface queries, dumps) are the platform's.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return onTransact(code, data, reply);
    }

    // Answers one call of this interface; false for a code it does not know.
    public abstract boolean onTransact(int code, Parcel data, Parcel reply);
}
