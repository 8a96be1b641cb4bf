/*
 * Parcelable wrapper around a list of integer ids that is written as field 1.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import A8.ParcelWriter;
import e4.AbstractParcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcel extends AbstractParcelable {
    public static final Parcelable.Creator<IntListParcel> CREATOR = new IntListParcelCreator();
    public final List ids;

    public IntListParcel(ArrayList ids) {
        this.ids = ids;
    }

    /**
     * Only the first holder's id is used, so later holders are ignored and a call with no holders
     * throws ArrayIndexOutOfBoundsException.
     */
    public static IntListParcel fromIds(EventIdHolder... holders) {
        ArrayList list = new ArrayList(1);
        list.add(Integer.valueOf(holders[0].id));
        return new IntListParcel(list);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The id list is written between opening and finishing the object header.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeIntList(parcel, 1, this.ids);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
