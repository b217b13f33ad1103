/*
 * The quirk registry of this device. No device quirk is known to apply here, so it is empty.
 */
package unnamed;

public final class QuirkRegistries {
    public static final QuirkRegistry DEFAULT_QUIRKS = new QuirkRegistry(DefaultConfig.EMPTY);

    private QuirkRegistries() {
    }
}
