/*
 * The client side of the service a GmsServiceClient binds; WebSettingsWrapper sends it one-way
 * ServiceRequests.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
