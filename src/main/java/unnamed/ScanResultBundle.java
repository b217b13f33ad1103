/*
 * Parcelable holder for a device info, two strings and four arrays. They are written as one headed
 * structure, each field under its own tag, so the matching creator can read them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScanResultBundle extends ParcelableBase {
    public static final Parcelable.Creator<ScanResultBundle> CREATOR = new IndexedCreator(18);
    public final DeviceInfo2 info;
    public final ResultItem[] items;
    public final String[] tags;
    public final String title;
    public final ResultAttachment[] attachments;
    public final String subtitle;
    public final ResultEntry[] entries;

    public ScanResultBundle(DeviceInfo2 info, String title, String subtitle, ResultItem[] items, ResultEntry[] entries, String[] tags, ResultAttachment[] attachments) {
        this.info = info;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.entries = entries;
        this.tags = tags;
        this.attachments = attachments;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Tags 1 to 7 follow the constructor's parameter order, and the reading side has to use
        // the same tags.
        int grabStructHeaderStart = ParcelWriter.beginHeader(20293, parcel);
        // Parcelable and typed-array fields pass the flags on, so nested values are written in the
        // same context.
        ParcelWriter.writeParcelable(parcel, 1, this.info, flags);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.subtitle);
        ParcelWriter.writeTypedArray(parcel, 4, this.items, flags);
        ParcelWriter.writeTypedArray(parcel, 5, this.entries, flags);
        // Tags are written as a plain string array. Items, entries and attachments go through
        // writeTypedArray.
        ParcelWriter.writeStringArray(parcel, 6, this.tags);
        ParcelWriter.writeTypedArray(parcel, 7, this.attachments, flags);
        ParcelWriter.finishHeader(grabStructHeaderStart, parcel);
    }
}
