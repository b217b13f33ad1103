/*
 * Fans transfer events out to registered TransferMonitor objects so each can track bytes, elapsed
 * time and a bitrate estimate. Calls must come in the order beginTransfer, any number of
 * addTransferredBytes, then finishTransfer, because the later two read currentSession and
 * finishTransfer clears it. Monitors are touched only when the tracker is metered and the
 * session's flags lack bit 8. Every monitor update happens under that monitor's own lock, so one
 * monitor can be shared by several trackers.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class TransferTracker implements TransferSource {
    /**
     * Number of registered monitors. The loops use this count rather than the list size, and it
     * grows only when addListener accepts a new monitor.
     */
    public int count;
    public TransferSession currentSession;
    public final boolean metered;
    public final ArrayList transferMonitors;

    public TransferTracker(boolean z) {
        this.metered = z;
        this.transferMonitors = new ArrayList(1);
    }

    public final void addTransferredBytes(int i) {
        TransferSession dataSpec = this.currentSession;
        int i2 = AndroidUtils.apiLevel;
        for (int i3 = 0; i3 < this.count; i3++) {
            TransferMonitor transferMonitor = (TransferMonitor) this.transferMonitors.get(i3);
            boolean z = this.metered;
            synchronized (transferMonitor) {
                if (z && (dataSpec.flags & 8) != 8) {
                    // Bytes build up in pendingBytes until finishTransfer folds them into the
                    // totals.
                    transferMonitor.pendingBytes += (long) i;
                }
            }
        }
    }

    public final void beginTransfer(TransferSession dataSpec) {
        this.currentSession = dataSpec;
        for (int i = 0; i < this.count; i++) {
            TransferMonitor transferMonitor = (TransferMonitor) this.transferMonitors.get(i);
            boolean z = this.metered;
            synchronized (transferMonitor) {
                if (z && (dataSpec.flags & 8) != 8) {
                    // Only the first overlapping transfer on a monitor starts its clock; later
                    // ones only raise activeCount.
                    if (transferMonitor.activeCount == 0) {
                        transferMonitor.clock.getClass();
                        transferMonitor.startTime = SystemClock.elapsedRealtime();
                    }
                    transferMonitor.activeCount++;
                }
            }
        }
    }

    @Override
    public final void addListener(TransferMonitor transferMonitor) {
        transferMonitor.getClass();
        // Duplicates are ignored, so a monitor is never notified twice for one event.
        if (!this.transferMonitors.contains(transferMonitor)) {
            this.transferMonitors.add(transferMonitor);
            this.count++;
        }
    }

    public final void finishTransfer() {
        TransferSession dataSpec = this.currentSession;
        int i = AndroidUtils.apiLevel;
        for (int i2 = 0; i2 < this.count; i2++) {
            TransferMonitor transferMonitor = (TransferMonitor) this.transferMonitors.get(i2);
            boolean z = this.metered;
            synchronized (transferMonitor) {
                if (z && (dataSpec.flags & 8) != 8) {
                    // Expects a matching beginTransfer to have raised activeCount for this
                    // monitor.
                    Checks.checkState(transferMonitor.activeCount > 0);
                    transferMonitor.clock.getClass();
                    long now = SystemClock.elapsedRealtime();
                    // Time since the clock started, or since the last sample was taken.
                    int elapsedMs = (int) (now - transferMonitor.startTime);
                    transferMonitor.totalElapsedMs += (long) elapsedMs;
                    long totalBytes = transferMonitor.totalBytes;
                    long pendingBytes = transferMonitor.pendingBytes;
                    transferMonitor.totalBytes = totalBytes + pendingBytes;
                    if (elapsedMs > 0) {
                        // Sample in bits per second, weighted by the square root of the byte count
                        transferMonitor.estimator.addSample(pendingBytes * 8000.0F / elapsedMs, (int) Math.sqrt(pendingBytes));
                        // The estimate is published only after 2000 ms or 524288 bytes have been
                        // seen in total, so a few small early samples cannot set it.
                        if (transferMonitor.totalElapsedMs >= 2000L || transferMonitor.totalBytes >= 524288L) {
                            transferMonitor.bitrateEstimate = (long) transferMonitor.estimator.currentEstimate();
                        }
                        transferMonitor.reportSample(elapsedMs, transferMonitor.pendingBytes, transferMonitor.bitrateEstimate);
                        // Restarting the clock here makes the next sample cover only the following
                        // interval. When elapsedMs is 0, the pending bytes carry over to the next
                        // finish.
                        transferMonitor.startTime = now;
                        transferMonitor.pendingBytes = 0L;
                    }
                    transferMonitor.activeCount--;
                }
            }
        }
        // Ends the session; beginTransfer must set a new one before further byte or finish calls.
        this.currentSession = null;
    }

    public final void validateMonitors() {
        for (int i = 0; i < this.count; i++) {
            ((TransferMonitor) this.transferMonitors.get(i)).getClass();
        }
    }

}
