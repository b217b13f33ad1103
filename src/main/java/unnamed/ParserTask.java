/*
 * The scale parser's posted task under the name CallbackDispatcher creates it by: ResultTask's
 * parser role (kind 16 reports an overweight reading to the parser's measurement listener).
 */
package unnamed;

public final class ParserTask extends ResultTask {
    public ParserTask(DeviceDataParser parser, DeviceInfo deviceInfo, int kind) {
        super(parser, deviceInfo, kind);
    }
}
