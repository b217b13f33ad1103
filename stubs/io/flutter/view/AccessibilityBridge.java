/*
 * Stand-in for the Flutter embedding's accessibility bridge (the Flutter host is not served by any
 * registry), with the members the app's listeners name by their shipped names: the engine's
 * native bridge in b_2.second, the released flag u, the system AccessibilityManager c_2, the
 * semantics node under the pointer p, and the listener s told when the view must redraw. It keeps
 * no semantics tree of its own, so a hover lands only on the node already hovered.
 */
package io.flutter.view;

import android.view.MotionEvent;
import android.view.accessibility.AccessibilityManager;

import unnamed.MultiSlot;
import unnamed.ViewRef;

public class AccessibilityBridge {
    public MultiSlot b_2;
    public boolean u;
    public AccessibilityManager c_2;
    public d p;
    public ViewRef s;
    public boolean accessibleNavigation;
    public int lastEventNodeId = -1;
    public int lastEventType;

    /** Switches accessible navigation on or off. */
    public void k(boolean enabled) {
        accessibleNavigation = enabled;
    }

    /** Sends an accessibility event of eventType for the semantics node virtualViewId. */
    public void h(int virtualViewId, int eventType) {
        lastEventNodeId = virtualViewId;
        lastEventType = eventType;
    }

    /** True when the hover is taken: touch exploration is on and a node is hovered. */
    public boolean onAccessibilityHoverEvent(MotionEvent event, boolean ignorePlatformViews) {
        return c_2 != null && c_2.isTouchExplorationEnabled() && p != null;
    }
}
