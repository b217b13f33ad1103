/*
 * Takes the cues decoded from one subtitle sample of a CueTrackOutput and writes them downstream
 * as one sample: the cues and their duration, marshalled from a Bundle, at the sample's time (plus
 * the cues' own start time when they have one) with the sample's flags and the key frame flag.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * Turns each cue group decoded from one subtitle sample into one byte sample for the owner's
 * downstream output. accept encodes the group with encode, writes those bytes as sample data, then
 * writes metadata of the same size, so the two calls must stay paired and in this order.
 */
public final class CueCallback implements ItemConsumer {
    public final CueTrackOutput owner;
    public final long timeUs;
    public final int flags;

    public CueCallback(CueTrackOutput owner, long timeUs, int flags) {
        this.owner = owner;
        this.timeUs = timeUs;
        this.flags = flags;
    }

    @Override
    public void accept(Object item) {
        SubtitleCueGroup group = (SubtitleCueGroup) item;
        byte[] encoded = encode(group);
        // The whole encoded array is one sample, so its length is both the data size here and the
        // size passed to sampleMetadata.
        this.owner.downstream.sampleData(new FixedList(encoded), encoded.length, 0);
        // The large negative constant marks a group with no start time of its own; otherwise the
        // two times add, e.g. 2,000,000 plus 300,000 gives 2,300,000.
        long sampleTimeUs = group.startTimeUs == -9223372036854775807L ? this.timeUs : this.timeUs + group.startTimeUs;
        // OR-ing in 1 keeps the sample's own flags and sets the lowest bit; null encryption data
        // marks the sample clear.
        this.owner.downstream.sampleMetadata(sampleTimeUs, this.flags | 1, encoded.length, 0, null);
    }

    public static byte[] encode(SubtitleCueGroup group) {
        ArrayList<Bundle> cues = new ArrayList<>();
        for (Object item : group.cues) {
            SubtitleCue cue = (SubtitleCue) item;
            Bundle bundle = new Bundle();
            // Each cue field is stored under MediaUtil.fieldKey of a fixed index from 0 to 16, and
            // a reader finds the fields by these indexes.
            bundle.putCharSequence(MediaUtil.fieldKey(0), cue.text);
            bundle.putSerializable(MediaUtil.fieldKey(1), cue.textAlignment);
            bundle.putSerializable(MediaUtil.fieldKey(2), cue.multiRowAlignment);
            bundle.putParcelable(MediaUtil.fieldKey(3), cue.bitmap);
            bundle.putFloat(MediaUtil.fieldKey(4), cue.line);
            bundle.putInt(MediaUtil.fieldKey(5), cue.lineType);
            bundle.putInt(MediaUtil.fieldKey(6), cue.lineAnchor);
            bundle.putFloat(MediaUtil.fieldKey(7), cue.position);
            bundle.putInt(MediaUtil.fieldKey(8), cue.positionAnchor);
            bundle.putInt(MediaUtil.fieldKey(9), cue.textSizeType);
            bundle.putFloat(MediaUtil.fieldKey(10), cue.textSize);
            bundle.putFloat(MediaUtil.fieldKey(11), cue.size);
            bundle.putFloat(MediaUtil.fieldKey(12), cue.bitmapHeight);
            bundle.putBoolean(MediaUtil.fieldKey(13), cue.windowColorSet);
            bundle.putInt(MediaUtil.fieldKey(14), cue.windowColor);
            bundle.putInt(MediaUtil.fieldKey(15), cue.verticalType);
            bundle.putFloat(MediaUtil.fieldKey(16), cue.shearDegrees);
            cues.add(bundle);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", cues);
        bundle.putLong("d", group.durationUs);
        Parcel parcel = Parcel.obtain();
        // Recycling in finally returns the parcel to its pool even if marshalling fails.
        try {
            parcel.writeBundle(bundle);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }
}
