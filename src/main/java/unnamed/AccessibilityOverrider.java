/*
 * Opens private fields and constructors for reflective reads, writes and instantiation. One shared
 * instance, reachable under both INSTANCE and instance.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;

public final class AccessibilityOverrider {
    public static final AccessibilityOverrider INSTANCE = new AccessibilityOverrider();
    public static final AccessibilityOverrider instance = INSTANCE;

    public final void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
