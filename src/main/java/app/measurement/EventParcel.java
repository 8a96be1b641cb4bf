/*
 * Parcelable value for one event that carries two longs, a byte payload, a name, a Bundle of
 * extras, an int code and a label, written as numbered fields.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import A8.ParcelWriter;
import e4.AbstractParcelable;

public final class EventParcel extends AbstractParcelable {
    /**
     * EventParcelCreator reads fields by the same numbers that writeToParcel assigns, so an id
     * changed on one side must also change on the other.
     */
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final int code;
    public final String eventName;
    public final Bundle extras;
    /**
     * payload and label are not final, so they can be replaced after construction, unlike the
     * other fields.
     */
    public byte[] payload;
    public final long timestamp;
    public final long elapsedMillis;
    public String label;

    public EventParcel(long timestamp, byte[] payload, String eventName, Bundle extras, int code, long elapsedMillis, String label) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.eventName = eventName;
        this.extras = extras;
        this.code = code;
        this.elapsedMillis = elapsedMillis;
        this.label = label;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header that is opened here is closed by finishObjectHeader after field 7, so every
        // field has to be written between the two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        long timestamp = this.timestamp;
        // Primitive fields get a fixed-size header, with size 8 for a long and 4 for an int,
        // followed by the raw value.
        ParcelWriter.writeFixedHeader(parcel, 1, 8);
        parcel.writeLong(timestamp);
        ParcelWriter.writeByteArray(parcel, 2, this.payload);
        ParcelWriter.writeString(parcel, 3, this.eventName);
        ParcelWriter.writeBundle(parcel, 4, this.extras);
        int code = this.code;
        ParcelWriter.writeFixedHeader(parcel, 5, 4);
        parcel.writeInt(code);
        long elapsedMillis = this.elapsedMillis;
        ParcelWriter.writeFixedHeader(parcel, 6, 8);
        parcel.writeLong(elapsedMillis);
        ParcelWriter.writeString(parcel, 7, this.label);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
