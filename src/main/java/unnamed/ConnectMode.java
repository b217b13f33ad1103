/*
 * The connect modes under the name SwitchMaps gives them: the RingListener constants.
 */
package unnamed;

public abstract class ConnectMode {
    public static final RingListener SCAN = RingListener.SCAN;
    public static final RingListener CONNECT = RingListener.CONNECT;
    public static final RingListener CHECK_ONLY = RingListener.CHECK_ONLY;

    public static RingListener[] values() {
        return RingListener.values();
    }
}
