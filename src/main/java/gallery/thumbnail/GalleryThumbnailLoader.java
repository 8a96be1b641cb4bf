package gallery.thumbnail;

import L2.h_2;

import R2.q_2;
import R2.r_2;
import R2.u_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.model.MediaItem;

/**
 * Loader that pairs each GalleryThumbnailModel with a GalleryThumbnailFetcher.
 */
public final class GalleryThumbnailLoader implements q_2 {
    public final Context context;

    public GalleryThumbnailLoader(Context context) {
        this.context = context;
    }

    /**
     * Every c() call builds a new loader that shares this factory's context.
     */
    public static final class Factory implements r_2<GalleryThumbnailModel, Bitmap> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final q_2<GalleryThumbnailModel, Bitmap> c(u_2 multiFactory) {
            return new GalleryThumbnailLoader(this.context);
        }
    }

    @Override
    public final boolean a(Object o) {
        GalleryThumbnailModel model = (GalleryThumbnailModel) o;
        MediaItem mediaFileInfo = model.mediaFileInfo;
        Uri uri = mediaFileInfo.uri;
        // Accepts only items with mediaType 0 and a non-null, non-empty uri.
        return mediaFileInfo.mediaType == 0 && uri != null && !uri.equals(Uri.EMPTY);
    }

    @Override
    public final q_2.a_2 b(Object o, int width, int height, h_2 options) {
        GalleryThumbnailModel model = (GalleryThumbnailModel) o;
        MediaItem mediaFileInfo = model.mediaFileInfo;
        // Cache key combines uri, path and size so a changed file gets a new thumbnail
        return new q_2.a_2<>(new f3.b_2(mediaFileInfo.uri + "|" + mediaFileInfo.path + "|" + mediaFileInfo.sizeBytes), new GalleryThumbnailFetcher(this.context, mediaFileInfo, width, height));
    }
}
