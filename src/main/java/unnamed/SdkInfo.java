/*
 * The running platform's API level under the name TaggedHolder reads it by: Util.SDK_INT.
 */
package unnamed;

public final class SdkInfo {
    public static final int version = Util.SDK_INT;
}
