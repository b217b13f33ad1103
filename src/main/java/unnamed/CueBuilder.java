/*
 * Holds subtitle cue settings that callers assign field by field before calling a() to build a
 * SubtitleCue. The bitmap, bitmapHeight, windowColorSet and windowColor fields are final, so every
 * cue built here gets a null bitmap and windowColorSet false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

public final class CueBuilder {
    public CharSequence text = null;
    public final Bitmap bitmap = null;
    public Layout.Alignment textAlignment = null;
    public Layout.Alignment multiRowAlignment = null;
    /**
     * Float settings start at -Float.MAX_VALUE and int settings at Integer.MIN_VALUE. They reach
     * the cue unchanged unless a caller assigns them.
     */
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public float shearDegrees;
    public final float bitmapHeight = -3.4028235E38f;
    public final boolean windowColorSet = false;
    public final int windowColor = -16777216;
    public int verticalType;

    public final SubtitleCue a() {
        // Arguments are positional in SubtitleCue's constructor order, which differs from field
        // order: verticalType comes before shearDegrees. A new setting must go into the matching
        // slot.
        return new SubtitleCue(this.text, this.textAlignment, this.multiRowAlignment, this.bitmap, this.line, this.lineType, this.lineAnchor, this.position, this.positionAnchor, this.textSizeType, this.textSize, this.size, this.bitmapHeight, this.windowColorSet, this.windowColor, this.verticalType, this.shearDegrees);
    }

    public CueBuilder() {
        // verticalType also starts at Integer.MIN_VALUE, while shearDegrees keeps Java's default
        // of 0.
        this.verticalType = Integer.MIN_VALUE;
    }
}
