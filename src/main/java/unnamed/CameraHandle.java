/*
 * A handle on one opened camera, kept in a registry while open. CloseHandler closes it: it marks
 * it CLOSED, takes it out of the registry, completes closedSignal and cancels its scope. released
 * tells whether its holder has let it go.
 */
package unnamed;

public final class CameraHandle {
    public final Object lock = new Object();
    public final CameraRegistry registry;
    public final ContextScope scope;
    public final DeferredValue closedSignal = new DeferredValue();
    public CameraHandleState state = CameraHandleState.OPEN;
    public boolean released;

    public CameraHandle(CameraRegistry registry, ContextScope scope) {
        this.registry = registry;
        this.scope = scope;
        synchronized (registry.lock) {
            registry.handles.add(this);
        }
    }
}
