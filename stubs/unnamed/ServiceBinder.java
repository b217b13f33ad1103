/*
 * Stand-in for Play services' service binding helper (Play services is not served by any
 * registry): binds a service with callbacks on the given executor (API 29), with the same flags,
 * 4225, that the plain bind uses.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBinder {
    private ServiceBinder() {
    }

    public static boolean bindWithExecutor(Context context, Intent intent, Executor executor, ServiceConnection connection) {
        return context.bindService(intent, 4225, executor, connection);
    }
}
