/*
 * Stand-in for the Play services transport's TransportRuntime (not served by any registry). The
 * event transport runtime: initialize sets it up once for the application, get gives it (and throws
 * IllegalStateException before initialize), and newFactory gives a factory of transports to a
 * destination.
 */
package unnamed;

import android.content.Context;

public final class TransportRuntimeAccess {
    private static volatile TransportRuntimeAccess instance;

    public final Context applicationContext;

    private TransportRuntimeAccess(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntimeAccess.class) {
                if (instance == null) {
                    instance = new TransportRuntimeAccess(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportRuntimeAccess get() {
        TransportRuntimeAccess runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    public final TransportFactoryHandle newFactory(LogDestination destination) {
        return new TransportFactoryHandle(this, destination);
    }
}
