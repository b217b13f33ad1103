/*
 * The clipboard content formats the Dart side can ask for.
 */
package unnamed;

public enum ClipboardContentFormat {
    PLAIN_TEXT
}
