/*
 * A reply deadline of one ring exchange, tied to the connection generation it was armed in; a
 * task from an older connection does nothing. Kind 0: realtime sport push toggle. Kind 1: the
 * one-shot sport state read. Kind 2: the sport control sequence. Kind 3: the blood-oxygen reminder
 * write and read-back. Kind 4: one monitoring item's write and read-back. Kind 5: the heart-rate
 * reminder write and read-back. Kind 6 (the two-argument form): the device password answer.
 */
package unnamed;

public final class EnableTimeoutTask implements Runnable {
    public final long generation;
    public final RingBridge bridge;
    public final int kind;

    public EnableTimeoutTask(long generation, RingBridge bridge, int kind) {
        this.generation = generation;
        this.bridge = bridge;
        this.kind = kind;
    }

    public EnableTimeoutTask(long generation, RingBridge bridge) {
        this(generation, bridge, 6);
    }

    @Override
    public void run() {
        RingBridge bridge = this.bridge;
        if (generation != bridge.connectStartTimestamp) {
            return;
        }
        switch (kind) {
            case 0:
                bridge.completeEnableRequest("RING_SPORT_LIVE_TIMEOUT", "实时运动推送开关未获确认");
                return;
            case 1: {
                bridge.multiSportTimeout = null;
                MethodResult result = bridge.multiSportResult;
                bridge.multiSportResult = null;
                if (result != null) {
                    result.error("RING_SPORT_STATE_TIMEOUT", "运动状态读取超时", null);
                }
                return;
            }
            case 2:
                bridge.replyError("RING_SPORT_TIMEOUT", "运动控制确认超时");
                return;
            case 3:
                bridge.failFeatureVerify("低血氧提醒配置验证超时");
                return;
            case 4:
                bridge.monitorAckTimeout = null;
                bridge.onMetricUnverified("低功耗监测配置回读超时");
                return;
            case 5:
                bridge.failReminderVerify("心率提醒配置验证超时");
                return;
            default:
                bridge.failConnection("RING_PASSWORD_AUTH_TIMEOUT", "翼戒密码认证超时");
                return;
        }
    }
}
