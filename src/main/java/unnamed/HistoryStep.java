/*
 * One decision of the history state machine: the action, and whether the packet's payload is
 * appended to the history buffer first.
 */
package unnamed;

public final class HistoryStep {
    public final HistoryAction action;
    public final boolean appendData;

    public HistoryStep(HistoryAction action, boolean appendData) {
        this.action = action;
        this.appendData = appendData;
    }
}
