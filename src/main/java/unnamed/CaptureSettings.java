/*
 * One capture request as a session repeats it: its target surfaces, its options, its template
 * type (-1 when none was chosen) and its capture callbacks.
 */
package unnamed;

import java.util.List;

public final class CaptureSettings {
    public final List surfaces;
    public final ImmutableOptions options;
    public final int templateType;
    public final List captureCallbacks;

    public CaptureSettings(List surfaces, ImmutableOptions options, int templateType, List captureCallbacks) {
        this.surfaces = surfaces;
        this.options = options;
        this.templateType = templateType;
        this.captureCallbacks = captureCallbacks;
    }
}
