/*
 * QuickHeartRateStartFailureHandler: the failure handler of a quick heart-rate measurement's start
 * write: if that measurement is still the running one of the same connection, it is ended.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

public final class QuickHeartRateStartFailureHandler implements CompletionCallback {
    public final long generation;
    public final RingBridge bridge;
    public final String label;

    public QuickHeartRateStartFailureHandler(long generation, RingBridge bridge, String label) {
        this.generation = generation;
        this.bridge = bridge;
        this.label = label;
    }

    @Override
    public Object invoke(Object value) {
        RingBridge bridge = this.bridge;
        Integer key = bridge.measureKey;
        if (generation == bridge.connectStartTimestamp && bridge.measuring && key != null && key.intValue() == 3) {
            bridge.measuring = false;
            bridge.measureKey = null;
            bridge.measureStart = null;
            Log.w("RingBridge", label + " 启动失败: " + value);
        }
        return Unit.INSTANCE;
    }
}
