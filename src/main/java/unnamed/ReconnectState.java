/*
 * The bookkeeping of automatic reconnects: whether they are allowed, how many attempts this cycle
 * has made and whether a retry is already scheduled.
 */
package unnamed;

public final class ReconnectState {
    public boolean enabled = true;
    public int attempts;
    public boolean scheduled;
}
