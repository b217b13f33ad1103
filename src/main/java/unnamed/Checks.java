/*
 * Throws a ParseFailure carrying arg whenever cond is false.
 */
package unnamed;

public abstract class Checks {
    public static void checkArgument(String arg, boolean cond) throws ParseFailure {
        if (!cond)
            throw ParseFailure.create(null, arg);
    }
}
