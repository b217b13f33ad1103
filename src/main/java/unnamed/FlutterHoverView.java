/*
 * An ImageLayerView that first offers hover events to the Flutter AccessibilityBridge reachable
 * through hoverDelegate. It returns true when the bridge consumes the event, and otherwise falls
 * back to the default handling. A missing delegate or bridge always means default handling.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

import io.flutter.view.AccessibilityBridge;

public final class FlutterHoverView extends ImageLayerView {
    public HoverAccessibilityDelegate hoverDelegate;

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        HoverAccessibilityDelegate accessibilityEventsManager = this.hoverDelegate;
        if (accessibilityEventsManager != null) {
            AccessibilityBridge bridge = accessibilityEventsManager.accessibilityBridge;
            // A null bridge counts as not handled, so the event still reaches the superclass.
            boolean handled = bridge != null ? bridge.onAccessibilityHoverEvent(event, true) : false;
            if (handled) {
                return true;
            }
        }
        return super.onHoverEvent(event);
    }

    public FlutterHoverView(Context context, int width, int height, ImageLayerKind options) {
        super(context, width, height, options);
    }
}
