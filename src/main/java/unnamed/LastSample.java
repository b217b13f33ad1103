/*
 * One accepted step sensor reading: its elapsed-realtime and wall-clock times in milliseconds,
 * the step value and the time zone it was taken in.
 */
package unnamed;

public final class LastSample {
    public final long elapsedMs;
    public final long wallMs;
    public final long steps;
    public final String zoneId;

    public LastSample(long elapsedMs, long wallMs, long steps, String zoneId) {
        this.elapsedMs = elapsedMs;
        this.wallMs = wallMs;
        this.steps = steps;
        this.zoneId = zoneId;
    }
}
