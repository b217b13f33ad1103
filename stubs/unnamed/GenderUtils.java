/*
 * Stand-in for the lefu scale SDK's sex code under the name ScaleSyncDelegate reads it by: GenderMapper's.
 */
package unnamed;

public final class GenderUtils {
    private GenderUtils() {
    }

    public static int toCode(UserGender sex) {
        return GenderMapper.toCode(sex);
    }
}
