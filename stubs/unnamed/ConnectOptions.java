/*
 * Stand-in for the lefu scale SDK's connect options (the SDK is not served by any registry):
 * retries and timeouts, in milliseconds, for connecting and for service discovery.
 */
package unnamed;

public final class ConnectOptions {
    public int connectRetry;
    public int serviceDiscoverRetry;
    public int connectTimeout = 10000;
    public int serviceDiscoverTimeout = 10000;
}
