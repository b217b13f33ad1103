/*
 * A text view waiting for a downloaded font; setTypeface applies it once it is loaded.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

public final class FontHolder {
    public final TextView view;

    public FontHolder(TextView view) {
        this.view = view;
    }

    public void setTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }
}
