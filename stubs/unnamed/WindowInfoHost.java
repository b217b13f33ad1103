/*
 * Stand-in for the Flutter embedding's view as the window layout listener reaches it (the Flutter
 * host is not served by any registry): it takes the display features of each new window layout.
 */
package unnamed;

public interface WindowInfoHost {
    void setWindowInfoListenerDisplayFeatures(LayoutInfo layoutInfo);
}
