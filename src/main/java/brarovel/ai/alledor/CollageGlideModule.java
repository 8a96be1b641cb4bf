/*
 * Glide configuration module that teaches Glide to turn a GalleryThumbnailModel into a Bitmap,
 * through a loader factory built from the application context.
 */
package brarovel.ai.alledor;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import gallery.thumbnail.GalleryThumbnailLoader;
import gallery.thumbnail.GalleryThumbnailModel;

import kotlin.jvm.internal.Intrinsics;

@GlideModule
public final class CollageGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // The factory gets the application context, which lives as long as the process, because
        // Glide's registry keeps the factory for the app's lifetime.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        GalleryThumbnailLoader.Factory factory = new GalleryThumbnailLoader.Factory(applicationContext);
        // Put the thumbnail loader in front of the existing loaders and drop the cached lookups
        registry.prepend(GalleryThumbnailModel.class, Bitmap.class, factory);
    }
}
