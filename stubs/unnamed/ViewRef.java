/*
 * Stand-in for the Flutter embedding's accessibility change listener (the Flutter host is not
 * served by any registry): it holds the Flutter view (view) that redraws when accessibility
 * changes.
 */
package unnamed;

public class ViewRef {
    public Object view;
}
