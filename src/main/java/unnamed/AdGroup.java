/*
 * Holds one ad group's per-ad states, media, durations and playback URIs, with value equality over
 * count, removedCount, media, states and durations. The constructor derives the uris array from
 * media, and findNextPendingIndex scans states forward from a given position.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
    public final int count;

    public final long[] durationsUs;
    public final AdMedia[] media;
    public final int removedCount;
    public final int[] states;

    public final Uri[] uris;

    static {
        FieldKeys.initKeys(0, 1, 2, 3, 4);
        MediaUtil.fieldKey(5);
        MediaUtil.fieldKey(6);
        MediaUtil.fieldKey(7);
        MediaUtil.fieldKey(8);
    }

    public AdGroup(int count, int removedCount, int[] states, AdMedia[] media, long[] durationsUs) {
        // states and media are paired by index, so arrays of different lengths are rejected before
        // any field is set.
        Checks.checkArgument(states.length == media.length);
        this.count = count;
        this.removedCount = removedCount;
        this.states = states;
        this.media = media;
        this.durationsUs = durationsUs;
        // uris has one slot per media entry, and a null media entry leaves a null uri in the same
        // slot.
        this.uris = new Uri[media.length];
        int index = 0;
        while (true) {
            Uri[] uriArray = this.uris;
            if (index < uriArray.length) {
                AdMedia adMedia = media[index];
                uriArray[index] = adMedia == null ? null : adMedia.playback.uri;
                index++;
            } else {
                return;
            }
        }
    }

    /**
     * Returns the first index after the given one whose state is 0 or 1, or states.length if there
     * is none; e.g. states {2,0,3} with index -1 checks 0 (state 2), then returns 1, while index 1
     * checks 2 (state 3) and returns 3.
     */
    public final int findNextPendingIndex(int index) {
        int next = index + 1;
        while (true) {
            int[] stateArray = this.states;
            if (next < stateArray.length) {
                int state = stateArray[next];
                if (state == 0 || state == 1) {
                    break;
                }
                next++;
            } else {
                return next;
            }
        }
        return next;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) obj;
            // Arrays are compared element by element; uris is left out because it is derived from
            // media.
            return this.count == adGroup.count && this.removedCount == adGroup.removedCount && Arrays.equals(this.media, adGroup.media) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.durationsUs, adGroup.durationsUs);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, using the multipliers 31 and 961 (31
        // times 31), so equal groups get equal hashes.
        return (Arrays.hashCode(this.durationsUs) + ((Arrays.hashCode(this.states) + ((Arrays.hashCode(this.media) + (((this.count * 31) + this.removedCount) * 961)) * 31)) * 31)) * 961;
    }
}
