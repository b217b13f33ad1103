/*
 * The scale authentication session: the hex payload gathered from the packets so far, the secret
 * and device key it is decrypted and composed with, and the command composed from them.
 */
package unnamed;

public final class BleAuthState {
    public static final BleAuthState current = new BleAuthState();

    public String buffer;
    public String secret;
    public String deviceKey;
    public String composedCommand;
}
