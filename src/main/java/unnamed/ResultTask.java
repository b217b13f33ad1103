/*
 * A posted task in several roles, by kind. With a MethodResult alone it gives the same fixed
 * answer as CallbackNotifier of that mode (2 delete timeout, 5 corrupt history, 6 delete
 * acknowledged...). kind 13 reports an error code and message through the result. kind 6 on a
 * FutureAggregate releases its input futures once the aggregate is done. kind 16 tells the
 * parser's measurement listener that the scale reported an overweight reading (frame F200).
 */
package unnamed;

public class ResultTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final String code;
    public final String message;

    public ResultTask(MethodResult result, int kind) {
        this.kind = kind;
        this.target = result;
        this.extra = null;
        this.code = null;
        this.message = null;
    }

    public ResultTask(MethodResult result, String code, String message, int kind) {
        this.kind = kind;
        this.target = result;
        this.extra = null;
        this.code = code;
        this.message = message;
    }

    public ResultTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
        this.code = null;
        this.message = null;
    }

    public ResultTask(DeviceDataParser parser, DeviceInfo deviceInfo, int kind) {
        this.kind = kind;
        this.target = parser;
        this.extra = deviceInfo;
        this.code = null;
        this.message = null;
    }

    @Override
    public void run() {
        if (kind == 13) {
            // No pending result means nobody is waiting for the error.
            if (target != null) {
                ((MethodResult) target).error(code, message, null);
            }
            return;
        }
        if (target instanceof MethodResult) {
            new CallbackNotifier((MethodResult) target, kind).run();
            return;
        }
        switch (kind) {
            case 6:
                // The aggregate no longer needs its inputs once it has a result.
                ((FutureAggregate) target).futures = null;
                return;
            default: {
                MeasurementListener listener = ((DeviceDataParser) target).device;
                if (listener != null) {
                    listener.onOverWeight((DeviceInfo) extra);
                }
            }
        }
    }
}
