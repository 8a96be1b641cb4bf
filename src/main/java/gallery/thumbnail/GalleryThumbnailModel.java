/*
 * Wraps a MediaItem so Glide can route it to GalleryThumbnailLoader. Equality and hashing delegate
 * to the wrapped item, so two wrappers around equal items count as one model.
 */
package gallery.thumbnail;

import java.util.Objects;

import app.model.MediaItem;

public final class GalleryThumbnailModel {
    public final MediaItem mediaFileInfo;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryThumbnailModel)) {
            return false;
        }
        GalleryThumbnailModel galleryThumbnailModel = (GalleryThumbnailModel) other;
        return Objects.equals(this.mediaFileInfo, galleryThumbnailModel.mediaFileInfo);
    }

    @Override
    public int hashCode() {
        return this.mediaFileInfo.hashCode();
    }

    @Override
    public String toString() {
        return "GalleryThumbnailModel(mediaFileInfo=" + this.mediaFileInfo + ')';
    }

    public GalleryThumbnailModel(MediaItem mediaFileInfo) {
        this.mediaFileInfo = mediaFileInfo;
    }
}
