/*
 * Describes the media data a load or frame event refers to: its data and track types, format,
 * the reason and data of the track selection, and its start and end media times.
 */
package unnamed;

public class FrameMetadata {
    public final int dataType;
    public final int trackType;
    public final Object format;
    public final int selectionReason;
    public final Object selectionData;
    public final long startTime;
    public final long endTime;

    public FrameMetadata(int dataType, int trackType, Object format, int selectionReason, Object selectionData,
                         long startTime, long endTime) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
