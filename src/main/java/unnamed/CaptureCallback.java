/*
 * A scale read's answer under the name DeviceCommands creates it by: a ResultHandlerC.
 */
package unnamed;

public final class CaptureCallback extends ResultHandlerC {
    public CaptureCallback(MethodResult result, int kind) {
        super(result, kind);
    }
}
