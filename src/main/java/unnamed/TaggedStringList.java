/*
 * Parcelable pair of a label and a string list, written as one headed structure. The list is
 * tagged 1 and the label 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TaggedStringList extends ParcelableBase {
    public static final Parcelable.Creator<TaggedStringList> CREATOR = new IndexedCreator(1);
    public final List items;
    public final String label;

    public TaggedStringList(String label, ArrayList items) {
        this.items = items;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int grabStructHeaderStart = ParcelWriter.beginHeader(20293, parcel);
        List<String> list = this.items;
        // A null list writes no field 1 at all. Only a non-null list gets its own sub-header
        // around the strings.
        if (list != null) {
            int grabStructHeaderStart2 = ParcelWriter.beginHeader(1, parcel);
            parcel.writeStringList(list);
            ParcelWriter.finishHeader(grabStructHeaderStart2, parcel);
        }
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.finishHeader(grabStructHeaderStart, parcel);
    }
}
