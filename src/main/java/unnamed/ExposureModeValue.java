/*
 * The exposure lock modes under the name EnumSwitchMaps2 reads them by: the constants of
 * ExposureLockMode.
 */
package unnamed;

public final class ExposureModeValue {
    public static final ExposureLockMode auto = ExposureLockMode.auto;
    public static final ExposureLockMode locked = ExposureLockMode.locked;

    private ExposureModeValue() {
    }

    public static ExposureLockMode[] values() {
        return ExposureLockMode.values();
    }
}
