/*
 * Where a history sync stands: waiting for data, for the host to persist what was read (whole or
 * one chunk), for a delete acknowledgement before reading on or before completing, or done.
 */
package unnamed;

public enum HistoryStage {
    EXPECT_DATA,
    AWAIT_PERSISTENCE,
    AWAIT_CHUNK_PERSISTENCE,
    EXPECT_DELETE_THEN_READ,
    EXPECT_FINAL_DELETE,
    COMPLETE
}
