/*
 * The WebView plugin's side of a JavaScript channel: the executor that channel messages are handed
 * to, and the registrar that sends them on to the Dart side.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WebViewHandler {
    public final Executor executor;
    public final ProxyRegistrar registrar;

    public WebViewHandler(Executor executor, ProxyRegistrar registrar) {
        this.executor = executor;
        this.registrar = registrar;
    }
}
