/*
 * The Dart-facing API of one WebView class (webview_flutter's pigeon API), with the registrar whose
 * delegate does the work.
 */
package unnamed;

public class ApiHolder {
    public final Registrar registrar;

    public static final class Registrar {
        public final Object delegate;

        public Registrar(Object delegate) {
            this.delegate = delegate;
        }
    }

    public ApiHolder(Registrar registrar) {
        this.registrar = registrar;
    }
}
