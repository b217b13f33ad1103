/*
 * Forwards an event to an activity's registry, throwing on a null event and dropping it when no
 * registry exists.
 */
package unnamed;

import android.app.Activity;

public abstract class ActivityDispatcher {
	public static void dispatchEvent(Activity activity, LifecycleEvent e) {
		e.getClass();
		if (activity instanceof RegistryOwner) {
			LifecycleDispatcher registry = ((RegistryOwner) activity).getRegistry();
			if (registry != null) {
				registry.handleEvent(e);
			}
		}
	}
}
