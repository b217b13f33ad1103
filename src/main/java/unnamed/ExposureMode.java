/*
 * The platform exposure modes under the name EnumSwitchMaps2 reads them by: the constants of
 * PlatformExposureMode.
 */
package unnamed;

public final class ExposureMode {
    public static final PlatformExposureMode AUTO = PlatformExposureMode.AUTO;
    public static final PlatformExposureMode LOCKED = PlatformExposureMode.LOCKED;

    private ExposureMode() {
    }

    public static PlatformExposureMode[] values() {
        return PlatformExposureMode.values();
    }
}
