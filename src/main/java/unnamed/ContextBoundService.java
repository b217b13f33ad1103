/*
 * A transport service bound to the application context and to the creation context its backends
 * are made from.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundService {
    public final Context context;
    public final CameraFactory creationContext;

    public ContextBoundService(Context context, CameraFactory creationContext) {
        this.context = context;
        this.creationContext = creationContext;
    }
}
