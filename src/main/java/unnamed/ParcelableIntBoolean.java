/*
 * Writes an int and a boolean into a Parcel as fields 1 and 2 of a header-framed object, with the
 * boolean sent as an int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntBoolean extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableIntBoolean> CREATOR = new IndexedCreator(13);
    public final int number;
    public final boolean enabled;

    public ParcelableIntBoolean(int number, boolean enabled) {
        this.number = number;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position must be passed to finishObjectHeader after the last field so the
        // object header can be completed.
        int headerPos = ParcelWriter.beginObjectHeader(20293, out);
        
        // Write number
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.number);

        // Write enabled
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.enabled ? 1 : 0);

        ParcelWriter.finishObjectHeader(headerPos, out);
    }
}
