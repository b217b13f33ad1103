/*
 * The format details a StreamConfig2 can carry; no caller sets them yet.
 */
package unnamed;

public final class FormatInfo {
}
