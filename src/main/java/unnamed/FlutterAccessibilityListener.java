/*
 * Reacts to system accessibility changes by toggling Flutter semantics through the bridge's JNI
 * handle. It also decides whether the render view may skip drawing.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterAccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final io.flutter.view.e view;

    public FlutterAccessibilityListener(io.flutter.view.e view) {
        this.view = view;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        io.flutter.view.e bridge = this.view;
        MultiSlot slot = bridge.b_2;
        // While the bridge's u flag is set, every state change is ignored.
        if (bridge.u) {
            return;
        }
        // On enable, only semantics are switched on. On disable, k(false) runs before semantics
        // are switched off.
        if (enabled) {
            ((FlutterJNI) slot.second).setSemanticsEnabled(true);
        } else {
            bridge.k(false);
            ((FlutterJNI) slot.second).setSemanticsEnabled(false);
        }
        ViewRef viewRef = bridge.s;
        if (viewRef != null) {
            boolean isTouchExplorationEnabled = bridge.c_2.isTouchExplorationEnabled();
            RenderView renderView = (RenderView) viewRef.view;
            if (!renderView.renderer.a.getIsSoftwareRenderingEnabled()) {
                // The view skips drawing only when neither accessibility nor touch exploration is
                // on. With software rendering it always draws.
                renderView.setWillNotDraw((enabled || isTouchExplorationEnabled) ? false : true);
            } else {
                renderView.setWillNotDraw(false);
            }
        }
    }
}
