/*
 * Short texts that tell objects apart in debug output.
 */
package unnamed;

public abstract class DebugStrings {
    // The object's identity hash code in hexadecimal.
    public static String hexHash(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
