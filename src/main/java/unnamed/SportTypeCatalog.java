/*
 * Looks up a ring sport type by its wire value.
 */
package unnamed;

public final class SportTypeCatalog {
    public static RingSportType find(int wireValue) {
        return new RingSportType(wireValue);
    }
}
