/*
 * DeferredSurface backed either by a ready Surface or by a SurfaceProvider, with kind recording
 * which constructor ran. getSurface passes a ready Surface through ResultFactory.immediate, while
 * the provider form returns the provider's own surfaceResult. The provider constructor always
 * passes 34 to the superclass along with the size.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutput extends DeferredSurface {
    public final int kind;
    public final Object source;

    public SurfaceOutput(Surface surface, Size size, int i) {
        super(i, size);
        this.kind = 0;
        this.source = surface;
    }

    public SurfaceOutput(SurfaceProvider provider, Size size) {
        super(34, size);
        this.kind = 1;
        this.source = provider;
    }

    @Override // unnamed.DeferredSurface
    public final PendingResult getSurface() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ResultFactory.immediate((Surface) obj);
            default:
                return ((SurfaceProvider) obj).surfaceResult;
        }
    }
}
