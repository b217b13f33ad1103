package unnamed;

public final class CharEqualityMatcher implements CharMatcher {

    /** The character that defines this matcher. */
    public final char target;

    public CharEqualityMatcher(char match) {
        this.target = match;
    }

    public final boolean matches(char c) {
        return c == this.target;
    }

    @Override
    public final boolean apply(Object input) {
        // The input is unboxed as a Character. Any other type throws ClassCastException, and null
        // throws NullPointerException.
        return this.matches((Character) input);
    }

    @Override
    public final String toString() {
        StringBuilder builder;

        final String escaped;
        char[] escapeChars;
        int i;
        char c;
        builder = new StringBuilder();
        builder.append("CharMatcher.is('");
        // Builds a \\uXXXX escape of the target character.
        escapeChars = new char[6];
        escapeChars[0] = '\\';
        escapeChars[1] = 'u';
        i = 0;
        c = target;
        while (i < 4) {
            escapeChars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
            i++;
        }
        escaped = String.copyValueOf(escapeChars);
        builder.append(escaped).append("')");

        return builder.toString();
    }
}
