package brarovel.ai.alledor;

import R2.s_2;
import R2.u_2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import gallery.thumbnail.GalleryThumbnailLoader;
import gallery.thumbnail.GalleryThumbnailModel;

import kotlin.jvm.internal.Intrinsics;

public final class CollageGlideModule extends a3.a_2 {
    @Override
    public final void a(Context context, Glide glide, Registry registry) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        GalleryThumbnailLoader.Factory factory = new GalleryThumbnailLoader.Factory(applicationContext);
        // Put the thumbnail loader in front of the existing loaders and drop the cached lookups
        s_2 loaderRegistry = registry.a;
        synchronized (loaderRegistry) {
            u_2 lock;
            u_2 multiFactory = lock = loaderRegistry.a;
            synchronized (lock) {
                u_2.b_2 entry = new u_2.b_2<>(GalleryThumbnailModel.class, Bitmap.class, factory);
                multiFactory.a.add(0, entry);
            }
            loaderRegistry.b.a.clear();
        }
    }
}
