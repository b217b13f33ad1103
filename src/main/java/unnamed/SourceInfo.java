/*
 * The source description a StreamConfig2 can carry; no caller sets one yet.
 */
package unnamed;

public final class SourceInfo {
}
