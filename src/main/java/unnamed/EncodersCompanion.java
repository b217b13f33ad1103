/*
 * The companion object of DefaultEncoders; it has no members of its own.
 */
package unnamed;

public final class EncodersCompanion {
}
