/*
 * StatusException subtype built from a Play services Status, adding no behavior.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusFailure extends StatusException {
    public StatusFailure(Status status) {
        super(status);
    }
}
