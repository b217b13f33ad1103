/*
 * Value type for a device's firmware version, model and UI version strings. Equality, hashing and
 * text output use all three.
 */
package unnamed;

public final class RingFirmwareInfo {
    public final String version;
    public final String model;
    public final String uiVersion;

    public RingFirmwareInfo(String version, String model, String uiVersion) {
        this.version = version;
        this.model = model;
        this.uiVersion = uiVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RingFirmwareInfo) {
                RingFirmwareInfo ringFirmwareInfo = (RingFirmwareInfo) obj;
                // version is compared with equals directly, so it must be non-null. model and
                // uiVersion go through ObjectsUtil.areEqual, and hashCode treats them as nullable.
                if (this.version.equals(ringFirmwareInfo.version) && ObjectsUtil.areEqual(this.model, ringFirmwareInfo.model) && ObjectsUtil.areEqual(this.uiVersion, ringFirmwareInfo.uiVersion)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes with multiplier 31. A null model or uiVersion contributes 0,
        // which matches equals.
        int hashCode = this.version.hashCode() * 31;
        String str = this.model;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.uiVersion;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return EncoderBuilder.appendAndBuild(EncodingErrors.startBuilder("RingFirmwareInfo(version=", this.version, ", model=", this.model, ", uiVersion="), this.uiVersion, ")");
    }
}
