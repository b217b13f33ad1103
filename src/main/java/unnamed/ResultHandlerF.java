/*
 * A scale read's answer under the name DeviceCommands creates it by: a ResultHandlerC.
 */
package unnamed;

public final class ResultHandlerF extends ResultHandlerC {
    public ResultHandlerF(MethodResult result, int kind) {
        super(result, kind);
    }
}
