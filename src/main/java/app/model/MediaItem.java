/*
 * A media entry (uri, file path, type codes, size, mime type and duration) that can be passed
 * between Android components as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order: uri, path, name, sourceType, mediaType, sizeBytes, mimeType, durationSec. The
 * selected flag is not parcelled, so it comes back false after a round trip. equals and hashCode
 * identify an item by its path, or by its uri when the path is empty, and equals also requires the
 * same mediaType.
 */
package app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItem implements Parcelable {
    /**
     * May be null. toString then returns an empty string, and equals and hashCode fall back to it
     * only when path is empty.
     */
    public Uri uri;
    /**
     * equals and hashCode call path.length(), so path must not be null. The two-argument-plus-type
     * constructor and the parcel reader keep it non-null, but MediaItem(int) leaves it null until
     * it is set.
     */
    public String path;
    public String name;
    public int sourceType;
    /**
     * isVisualMedia accepts the codes 5, 1 and 6; equals also compares this code.
     */
    public int mediaType;
    public long sizeBytes;
    public String mimeType;
    public int durationSec;
    /**
     * Not written to the parcel, so a selection is lost when the item crosses a parcel.
     */
    public boolean selected;

    public static final Parcelable.Creator<MediaItem> CREATOR;

    static {
        StringDecoder.decode("", "");
        CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel source) {
                Intrinsics.checkNotNullParameter(source, "source");
                Object creator = MediaItem.CREATOR;
                StringDecoder.decode("", "");
                // Starts from the bare constructor, then sets the same path and sourceType
                // defaults as the no-argument constructor before the reads below overwrite them.
                MediaItem mediaItem = new MediaItem(0);
                mediaItem.path = "";
                mediaItem.sourceType = -1;
                Class itemClass = MediaItem.class;
                // readParcelable needs a class loader to rebuild the Uri; MediaItem's own loader
                // is passed.
                mediaItem.uri = (Uri)source.readParcelable(itemClass.getClassLoader());
                String s = source.readString();
                // readString returns null when a null was written; it is mapped to an empty string
                // because equals and hashCode call path.length().
                mediaItem.path = s == null ? "" : s;
                mediaItem.name = source.readString();
                mediaItem.sourceType = source.readInt();
                mediaItem.mediaType = source.readInt();
                mediaItem.sizeBytes = source.readLong();
                mediaItem.mimeType = source.readString();
                int v = source.readInt();
                if(v < 0) {
                    mediaItem.durationSec = 0;
                }
                mediaItem.durationSec = v;
                return mediaItem;
            }

            @Override
            public final Object[] newArray(int size) {
                // Called by the framework to allocate a typed array of the requested size for a
                // parcelled list.
                return new MediaItem[size];
            }
        };
    }

    public MediaItem() {
        this.path = "";
        this.sourceType = -1;
    }

    public MediaItem(Uri uri, String path, int mediaType) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode("", ""));
        this.sourceType = -1;
        this.uri = uri;
        this.path = path;
        this.mediaType = mediaType;
    }

    /** Whether the image can be read straight from its file path (else it is read through its Uri). */
    public final boolean isLocalImage() {
        // Returns false for a null or empty path without checking the file system; otherwise it
        // asks the File whether it can read the path.
        return path != null && path.length() > 0 && new java.io.File(path).canRead();
    }

    /** Where the image comes from ({@link #sourceType}; 1 = a bundled sample read from the assets). */
    public final int getType() {
        return sourceType;
    }

    public final boolean isVisualMedia() {
        int mediaType = this.mediaType;
        // For example, mediaType 1 gives true and 2 gives false.
        return mediaType == 5 || mediaType == 1 || mediaType == 6;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // This branch runs when this item has no path: it then matches on uri and mediaType. Two
        // pathless items whose uris are both null and whose types are the same compare equal.
        if(this.path.length() == 0) {
            if(obj instanceof MediaItem) {
                MediaItem other = (MediaItem)obj;
                if(Intrinsics.areEqual(this.uri, other.uri) && this.mediaType == other.mediaType) {
                    return true;
                }
            }
            return false;
        }
        // This branch runs when this item has a path: path and mediaType must match, and the uri
        // is ignored.
        if(obj instanceof MediaItem) {
            MediaItem other = (MediaItem)obj;
            if(Intrinsics.areEqual(this.path, other.path) && this.mediaType == other.mediaType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Uri uri = this.uri;
        // As equals: by the uri when the path is empty, else by the path.
        return this.path.length() == 0 ? (uri == null ? 0 : uri.hashCode()) : this.path.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf returns the uri's own string form; a missing uri gives an empty string
        // rather than "null".
        Uri uri = this.uri;
        if(uri != null) {
            return String.valueOf(uri);
        }
        return "";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // The write order here must match the read order in CREATOR.createFromParcel exactly, or
        // every field after a mismatch will be read wrongly.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.mediaType);
        dest.writeLong(this.sizeBytes);
        dest.writeString(this.mimeType);
        dest.writeInt(this.durationSec);
    }

    // Leaves every field at its default; the parcel creator fills them in.
    public MediaItem(int i) {}
}
