/*
 * Throws a ParsingException carrying arg whenever cond is false, and the argument, state and null
 * checks that the other callers share.
 */
package unnamed;

public abstract class Checks {
    public static void checkArgument(String arg, boolean cond) throws ParsingException {
        if (!cond)
            throw ParsingException.malformed(null, arg);
    }

    public static void checkArgument(boolean cond) {
        if (!cond)
            failArgument();
    }

    public static void failArgument() {
        throw new IllegalArgumentException();
    }

    public static void checkState(boolean cond) {
        if (!cond)
            throw new IllegalStateException();
    }

    public static Object checkNotNull(Object value) {
        if (value == null)
            throw new NullPointerException();
        return value;
    }

    public static Object notNull(Object value) {
        return checkNotNull(value);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
