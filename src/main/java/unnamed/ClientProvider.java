/*
 * Creates the platform client a service is reached through.
 */
package unnamed;

public interface ClientProvider {
    PlatformClient createClient();
}
