/*
 * A one-shot claim flag guarded by this instance's monitor, so that tryClaim checks and sets it as
 * one step and release clears it.
 */
package unnamed;

public final class ClaimGate {

    public boolean claimed;

    public synchronized void release() {
        claimed = false;
    }

    /**
     * Atomically claims the gate if unclaimed.
     *
     * <p>Returns true if this call successfully claimed; false if already claimed.
     */
    public boolean tryClaim() {
        synchronized (this) {
            if (claimed) return false;
            claimed = true;
            // Wakes any threads waiting on this instance's monitor once the claim succeeds.
            notifyAll();
            return true;
        }
    }
}
