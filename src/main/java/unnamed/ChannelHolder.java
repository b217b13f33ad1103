/*
 * Holds the shared provider a channel's values come from.
 */
package unnamed;

public final class ChannelHolder {
    public Object provider;
}
