/*
 * Receives the load and format events of a media source, each with the window index, the
 * request (media period) it belongs to and the media data it describes.
 */
package unnamed;

import java.io.IOException;

public interface FrameEventListener {
    void onFrameAvailable(int index, Request request, FrameMetadata metadata);

    void onFrameDropped(int index, Request request, FrameMetadata metadata);

    void onFrameError(int index, Request request, FrameBuffer buffer, FrameMetadata metadata);

    void onFrameSkipped(int index, Request request, FrameBuffer buffer, FrameMetadata metadata);

    void onFrameDecoded(int index, Request request, FrameBuffer buffer, FrameMetadata metadata);

    void onFrameFailed(int index, Request request, FrameBuffer buffer, FrameMetadata metadata, IOException error,
                       boolean canceled);
}
