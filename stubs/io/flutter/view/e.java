/*
 * Stand-in for the Flutter embedding's accessibility bridge under its shipped name (the Flutter
 * host is not served by any registry); see AccessibilityBridge.
 */
package io.flutter.view;

public class e extends AccessibilityBridge {
}
