/*
 * Rebuilds an EventParcel from a parcel by reading field headers until the object's end position
 * and matching each field id against the ids that EventParcel writes.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import e4.ParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel keep these defaults, so an absent field becomes 0 or null
        // in the result.
        int code = 0;
        Bundle bundle = null;
        String eventName = null;
        byte[] payload = null;
        String label = null;
        long timestamp = 0;
        long elapsedMillis = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which hold the field id; for
            // example, id 3 maps to eventName.
            switch ((char) readInt) {
                case 1:
                    timestamp = ParcelReader.readLong(parcel, readInt);
                    break;
                case 2:
                    payload = ParcelReader.readByteArray(parcel, readInt);
                    break;
                case 3:
                    eventName = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    bundle = ParcelReader.readBundle(parcel, readInt);
                    break;
                case 5:
                    code = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    elapsedMillis = ParcelReader.readLong(parcel, readInt);
                    break;
                case 7:
                    label = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped instead of failing, so a parcel with extra fields
                    // still reads.
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // The end position comes from readHeader, and finishHeader checks the read against it.
        ParcelReader.finishHeader(parcel, readHeader);
        return new EventParcel(timestamp, payload, eventName, bundle, code, elapsedMillis, label);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new EventParcel[size];
    }
}
