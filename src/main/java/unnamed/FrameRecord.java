/*
 * One camera frame in flight: its FrameState (starting at STARTED) and the listeners still
 * waiting on it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class FrameRecord {
    public final AtomicState state = new AtomicState(FrameState.STARTED);
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
