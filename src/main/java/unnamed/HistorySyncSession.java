/*
 * The state machine of one history sync: its read mode and current stage. RingBridge advances the
 * stage on each packet; nextAction answers the host's persistence acknowledgement.
 */
package unnamed;

public final class HistorySyncSession {
    public final HistoryMode mode;
    public HistoryStage stage = HistoryStage.EXPECT_DATA;

    public HistorySyncSession(HistoryMode mode) {
        this.mode = mode;
    }

    /**
     * Once what was read has been persisted, the ring's copy is deleted: after a whole read the
     * delete is the last one, after a chunk the next chunk is read once the delete is acknowledged.
     * In any other stage the acknowledgement is ignored.
     */
    public HistoryStep nextAction() {
        if (stage == HistoryStage.AWAIT_PERSISTENCE) {
            stage = HistoryStage.EXPECT_FINAL_DELETE;
            return new HistoryStep(HistoryAction.SEND_DELETE, false);
        }
        if (stage == HistoryStage.AWAIT_CHUNK_PERSISTENCE) {
            stage = HistoryStage.EXPECT_DELETE_THEN_READ;
            return new HistoryStep(HistoryAction.SEND_DELETE, false);
        }
        return new HistoryStep(HistoryAction.IGNORE, false);
    }
}
