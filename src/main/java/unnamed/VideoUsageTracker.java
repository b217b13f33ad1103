/*
 * Keeps a video usage counter that reset sets back to zero, logging under CXCP when that tag is
 * enabled; usage events are ignored.
 */
package unnamed;

import android.util.Log;

public final class VideoUsageTracker implements UsageCallback {
    public final Counter videoUsageCounter = ListProvider.of(0);

    @Override
    public void onUsage(UsageEvent event) {}

    @Override
    public void reset() {
        this.videoUsageCounter.value = 0;
        if (Log2.isEnabled("CXCP")) {
            Log.d("CXCP", "reset: videoUsage = 0");
        }

    }
}
