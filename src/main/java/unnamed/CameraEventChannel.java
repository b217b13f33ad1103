/*
 * The camera event API of the Dart side: the host messenger its messages go through, and the
 * suffix of its channel names.
 */
package unnamed;

public final class CameraEventChannel {
    public final MessageChannelHost messenger;
    public final String channelSuffix;

    public CameraEventChannel(MessageChannelHost messenger, String channelSuffix) {
        this.messenger = messenger;
        this.channelSuffix = channelSuffix.isEmpty() ? "" : "." + channelSuffix;
    }
}
