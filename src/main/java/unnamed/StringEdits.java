/*
 * Plain text replacement under the name DeviceCommands calls it by: String.replace.
 */
package unnamed;

public final class StringEdits {
    private StringEdits() {
    }

    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
