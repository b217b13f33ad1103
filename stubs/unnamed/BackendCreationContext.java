/*
 * Stand-in for the Play services transport's backend CreationContext (not served by any registry).
 * What a backend factory is given to create a backend: the application context, the wall and
 * monotonic clocks, and the backend's name.
 */
package unnamed;

import android.content.Context;

public final class BackendCreationContext {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final String backendName;

    public BackendCreationContext(Context applicationContext, Clock wallClock, Clock monotonicClock, String backendName) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}
