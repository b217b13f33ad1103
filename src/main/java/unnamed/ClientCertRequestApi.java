/*
 * The ApiHolder of the WebView's ClientCertRequest.
 */
package unnamed;

public final class ClientCertRequestApi extends ApiHolder {
    public ClientCertRequestApi(Registrar registrar) {
        super(registrar);
    }
}
