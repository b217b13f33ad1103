/*
 * The failure of a method call whose arguments are neither a Map nor a JSONObject, so no single
 * argument can be read from them.
 */
package unnamed;

public final class ArgumentErrors {
    public static void fail() {
        throw new ClassCastException();
    }
}
