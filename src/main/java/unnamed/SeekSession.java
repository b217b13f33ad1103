/*
 * Seeks in an Ogg FLAC stream with its seek table: the stream info, the table (a PluginBridge
 * holding the seek points' sample numbers and byte offsets), the offset of the first frame and a
 * pending seek target (-1 when unknown or none).
 */
package unnamed;

public final class SeekSession {
    public StreamInfo streamInfo;
    public PluginBridge seekTable;
    public long firstFrameOffset = -1L;
    public long pendingSeekTarget = -1L;
}
