/*
 * Joins values into one string under the name ChannelHandler calls it by: TextUtil.concat.
 */
package unnamed;

public final class TextJoin {
    public static String join(Object... parts) {
        return TextUtil.concat(parts);
    }
}
