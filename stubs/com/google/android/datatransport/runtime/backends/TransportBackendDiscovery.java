/*
 * Stand-in for the Play services transport's discovery service (not served by any registry): a
 * service that is never bound; only its manifest entry's metadata, naming the backends, is read.
 */
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
