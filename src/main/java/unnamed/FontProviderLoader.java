/*
 * Finds the system app that serves the emoji font through the font provider protocol. No such
 * provider gives null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

public final class FontProviderLoader {
    private FontProviderLoader() {
    }

    public static ProviderHolder findProvider(Context context) {
        // Lists every content provider that answers the emoji font intent, with no extra query
        // flags.
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo providerInfo = resolveInfo.providerInfo;
            // Entries lacking provider or application info are skipped; only a provider from a
            // system app is accepted, and the first one in the query's order wins.
            if (providerInfo != null && providerInfo.applicationInfo != null
                    && (providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                ProviderHolder holder = new ProviderHolder();
                // The holder gets a provider bound to this context, the provider's authority and
                // its package.
                holder.provider = new ProviderImpl(context, providerInfo.authority, providerInfo.packageName);
                return holder;
            }
        }
        // Reached when the query finds nothing or no entry belongs to a system app.
        return null;
    }
}
