/*
 * Takes the layout of a window (a WindowLayoutState) each time it changes.
 */
package unnamed;

public interface LayoutListener {
    void accept(Object value);
}
