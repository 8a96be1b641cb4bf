/*
 * Rebuilds an IntListParcel by reading the parcel's fields up to the object's end position and
 * keeping field 1 as the id list.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import e4.ParcelReader;

import java.util.ArrayList;

public final class IntListParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        // If field 1 is absent, the result wraps a null list.
        ArrayList list = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int give the field id, and any id other than 1 is
            // skipped.
            if (((char) readInt) != 1) {
                ParcelReader.skipField(parcel, readInt);
            } else {
                list = ParcelReader.readIntList(parcel, readInt);
            }
        }
        ParcelReader.finishHeader(parcel, readHeader);
        return new IntListParcel(list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new IntListParcel[size];
    }
}
