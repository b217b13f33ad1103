/*
 * State shared by the location handlers and MainActivity. activity is the resumed activity used
 * for permission checks and requests. busy and requestId guard the one GPS weather request that
 * may run at a time, and pendingRequest cancels it. permissionResult waits for the answer to a
 * location permission request, which arrives under request code 1001.
 */
package unnamed;

import com.norvinex.yima_flutter.MainActivity;

public class LocationState {
    public static MainActivity activity;
    public static boolean busy;
    public static String requestId;
    public static Cancellable pendingRequest;
    public static MethodResult permissionResult;

    LocationState() {
    }
}
