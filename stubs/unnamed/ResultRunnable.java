/*
 * Stand-in for the lefu scale SDK's record delivery (the SDK is not served by any registry): a
 * reading DeviceDataParser parsed, with its time. Kind 0, a live V3 reading, goes to the
 * measurement listener as locked data; kinds 1 and 2, stored records, go to the bound user's
 * history, or only warn when no user is bound.
 */
package unnamed;

public final class ResultRunnable implements Runnable {
    public final DeviceDataParser parser;
    public final String time;
    public final BodyBaseModel model;
    public final int kind;

    public ResultRunnable(DeviceDataParser parser, String time, BodyBaseModel model, int kind) {
        this.parser = parser;
        this.time = time;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        model.dateStr = time == null ? "" : time;
        if (kind == 0) {
            if (parser.device != null) {
                parser.device.onLockData(model, model.device);
            }
        } else if (parser.userModel != null) {
            parser.userModel.addHistoryData(model, time);
        } else {
            DebugLogger.log("Please Bind UserModel, Try agin later");
        }
    }
}
