/*
 * Combines dead-key accents with the next character typed, as a hardware keyboard sends them. A
 * combining accent is held; the next plain character is returned combined with it when the pair
 * has a combined form.
 */
package unnamed;

import android.view.KeyCharacterMap;

public final class CharMapper {
    private int combiningCharacter;

    public Character applyCombining(int codePoint) {
        char character = (char) codePoint;
        if ((codePoint & KeyCharacterMap.COMBINING_ACCENT) != 0) {
            int plainCodePoint = codePoint & KeyCharacterMap.COMBINING_ACCENT_MASK;
            combiningCharacter = combiningCharacter != 0 ? KeyCharacterMap.getDeadChar(combiningCharacter, plainCodePoint) : plainCodePoint;
        } else if (combiningCharacter != 0) {
            int combined = KeyCharacterMap.getDeadChar(combiningCharacter, codePoint);
            if (combined > 0) {
                character = (char) combined;
            }
            combiningCharacter = 0;
        }
        return character;
    }
}
