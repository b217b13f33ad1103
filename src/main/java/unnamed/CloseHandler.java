/*
 * Completion callback whose job is picked by caseIndex. Case 0 marks the owning CameraHandle
 * closed, removes it from its registry, completes its closed signal and cancels its scope. Any
 * other index returns the owner's released value, read under the owner's lock.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

public final class CloseHandler implements CompletionCallback {
    public final int caseIndex;
    public final CameraHandle owner;

    public CloseHandler(CameraHandle om, int i) {
        caseIndex = i;
        owner = om;
    }

    @Override
    public final Object invoke(Object it) {
        switch (caseIndex) {
            case 0:
            {
                Throwable th = (Throwable) it;
                CameraHandle ows = owner;
                // State is set under the handle's lock, then the registry entry is removed under
                // the registry's own lock, so the two locks are never held at once.
                synchronized (ows.lock) {
                    ows.state = CameraHandleState.CLOSED;

                    Log.d("CXCP", ows + " is closed");
                }

                CameraRegistry thisRef = ows.registry;
                Log.d("CXCP", ows + " finalized");

                synchronized (thisRef.lock) {
                    thisRef.handles.remove(ows);
                }

                // Completed only after the registry removal, so anyone waiting on closedSignal
                // finds the handle already gone from the registry.
                DeferredValue closedSignal = ows.closedSignal;
                closedSignal.complete(Unit.INSTANCE);

                ScopeFactory.cancel(ows.scope);
                return Unit.INSTANCE;
            }
            default:
            {
                ((Unit) it).getClass();

                synchronized (owner.lock) {
                    return owner.released;
                }
            }
        }
    }
}
