/*
 * Answers a scale read (kind 0 the switch state, 1 user settings, 2 lock, 3 display mode, 4 and 5
 * options and profile) with the value the scale reported: {"success": true, "value": v}, and the
 * switch state also as "open" (0 is open). A value comes as a status code or as a value; the lock
 * comes as the secondary code and every other state as the primary one, so of the two codes an
 * Ice state frame gives, each read answers with its own. A send that failed answers false.
 */
package unnamed;

import java.util.HashMap;

public class ResultHandlerC implements UserCallback, SpeedCallback, ResultCallback2 {
    public final MethodResult result;
    public final int kind;

    public ResultHandlerC(MethodResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    void reply(int value) {
        HashMap reply = new HashMap();
        reply.put("success", true);
        reply.put("value", value);
        if (kind == 0) {
            reply.put("open", value == 0);
        }
        result.success(reply);
    }

    @Override
    public void onBondChanged(int type, int code) {
        if (kind != 2) {
            reply(code);
        }
    }

    @Override
    public void onMeasurementStatus(int type, int code) {
        if (kind == 2) {
            reply(code);
        }
    }

    @Override
    public void onValue(int value) {
        reply(value);
    }

    @Override
    public void onResult(ConnectionState state) {
        if (state != ConnectionState.PP_SEND_SUCCESS) {
            HashMap reply = new HashMap();
            reply.put("success", false);
            result.success(reply);
        }
    }
}
