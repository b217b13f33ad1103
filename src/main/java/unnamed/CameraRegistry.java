/*
 * The camera handles that are open, guarded by lock; a handle leaves once it is closed.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class CameraRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet handles = new LinkedHashSet();
}
