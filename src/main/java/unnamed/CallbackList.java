/*
 * The capture session state callbacks that are told, in list order, of each session event.
 */
package unnamed;

import java.util.List;

public final class CallbackList {
    public final List<Object> callbacks;

    public CallbackList(List<Object> callbacks) {
        this.callbacks = callbacks;
    }
}
