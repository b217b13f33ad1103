/*
 * Stand-in for the Flutter embedding's accessibility events delegate (the Flutter host is not
 * served by any registry): the accessibility bridge that hover events are offered to, or null.
 */
package unnamed;

import io.flutter.view.AccessibilityBridge;

public class HoverAccessibilityDelegate {
    public AccessibilityBridge accessibilityBridge;
}
