/*
 * The result of one font request: resultCode 0 with the typeface, or a failure code.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestResult {
    public final int resultCode;
    public final Typeface typeface;

    public FontRequestResult(int resultCode, Typeface typeface) {
        this.resultCode = resultCode;
        this.typeface = typeface;
    }
}
