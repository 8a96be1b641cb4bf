/*
 * Glide ModelLoader that turns a GalleryThumbnailModel into a Bitmap. Factory hands Glide a loader
 * that holds the context. handles() picks which models this loader serves. buildLoadData pairs a
 * cache key with a new GalleryThumbnailFetcher sized to the requested width and height.
 */
package gallery.thumbnail;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.model.MediaItem;

public final class GalleryThumbnailLoader implements ModelLoader {
    public final Context context;

    public GalleryThumbnailLoader(Context context) {
        this.context = context;
    }

    /**
     * Every build() call builds a new loader that shares this factory's context.
     */
    public static final class Factory implements ModelLoaderFactory<GalleryThumbnailModel, Bitmap> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<GalleryThumbnailModel, Bitmap> build(MultiModelLoaderFactory multiFactory) {
            return new GalleryThumbnailLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }

    @Override
    public final boolean handles(Object o) {
        GalleryThumbnailModel model = (GalleryThumbnailModel) o;
        MediaItem mediaFileInfo = model.mediaFileInfo;
        Uri uri = mediaFileInfo.uri;
        // Only items with mediaType 0 and a non-empty uri are taken; other models are left to
        // other loaders.
        return mediaFileInfo.mediaType == 0 && uri != null && !uri.equals(Uri.EMPTY);
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object o, int width, int height, Options options) {
        GalleryThumbnailModel model = (GalleryThumbnailModel) o;
        MediaItem mediaFileInfo = model.mediaFileInfo;
        // Cache key combines uri, path and size so a changed file gets a new thumbnail
        return new ModelLoader.LoadData<>(new ObjectKey(mediaFileInfo.uri + "|" + mediaFileInfo.path + "|" + mediaFileInfo.sizeBytes), new GalleryThumbnailFetcher(this.context, mediaFileInfo, width, height));
    }
}
