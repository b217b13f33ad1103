/*
 * Parcelable value holding three flags, a byte array and a float. writeToParcel writes them as one
 * object with numbered fields 1 to 5, and CREATOR is a SwitchingCreator instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends SafeParcelableBase {

    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new SwitchingCreator(22);

    public final boolean enabled;
    public final byte[] data;
    public final boolean active;
    public final float level;
    public final boolean visible;

    public ParcelableSettings(boolean z, byte[] bArr, boolean z2, float f, boolean z3) {
        this.enabled = z;
        this.data = bArr;
        this.active = z2;
        this.level = f;
        this.visible = z3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start value returned here must be handed to finishObject once all fields are
        // written.
        int start = ParcelWriter.beginObject(20293, parcel);
        // Each fixed-size field gets a header with its id and size 4 before its raw value, and
        // booleans go out as int 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        // Field 2 is written by writeByteArray instead of a manual header followed by a value.
        ParcelWriter.writeByteArray(parcel, 2, this.data);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.active ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.level);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.finishObject(start, parcel);
    }
}
