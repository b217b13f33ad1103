/*
 * Immutable Parcelable record of seven device strings, which writeToParcel flattens into a
 * header-framed block with one numbered field per string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceInfo2 extends ParcelableBase {
    public static final Parcelable.Creator<DeviceInfo2> CREATOR = new ParcelCreator(25);
    public final String token;
    public final String name;
    public final String address;
    public final String mac;
    public final String model;
    public final String firmware;
    public final String serial;

    public DeviceInfo2(String token, String name, String address, String mac, String model, String firmware, String serial) {
        this.token = token;
        this.name = name;
        this.address = address;
        this.mac = mac;
        this.model = model;
        this.firmware = firmware;
        this.serial = serial;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader opens a framed block and returns a value that finishHeader needs to close
        // it; every field write must happen between the two calls.
        int header = ParcelWriter.beginHeader(20293, parcel);
        // Field numbers 1 to 7 follow constructor order, and a reader matching on these numbers
        // depends on them staying fixed.
        ParcelWriter.writeString(parcel, 1, this.token);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeString(parcel, 3, this.address);
        ParcelWriter.writeString(parcel, 4, this.mac);
        ParcelWriter.writeString(parcel, 5, this.model);
        ParcelWriter.writeString(parcel, 6, this.firmware);
        ParcelWriter.writeString(parcel, 7, this.serial);
        ParcelWriter.finishHeader(header, parcel);
    }
}
