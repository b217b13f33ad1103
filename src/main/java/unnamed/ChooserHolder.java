/*
 * The native WebChromeClient of the WebView plugin, as far as a file chooser needs it: wrapper
 * reaches the registrar that reports its errors.
 */
package unnamed;

public final class ChooserHolder {
    public final InstanceHolder wrapper;

    public ChooserHolder(InstanceHolder wrapper) {
        this.wrapper = wrapper;
    }
}
