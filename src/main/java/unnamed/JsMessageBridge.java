/*
 * Receives strings posted from WebView JavaScript and forwards them, together with this bridge, to
 * the handler's executor.
 */
package unnamed;

import android.webkit.JavascriptInterface;

public final class JsMessageBridge {
    public final String channel;
    public final WebViewHandler handler;

    public JsMessageBridge(String channel, WebViewHandler webViewCallbackHandler) {
        this.channel = channel;
        this.handler = webViewCallbackHandler;
    }

    @JavascriptInterface
    public void postMessage(String str) {
        // JavaScript interface calls arrive on a WebView background thread, so the work is moved
        // onto the handler's executor.
        this.handler.executor.execute(new CallbackDispatcher(1, this, str));
    }
}
