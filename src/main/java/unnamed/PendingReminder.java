/*
 * A reminder waiting for the notification permission prompt: what to schedule, and the call
 * result that gets the outcome.
 */
package unnamed;

public final class PendingReminder {
    public final String id;
    public final long atMillis;
    public final String title;
    public final String body;
    public final MethodResult result;

    public PendingReminder(String id, Long atMillis, String title, String body, MethodResult result) {
        this.id = id;
        this.atMillis = atMillis;
        this.title = title;
        this.body = body;
        this.result = result;
    }
}
