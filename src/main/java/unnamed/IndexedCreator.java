/*
 * Rebuilds the parcelables that ParcelWriter wrote, by kind: 1 a TaggedStringList, 13 a
 * ParcelableIntBoolean, 17 a ParcelableAccountInfo, 18 a ScanResultBundle, 22 a
 * ParcelableSettings. Fields are read by id, so an unknown or missing field is skipped or left at
 * its default. ParcelCreator does the same for AccountInfo and DeviceInfo2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * createFromParcel walks the object's fields, reading each header, passing an in-range id to
 * readField and keeping the result in a slot array indexed by id, then hands the slots to the
 * constructor that kind selects. typedArray serves the array fields of kind 18. After every field
 * the position is moved to that field's end, so a reader that consumes more or fewer bytes cannot
 * throw off the next header. Any kind other than 1, 13, 17 and 18 reads and builds as kind 22.
 */
public class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    // A typed array of field 4, 5 or 7: the count, then per element 0 for null, or 1, the
    // element's size and the element, which carries no fields.
    static Object[] typedArray(Parcel in, int id) {
        int count = in.readInt();
        // Field 4 makes ResultItem elements, 5 makes ResultEntry, and any other id, such as 7,
        // makes ResultAttachment.
        Object[] values = id == 4 ? new ResultItem[count] : id == 5 ? new ResultEntry[count] : new ResultAttachment[count];
        for (int i = 0; i < count; i++) {
            // A 0 flag leaves the element null and has no size or body after it.
            if (in.readInt() == 0) {
                continue;
            }
            // The size is read before dataPosition is taken, so end points past the body: a size
            // of 12 read up to position 104 gives 116.
            int end = in.readInt() + in.dataPosition();
            values[i] = id == 4 ? new ResultItem() : id == 5 ? new ResultEntry() : new ResultAttachment();
            // The element is created empty, so its body is skipped, not read.
            in.setDataPosition(end);
        }
        return values;
    }

    Object readField(Parcel in, int id) {
        switch (kind) {
            case 1:
                return id == 1 ? in.createStringArrayList() : in.readString();
            case 13:
                // Field 1 keeps the int; any other id turns it into a boolean, true when nonzero.
                return id == 1 ? (Object) in.readInt() : (Object) (in.readInt() != 0);
            case 17:
                // Ids 6 and 7 give an empty PersonInfo without reading anything.
                return id <= 5 ? in.readString() : new PersonInfo();
            case 18:
                switch (id) {
                    case 1:
                        return DeviceInfo2.CREATOR.createFromParcel(in);
                    case 2:
                    case 3:
                        return in.readString();
                    case 6:
                        return in.createStringArray();
                    default:
                        return typedArray(in, id);
                }
            // Reached for kind 22 and for any kind not listed above.
            default:
                switch (id) {
                    case 2:
                        return in.createByteArray();
                    case 4:
                        return in.readFloat();
                    default:
                        return in.readInt() != 0;
                }
        }
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int objectSize = ParcelCreator.readSize(in, in.readInt());
        int objectEnd = in.dataPosition() + objectSize;
        Object[] fields = new Object[8];
        while (in.dataPosition() < objectEnd) {
            int header = in.readInt();
            // The low 16 bits of the header are the field id: a header of 0x00080003 gives id 3.
            int id = header & 0xFFFF;
            int size = ParcelCreator.readSize(in, header);
            int fieldEnd = in.dataPosition() + size;
            // Only ids 1 to 7 fit the slots; id 0 or 8 and up is skipped unread.
            if (id >= 1 && id < fields.length) {
                fields[id] = readField(in, id);
            }
            in.setDataPosition(fieldEnd);
        }
        // Lands exactly on the object's end, even if the last field ran past it.
        in.setDataPosition(objectEnd);
        switch (kind) {
            case 1:
                // The string of field 2 comes first, then the list of field 1.
                return new TaggedStringList((String) fields[2], (ArrayList) fields[1]);
            case 13:
                // A missing field gives 0 or false instead of failing when null is unboxed.
                return new ParcelableIntBoolean(fields[1] == null ? 0 : (Integer) fields[1], fields[2] != null && (Boolean) fields[2]);
            case 17:
                return new ParcelableAccountInfo((String) fields[1], (String) fields[2], (String) fields[3], (String) fields[4],
                        (String) fields[5], (PersonInfo) fields[6], (PersonInfo) fields[7]);
            case 18:
                return new ScanResultBundle((DeviceInfo2) fields[1], (String) fields[2], (String) fields[3], (ResultItem[]) fields[4],
                        (ResultEntry[]) fields[5], (String[]) fields[6], (ResultAttachment[]) fields[7]);
            default:
                return new ParcelableSettings(fields[1] != null && (Boolean) fields[1], (byte[]) fields[2],
                        fields[3] != null && (Boolean) fields[3], fields[4] == null ? 0f : (Float) fields[4],
                        fields[5] != null && (Boolean) fields[5]);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 1:
                return new TaggedStringList[size];
            case 13:
                return new ParcelableIntBoolean[size];
            case 17:
                return new ParcelableAccountInfo[size];
            case 18:
                return new ScanResultBundle[size];
            default:
                return new ParcelableSettings[size];
        }
    }
}
