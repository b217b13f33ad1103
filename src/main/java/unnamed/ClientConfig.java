/*
 * The options a platform client is created with; build fixes them for one client.
 */
package unnamed;

public final class ClientConfig {
    public ClientConfig build() {
        return this;
    }
}
