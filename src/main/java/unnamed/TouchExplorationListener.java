/*
 * Responds to touch exploration being switched on or off for the accessibility bridge. When it is
 * switched off, the current hover node is cleared and a 256 event is sent for it. In either case,
 * the render view's willNotDraw setting is recomputed.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final io.flutter.view.e view;
    public final AccessibilityManager accessibilityManager;

    public TouchExplorationListener(final io.flutter.view.e view, AccessibilityManager accessibilityManager) {
        this.view = view;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        final io.flutter.view.e view = this.view;
        // If the view's u flag is set, the change is ignored entirely.
        if (view.u) {
            return;
        }
        // When exploration turns off, the hovered node is told with event type 256, and the
        // reference to it is dropped.
        if (!z) {
            view.k(false);
            io.flutter.view.d node = view.p;
            if (node != null) {
                view.h(node.b, 256);
                view.p = null;
            }
        }
        ViewRef connectionHolder = view.s;
        if (connectionHolder != null) {
            final boolean isEnabled = this.accessibilityManager.isEnabled();
            RenderView renderHostView = (RenderView) connectionHolder.view;
            // Software rendering always draws. Otherwise, the view skips drawing only when both
            // accessibility and touch exploration are off.
            if (renderHostView.renderer.a.getIsSoftwareRenderingEnabled()) {
                renderHostView.setWillNotDraw(false);
            } else {
                renderHostView.setWillNotDraw(!isEnabled && !z);
            }
        }
    }
}
