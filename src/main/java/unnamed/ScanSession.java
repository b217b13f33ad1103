/*
 * One scan in progress. For the ring: the platform scanner, the BleScanCallback it reports to,
 * the posted timeout and whether the scan was stopped. For the scale's search: the device result
 * being handled, the handler it posts to, whether searching is on, the device callback, and the
 * device info and advertising data found.
 */
package unnamed;

import android.os.Handler;

public class ScanSession {
    public Object scanner;
    public Object callback;
    public Object timeoutTask;
    public boolean stopped;
    public FoundDevice scanResult;
    public Handler handler;
    public boolean scanning;
    public Object deviceCallback;
    public DeviceInfo deviceInfo;
    public String deviceData;
}
