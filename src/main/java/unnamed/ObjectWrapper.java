/*
 * Wraps a local object as a binder, so it can be passed through a parcel and unwrapped on the
 * same side.
 */
package unnamed;

import android.os.Parcel;

public final class ObjectWrapper extends BinderBase implements IObjectWrapper {
    public final Object value;

    public ObjectWrapper(Object value) {
        super("com.google.android.gms.dynamic.IObjectWrapper", 0);
        this.value = value;
    }

    public static Object unwrap(ObjectWrapper wrapper) {
        return wrapper.value;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        return false;
    }
}
