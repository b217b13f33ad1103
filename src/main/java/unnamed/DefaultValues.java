/*
 * Lists that the scale code shares process-wide: packets waiting to be sent, items to write and
 * the devices to reconnect to.
 */
package unnamed;

import java.util.ArrayList;

public final class DefaultValues {
    public final ArrayList pendingPackets = new ArrayList();
    public final ArrayList items = new ArrayList();
    public final ArrayList deviceList = new ArrayList();
}
