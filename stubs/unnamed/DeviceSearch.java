/*
 * Stand-in for the lefu scale SDK's search manager (the SDK is not served by any registry): runs
 * a Bluetooth LE scan with the shared scan session's callback (SharedServices), whose search
 * response posts each result here as message 18. BleScanRunnable matches the result against the
 * SDK's device configurations and posts message 1 when it yields a scale; the scale's record then
 * goes to the device callback. A failed scan (19) reaches the listener as PPBleWorkSearchFail.
 * The scan stops after the given time or on stop().
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.function.Consumer;

public final class DeviceSearch extends Handler {
    /** The search in progress: the result in hand, whether searching is on, the callbacks. */
    public final ScanSession session = new ScanSession();
    final Runnable timeout = this::stop;

    public DeviceSearch() {
        super(Looper.getMainLooper());
        session.handler = this;
    }

    public void start(long durationMs, BleErrorListener listener, Consumer<DeviceInfo> deviceCallback) {
        stop();
        session.callback = listener;
        session.deviceCallback = deviceCallback;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            obtainMessage(19, -1).sendToTarget();
            return;
        }
        ServiceRegistry scan = SharedServices.instance;
        scan.callback = new MultiPurposeHolder(0, "DeviceSearch", new BleSearcher(this));
        scan.scanner = scanner;
        session.scanning = true;
        postDelayed(timeout, durationMs);
        scanner.startScan(scan.scanCallback);
    }

    public void stop() {
        removeCallbacks(timeout);
        ServiceRegistry scan = SharedServices.instance;
        if (session.scanning && scan.scanner != null) {
            ((BluetoothLeScanner) scan.scanner).stopScan(scan.scanCallback);
            ((MultiPurposeHolder) scan.callback).onSearchStopped();
        }
        session.scanning = false;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 18:
                session.scanResult = (FoundDevice) msg.obj;
                new BleScanRunnable(session, 0).run();
                // The scale just matched goes out before the next result replaces it in the session.
                if (hasMessages(1)) {
                    removeMessages(1);
                    ((Consumer<DeviceInfo>) session.deviceCallback).accept(session.deviceInfo);
                }
                break;
            case 1:
                ((Consumer<DeviceInfo>) session.deviceCallback).accept(session.deviceInfo);
                break;
            case 19:
                session.scanning = false;
                new BleScanRunnable(session, 1).run();
                break;
            default:
                break;
        }
    }
}
