/*
 * A sport report chunk carrying the session summary.
 */
package unnamed;

public final class SportSummaryPacket implements SportReportPacket {
    public final SportSummary summary;

    public SportSummaryPacket(SportSummary summary) {
        this.summary = summary;
    }
}
