/*
 * The local side of a RemoteObject; asInterface turns a binder back into a RemoteObject, the local
 * object itself when the binder lives in this process, else a BinderWrapper proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class RemoteObjectStub extends BinderBase implements RemoteObject {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public RemoteObjectStub() {
        super(DESCRIPTOR, 0);
    }

    public static RemoteObject asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof RemoteObject) {
            return (RemoteObject) local;
        }
        BinderWrapper proxy = new BinderWrapper();
        proxy.binder = binder;
        return proxy;
    }
}
