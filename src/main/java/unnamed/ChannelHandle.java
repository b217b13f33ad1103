/*
 * An open channel that its holder closes when it is done with it.
 */
package unnamed;

public interface ChannelHandle {
    void close();
}
