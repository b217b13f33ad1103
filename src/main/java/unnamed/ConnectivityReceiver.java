/*
 * Receives connectivity changes and hands the new network type to the AudioEffectManager that
 * tracks it; no active network counts as type 1 (offline).
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public final AudioEffectManager manager;

    public ConnectivityReceiver(int kind, AudioEffectManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        int type = info == null || !info.isConnected() ? 1 : info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 0;
        AudioEffectManager.updateNetworkType(type, manager);
    }
}
