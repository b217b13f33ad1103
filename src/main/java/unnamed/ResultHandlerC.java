/*
 * Answers a scale read (kind 0 the switch state, 1 user settings, 2 lock, 3 display mode, 4 and 5
 * options and profile) with the value the scale reported: {"success": true, "value": v}, and the
 * switch state also as "open" (0 is open). Whichever callback the scale answers through, status
 * codes, a value or a send result, ends in the same reply; a scale that reports twice for one
 * read (an Ice state frame gives two codes) is answered with the first.
 */
package unnamed;

import java.util.HashMap;

public class ResultHandlerC implements UserCallback, SpeedCallback, ResultCallback2 {
    public final MethodResult result;
    public final int kind;
    boolean answered;

    public ResultHandlerC(MethodResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    void reply(int value) {
        if (answered) {
            return;
        }
        answered = true;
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
        reply(code);
    }

    @Override
    public void onWeightStatus(int type, int code) {
        reply(code);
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
