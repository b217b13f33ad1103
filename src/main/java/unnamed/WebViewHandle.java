/*
 * The native WebViewClient of the WebView plugin; holder reaches the registrar that its callbacks
 * are sent through.
 */
package unnamed;

public final class WebViewHandle {
    public final InstanceHolder holder;

    public WebViewHandle(InstanceHolder holder) {
        this.holder = holder;
    }
}
