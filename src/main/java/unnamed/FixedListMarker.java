/*
 * The type of FixedList.MARKER, a shared token that carries no state; reading it loads FixedList.
 */
package unnamed;

public final class FixedListMarker {
}
