/*
 * The span that draws one emoji in place of its characters; deleteSpanAtCursor removes the whole
 * emoji at once.
 */
package unnamed;

import android.text.style.ReplacementSpan;

public abstract class EmojiGlyphSpan extends ReplacementSpan {
}
