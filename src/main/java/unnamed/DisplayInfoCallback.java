/*
 * Listens for telephony display-info changes and reports a derived network type to
 * AudioEffectManager.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public DisplayInfoCallback(AudioEffectManager reporter) {
        this.reporter = reporter;
    }

    public final AudioEffectManager reporter;

    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        int override = telephonyDisplayInfo.getOverrideNetworkType();
        boolean flag = true;
        // Override types 3, 4 and 5 report 10; every other value, 0 included, reports 5.
        if (override != 3 && override != 4 && override != 5) {
            flag = false;
        }
        AudioEffectManager.updateNetworkType(flag ? 10 : 5, reporter);
    }
}
