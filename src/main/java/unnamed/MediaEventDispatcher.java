/*
 * Sends the events of one media source window and request to every listener: format changes,
 * discarded data, and load starts, completions, cancels and errors.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

/**
 * Forwards frame events for one window index and request to each listener in a shared list,
 * casting every element to FrameEventListener and passing index and request ahead of the event's
 * own arguments. Listeners are called in list order, and an exception from a cast or a listener
 * ends that dispatch for the rest. downstreamFormatChanged turns a format change into an
 * onFrameAvailable event.
 */
public final class MediaEventDispatcher {
    public final List listeners;
    public final int index;
    public final Request request;

    public MediaEventDispatcher(List listeners, int index, Request request) {
        // The list is stored as given, so later changes made to it by its owner show up in later
        // dispatches.
        this.listeners = listeners;
        this.index = index;
        this.request = request;
    }

    public void dispatchAvailable(FrameMetadata metadata) {
        for (Object listener : listeners) {
            ((FrameEventListener) listener).onFrameAvailable(index, request, metadata);
        }
    }

    public void dispatchDropped(FrameMetadata metadata) {
        for (Object listener : listeners) {
            ((FrameEventListener) listener).onFrameDropped(index, request, metadata);
        }
    }

    public void dispatchError(FrameBuffer buffer, FrameMetadata metadata) {
        for (Object listener : listeners) {
            ((FrameEventListener) listener).onFrameError(index, request, buffer, metadata);
        }
    }

    public void dispatchSkipped(FrameBuffer buffer, FrameMetadata metadata) {
        for (Object listener : listeners) {
            ((FrameEventListener) listener).onFrameSkipped(index, request, buffer, metadata);
        }
    }

    public void dispatchDecoded(FrameBuffer buffer, FrameMetadata metadata) {
        for (Object listener : listeners) {
            ((FrameEventListener) listener).onFrameDecoded(index, request, buffer, metadata);
        }
    }

    public void dispatchFailed(FrameBuffer buffer, FrameMetadata metadata, IOException error, boolean canceled) {
        for (Object listener : listeners) {
            ((FrameEventListener) listener).onFrameFailed(index, request, buffer, metadata, error, canceled);
        }
    }

    /**
     * A track's format changed at the media time (microseconds, or -9223372036854775807 for
     * unset); listeners get it with the time in milliseconds.
     */
    public void downstreamFormatChanged(int trackType, Object format, int selectionReason, Object selectionData,
                                        long mediaTimeUs) {
        // The unset value passes through undivided; any other time is divided with truncation
        // toward zero, so 2500000 becomes 2500 and 1999 becomes 1.
        long timeMs = mediaTimeUs == -9223372036854775807L ? mediaTimeUs : mediaTimeUs / 1000;
        // The second time in the metadata is always the unset value.
        dispatchAvailable(new FrameMetadata(1, trackType, format, selectionReason, selectionData, timeMs,
                -9223372036854775807L));
    }
}
