/*
 * Hands out whatever IBinder is stored in its public binder field, or null until one is assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements BinderProvider {
    public IBinder binder;

    @Override // unnamed.BinderProvider
    public final IBinder asBinder() {
        return this.binder;
    }
}
