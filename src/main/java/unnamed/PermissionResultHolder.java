/*
 * The shared location state under the name MainActivity reads the resumed activity by:
 * PermissionResultHolder.activity is LocationState.activity.
 */
package unnamed;

public final class PermissionResultHolder extends LocationState {
    private PermissionResultHolder() {
    }
}
