/*
 * Rebuilds the parcelables that ParcelWriter wrote, by kind: 5 an AccountInfo, 25 a DeviceInfo2.
 * Fields are read by id, so an unknown or missing field is skipped or left at its default.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Reads the object's header to find where it ends, then walks field headers, decoding each field
 * by id and kind into a slot and jumping to the field's end, before building the object from the
 * slots. readSize decodes every size, and newArray picks the array type by the same kind.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    // The size that follows a field header: in its high 16 bits, or in the next int.
    public static int readSize(Parcel in, int header) {
        // For example, header 0x00080003 gives size 8 for field 3, while 0xFFFF0003 takes the size
        // from the following int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? in.readInt() : header >>> 16;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // The object's own header is read first; its size bounds the field loop.
        int objectSize = readSize(in, in.readInt());
        int objectEnd = in.dataPosition() + objectSize;
        // Eight slots let ids 1 to 7 index directly; slot 0 stays unused.
        Object[] fields = new Object[8];
        while (in.dataPosition() < objectEnd) {
            int header = in.readInt();
            int id = header & 0xFFFF;
            int size = readSize(in, header);
            int fieldEnd = in.dataPosition() + size;
            if (this.kind == 5) {
                switch (id) {
                    case 1:
                    case 3:
                        fields[id] = in.readInt();
                        break;
                    case 2:
                        fields[id] = Account.CREATOR.createFromParcel(in);
                        break;
                    case 4:
                        fields[id] = GoogleSignInAccount.CREATOR.createFromParcel(in);
                        break;
                    default:
                        break;
                }
            } else if (id >= 1 && id <= 7) {
                fields[id] = in.readString();
            }
            // Jumping to fieldEnd steps past an unread or partly read field, so the next header is
            // read in the right place.
            in.setDataPosition(fieldEnd);
        }
        in.setDataPosition(objectEnd);
        if (this.kind == 5) {
            // A missing int field counts as 0; missing object fields stay null.
            int version = fields[1] == null ? 0 : (Integer) fields[1];
            int flags = fields[3] == null ? 0 : (Integer) fields[3];
            return new AccountInfo(version, (Account) fields[2], flags, (GoogleSignInAccount) fields[4]);
        }
        return new DeviceInfo2((String) fields[1], (String) fields[2], (String) fields[3], (String) fields[4],
                (String) fields[5], (String) fields[6], (String) fields[7]);
    }

    @Override
    public final Object[] newArray(int size) {
        // Any kind other than 5 gets a DeviceInfo2 array, matching createFromParcel.
        return this.kind == 5 ? new AccountInfo[size] : new DeviceInfo2[size];
    }
}
