/*
 * Finds event backends by name and caches each one, so it is created at most once. A backend is
 * built by a factory looked up by name, with a creation context made from the Android context and
 * the two clocks. Lookup and creation both happen under the registry's lock.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {

    public final HashMap backendCache;

    public final MultiPurposeHolder factoryRegistry;

    public final CameraFactory backendContext;

    public BackendRegistry(Context context, CameraFactory backendContext) {
        this.factoryRegistry = new MultiPurposeHolder(26, context);
        this.backendCache = new HashMap();
        this.backendContext = backendContext;
    }

    public final EventBackend getBackend(String str) {
        EventBackend backend;
        synchronized (this) {
            if (this.backendCache.containsKey(str)) {
                return (EventBackend) this.backendCache.get(str);
            }
            CctBackendFactory factory = this.factoryRegistry.findFactory(str);
            // When no factory exists, null is returned and nothing is cached, so each later call
            // for that name looks the factory up again.
            if (factory == null) {
                return null;
            }
            CameraFactory cameraFactory = this.backendContext;
            Context context = (Context) cameraFactory.context;
            Clock wallClock = (Clock) cameraFactory.wallClock;
            Clock monotonicClock = (Clock) cameraFactory.monotonicClock;
            // The requested name is passed to the backend inside its creation context.
            EventBackend created = factory.create(new BackendCreationContext(context, wallClock, monotonicClock, str));
            this.backendCache.put(str, created);
            backend = created;
        }
        return backend;
    }
}
