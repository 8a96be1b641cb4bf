/*
 * Parcelable wrapper around a list of upload batches, written as one parcelable-list field with id
 * 1.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import A8.ParcelWriter;
import e4.AbstractParcelable;

import java.util.ArrayList;
import java.util.List;

public final class UploadBatchesParcel extends AbstractParcelable {
    /**
     * UploadBatchesParcelCreator rebuilds the object from a parcel, so it has to read the same
     * field id that is written here.
     */
    public static final Parcelable.Creator<UploadBatchesParcel> CREATOR = new UploadBatchesParcelCreator();
    public final List batches;

    public UploadBatchesParcel(ArrayList batches) {
        this.batches = batches;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelableList(parcel, 1, this.batches);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
