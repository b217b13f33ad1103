/*
 * Stand-in for the Flutter embedding's FlutterImageView (the Flutter host is not served by any
 * registry): a view of a given size that shows the images of one layer kind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ImageLayerView extends View {
    public final int imageWidth;
    public final int imageHeight;
    public final ImageLayerKind kind;

    public ImageLayerView(Context context, int width, int height, ImageLayerKind kind) {
        super(context);
        this.imageWidth = width;
        this.imageHeight = height;
        this.kind = kind;
    }
}
