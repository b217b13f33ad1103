/*
 * Client-side Binder proxy with two calls. Each marshals a callback binder, a service name, a
 * version and a second callback binder, then transacts with the remote object. It returns the
 * RemoteObject built from the strong binder in the reply. queryInterface uses transaction code 2
 * and registerInterface code 3, and the write order must match the order in which the remote side
 * reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderProxyBase {

    public final RemoteObject queryInterface(RemoteObjectStub callback, String serviceName, int version, RemoteObjectStub callbackstub) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, callback);
        data.writeString(serviceName);
        data.writeInt(version);
        ParcelHelper.writeBinder(data, callbackstub);
        Parcel reply = transact(2, data);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        // The reply is recycled once its binder is read, so it must not be touched afterwards.
        reply.recycle();
        return result;
    }

    public final RemoteObject registerInterface(RemoteObjectStub callback, String serviceName, int version, RemoteObjectStub callbackstub) throws RemoteException {
        Parcel data = obtainData();
        ParcelHelper.writeBinder(data, callback);
        data.writeString(serviceName);
        data.writeInt(version);
        ParcelHelper.writeBinder(data, callbackstub);
        Parcel reply = transact(3, data);
        RemoteObject result = RemoteObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public RemoteServiceProxy(IBinder binder, String name, int code) {
        super(binder, name, code);
    }

}
