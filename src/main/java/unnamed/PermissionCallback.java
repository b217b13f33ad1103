/*
 * The record-audio permission request that answers a MethodResult, under the name PluginController
 * creates it by: a PermissionRequest.
 */
package unnamed;

public final class PermissionCallback extends PermissionRequest {
    public PermissionCallback(MethodResult result) {
        super(result);
    }
}
