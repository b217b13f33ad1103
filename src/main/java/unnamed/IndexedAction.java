/*
 * Packs two ints, mode and variant, into a small action that one object serves through three
 * interfaces. In setMode, variant 2 updates a PlaybackTracker and any other variant forwards the
 * mode to a ModeListener. In get, variant 0 selects the async adapter thread name and any other
 * variant selects the queueing thread name, with mode as the number. wrapCodec ignores variant and
 * writes mode into a Snapshot through a builder chosen by API level.
 */
package unnamed;

import android.os.Build;
import android.os.HandlerThread;

public final class IndexedAction implements ValueSupplier, ModeSetter, SnapshotTransform {
    public final int mode;
    public final int variant;

    /**
     * The event time and both positions are ignored; this constructor always yields variant 2, the
     * PlaybackTracker case of setMode.
     */
    public IndexedAction(PlaybackEventTime eventTime, int i, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        this.variant = 2;
        this.mode = i;
    }

    public IndexedAction(int i, int i2) {
        this.variant = i2;
        this.mode = i;
    }

    @Override // unnamed.ModeSetter
    public final void setMode(Object obj) {
        int i = this.variant;
        int i2 = this.mode;
        switch (i) {
            case 2:
                PlaybackTracker tracker = (PlaybackTracker) obj;
                // getClass() forces a NullPointerException on a null tracker before any field is
                // written.
                tracker.getClass();
                // modeOneSeen is only ever set true here and is never cleared, while lastMode
                // always takes the newest value.
                if (i2 == 1) {
                    tracker.modeOneSeen = true;
                }
                tracker.lastMode = i2;
                return;
            default:
                ((ModeListener) obj).onMode(i2);
                return;
        }
    }

    @Override // unnamed.SnapshotTransform
    public final Snapshot wrapCodec(Snapshot originalCodec) {
        SnapshotBuilder builder;
        // The checks run from the highest API level down, so the first match wins; for example,
        // API 33 fails the 36, 35 and 34 tests and gets SnapshotBuilder31.
        if (Build.VERSION.SDK_INT >= 36) {
            builder = new SnapshotBuilder36(originalCodec);
        } else if (Build.VERSION.SDK_INT >= 35) {
            builder = new SnapshotBuilder35(originalCodec);
        } else if (Build.VERSION.SDK_INT >= 34) {
            builder = new SnapshotBuilder34(originalCodec);
        } else if (Build.VERSION.SDK_INT >= 31) {
            builder = new SnapshotBuilder31(originalCodec);
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder = new SnapshotBuilder30(originalCodec);
        } else if (Build.VERSION.SDK_INT >= 29) {
            builder = new SnapshotBuilder29(originalCodec);
        } else {
            builder = new SnapshotBuilderLegacy(originalCodec);
        }
        builder.set(this.mode, Offsets.NONE);
        return builder.build();
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        int i = this.variant;
        int i2 = this.mode;
        // The mode number goes into the thread name, so threads made for different mode values are
        // told apart by name.
        switch (i) {
            case 0:
                return new HandlerThread(StringUtil.withNumber(i2, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(StringUtil.withNumber(i2, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
