/*
 * Stand-in for the lefu scale SDK's sex code (the SDK is not served by any registry): 0 for a
 * female user, 1 otherwise.
 */
package unnamed;

public abstract class GenderMapper {
    public static int toCode(UserGender sex) {
        return sex == UserGender.PPUserGenderFemale ? 0 : 1;
    }
}
