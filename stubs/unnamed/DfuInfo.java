/*
 * Stand-in for the lefu scale SDK's DFU package description (the SDK is not served by any
 * registry): what the package's JSON file names.
 */
package unnamed;

public final class DfuInfo {
    public String version;
    public String packageVersion;
}
