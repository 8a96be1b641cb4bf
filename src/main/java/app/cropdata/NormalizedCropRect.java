package app.cropdata;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A crop rect as fractions of the bitmap's size, plus the rect's own width/height ratio; e.g. rect
 * (100, 50) 400x200 in a 1000x500 bitmap gives 0.1, 0.1, 0.4, 0.4 and ratio 2.0. Passed between
 * screens as a Parcelable extra.
 */
public final class NormalizedCropRect implements Parcelable {
    public static final Creator<NormalizedCropRect> CREATOR = new Creator<NormalizedCropRect>() {
        @Override
        public NormalizedCropRect createFromParcel(Parcel in) {
            return new NormalizedCropRect(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
        }

        @Override
        public NormalizedCropRect[] newArray(int size) {
            return new NormalizedCropRect[size];
        }
    };

    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final float ratio;

    public NormalizedCropRect() {
        this(0f, 0f, 0f, 0f, 0f);
    }

    public NormalizedCropRect(float x, float y, float width, float height, float ratio) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeFloat(x);
        out.writeFloat(y);
        out.writeFloat(width);
        out.writeFloat(height);
        out.writeFloat(ratio);
    }
}
