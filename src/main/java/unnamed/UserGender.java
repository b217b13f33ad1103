/*
 * Two gender constants, female first, so female has ordinal 0.
 */
package unnamed;

public enum UserGender {
    PPUserGenderFemale,
    PPUserGenderMale;
}
