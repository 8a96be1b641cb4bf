/*
 * Decodes a Bitmap for one MediaItem as a Glide DataFetcher. loadData runs decodeBitmap on the
 * calling thread and reports the result through the callback. decodeBitmap first asks the
 * ContentResolver for a system thumbnail on API 29+. If that gives nothing, it falls back to a
 * two-pass BitmapFactory decode through BitmapUtils, with subsampling and EXIF rotation. cancel()
 * sets a volatile flag that both decodeBitmap and loadData check, and on API 29+ it also fires the
 * CancellationSignal that loadThumbnail receives.
 */
package gallery.thumbnail;

import app.ui.misc.BitmapUtils;

import app.model.MediaItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Size;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.text.StringsKt;

public final class GalleryThumbnailFetcher implements DataFetcher<Bitmap> {
    public final Context context;
    public final MediaItem mediaFileInfo;
    public final int width;
    public final int height;
    /**
     * Created only on API 29 and later, where loadThumbnail takes it, and null otherwise, so
     * cancel() checks for null.
     */
    public final CancellationSignal cancellationSignal;
    /**
     * Written by cancel() and read by decodeBitmap and loadData, possibly on another thread;
     * volatile makes the write visible there.
     */
    public volatile boolean cancelled;

    public GalleryThumbnailFetcher(Context context, MediaItem mediaFileInfo, int width, int height) {
        this.context = context;
        this.mediaFileInfo = mediaFileInfo;
        this.width = width;
        this.height = height;
        this.cancellationSignal = Build.VERSION.SDK_INT >= 29 ? new CancellationSignal() : null;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class<Bitmap> getDataClass() {
        return Bitmap.class;
    }

    /**
     * Nothing to release here: the decoded Bitmap is handed over through onDataReady.
     */
    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
    }

    public final Bitmap decodeBitmap() {
        // Non-positive target sizes fall back to 256
        Integer widthOrNull = this.width > 0 ? Integer.valueOf(this.width) : null;
        // For example, width -1 and height 400 give a 256x400 target.
        int targetWidth = widthOrNull != null ? widthOrNull.intValue() : 256;
        Integer heightOrNull = this.height > 0 ? Integer.valueOf(this.height) : null;
        int targetHeight = heightOrNull != null ? heightOrNull.intValue() : 256;
        Uri uri = this.mediaFileInfo.uri;
        if (Build.VERSION.SDK_INT >= 29 && uri != null && "content".equals(uri.getScheme())) {
            Bitmap thumbnail;
            try {
                thumbnail = this.context.getContentResolver().loadThumbnail(uri, new Size(targetWidth, targetHeight), this.cancellationSignal);
            } catch (Throwable th) {
                // Any failure, including an abort through the signal, counts as no thumbnail so
                // the fallback decode can still run.
                thumbnail = null;
            }
            if (thumbnail != null) {
                return thumbnail;
            }
            // A missing thumbnail after cancel() means the request is abandoned, so the fallback
            // decode is skipped.
            if (this.cancelled) {
                return null;
            }
        }
        // With no uri, the path becomes a file URI. When StringsKt.isBlank(path) holds, no URI is built and
        // the method returns null.
        if (uri == null) {
            String path = this.mediaFileInfo.path;
            uri = StringsKt.isBlank(path) ? null : Uri.fromFile(new File(path));
        }
        Context context = this.context;
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // First pass reads only the bounds: outWidth and outHeight are filled without allocating
        // pixels.
        options2.inJustDecodeBounds = true;
        BitmapUtils.decodeUri(context, uri, options2);
        // Non-positive bounds mean nothing decodable was read, so null is returned and loadData
        // reports a failure.
        if (options2.outWidth <= 0 || options2.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options3 = new BitmapFactory.Options();
        // Sample size is derived from the target size and the real bounds from the first pass.
        options3.inSampleSize = BitmapUtils.calculateInSampleSize(targetWidth, targetHeight, options2.outWidth, options2.outHeight);
        // RGB_565 stores 2 bytes per pixel and has no alpha channel.
        options3.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmapDecodeUriWithRetry = BitmapUtils.decodeUriWithRetry(context, uri, options3, 2);
        if (bitmapDecodeUriWithRetry == null) {
            return null;
        }
        int rotation = BitmapUtils.readExifRotation(context, uri);
        if (rotation != 0) {
            // If rotation yields null, the unrotated bitmap is returned instead of failing.
            Bitmap rotated = BitmapUtils.rotateBitmap(BitmapUtils.INSTANCE, bitmapDecodeUriWithRetry, rotation);
            if (rotated != null) {
                return rotated;
            }
        }
        return bitmapDecodeUriWithRetry;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cancel() {
        // The flag is set before the signal fires, so a loadThumbnail call aborted by the signal
        // already finds cancelled true.
        this.cancelled = true;
        CancellationSignal cancellationSignal = this.cancellationSignal;
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final DataSource getDataSource() {
        // LOCAL tells Glide the data came from the device, not from a remote source.
        return DataSource.LOCAL;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
        try {
            // loadData returns only after one of the callback methods has been called.
            Bitmap bitmapDecodeBitmap = decodeBitmap();
            if (this.cancelled) {
                // A bitmap finished after cancel() is recycled because nothing will receive it,
                // and the request is failed instead.
                if (bitmapDecodeBitmap != null) {
                    bitmapDecodeBitmap.recycle();
                }
                callback.onLoadFailed(new FileNotFoundException("Gallery thumbnail request cancelled"));
            } else if (bitmapDecodeBitmap == null) {
                callback.onLoadFailed(new FileNotFoundException("Failed to decode gallery thumbnail"));
            } else {
                callback.onDataReady(bitmapDecodeBitmap);
            }
        } catch (Exception e) {
            // Exceptions from decoding are passed to onLoadFailed rather than thrown to the
            // caller.
            callback.onLoadFailed(e);
        }
    }
}
