/*
 * Stand-in for the lefu scale SDK's provider of the Borre settings store under the name
 * BorreDelegate fetches it by: FxHolder.getInstance.
 */
package unnamed;

public final class SettingsStoreProvider {
    private SettingsStoreProvider() {
    }

    public static Effects get() {
        return FxHolder.getInstance();
    }
}
