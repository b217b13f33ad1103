/*
 * Asks the system font whether it has a glyph for a character sequence. builderCache keeps one
 * StringBuilder per thread for the text being checked.
 */
package unnamed;

import android.text.TextPaint;

public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();
    public final TextPaint paint;

    public GlyphChecker() {
        this.paint = new TextPaint();
        this.paint.setTextSize(10.0f);
    }
}
