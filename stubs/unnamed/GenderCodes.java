/*
 * Stand-in for the lefu scale SDK's sex code under the name DorreDelegate reads it by: GenderMapper's.
 */
package unnamed;

public final class GenderCodes {
    private GenderCodes() {
    }

    public static int toCode(UserGender sex) {
        return GenderMapper.toCode(sex);
    }
}
