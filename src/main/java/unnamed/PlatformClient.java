/*
 * A client of a platform service, bound to the application context.
 */
package unnamed;

public interface PlatformClient {
}
