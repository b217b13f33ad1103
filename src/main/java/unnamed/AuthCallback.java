/*
 * Told the steps of the scale's encrypted authentication: the verify result, the authentication
 * result, and that the composed command is ready in BleAuthState.current.
 */
package unnamed;

public interface AuthCallback {
    void onVerifyResult(boolean verified);

    void onEncryptAuthResult(boolean success);

    void onComposeReady();
}
