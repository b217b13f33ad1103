/*
 * Insets by the name the insets builders take them by: NONE is zero on every side.
 */
package unnamed;

public abstract class Offsets {
    public static final PacketData NONE = PacketData.NONE;
}
