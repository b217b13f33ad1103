/*
 * The running platform's API level under the name its callers read it by: Util.SDK_INT.
 */
package unnamed;

public final class SystemInfo {
    public static final int sdkInt = Util.SDK_INT;
    public static final int sdkVersion = Util.SDK_INT;
}
