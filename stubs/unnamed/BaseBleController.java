/*
 * Stand-in for the lefu scale SDK's write controller settings (the SDK is not served by any
 * registry): the client that writes of the shared ConnectionHolder go through.
 */
package unnamed;

public abstract class BaseBleController {
    public static SdkConfig bleClient;
}
