/*
 * Loads an image from the app's assets into the view model's sourceBitmap in two decode passes,
 * then reports through the emitter whether a bitmap was produced. The first pass reads only the
 * dimensions. They set a sample size, so the second pass decodes at roughly the requested size,
 * and each pass opens the asset again. The Boolean result is emitted once and the stream then
 * completes, with both calls skipped once the subscriber has disposed.
 */
package app.alledor.coroutines;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ui.misc.BitmapUtils;
import app.util.Logger2;

import brarovel.ai.alledor.activity.CropActivity;
import brarovel.ai.alledor.vm.CropViewModel;

public final class AssetBitmapLoader implements ObservableOnSubscribe<Boolean> {
    public final String assetPath;
    public final CropActivity activity;
    public final int reqHeight;
    public final int reqWidth;
    public final CropViewModel viewModel;

    public AssetBitmapLoader(CropActivity cropActivity, String assetPath, int reqWidth, int reqHeight, CropViewModel cropViewModel) {
        this.activity = cropActivity;
        this.assetPath = assetPath;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.viewModel = cropViewModel;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        boolean success = false;
        CropActivity cropActivity = this.activity;
        String str = this.assetPath;
        int reqWidth = this.reqWidth;
        int reqHeight = this.reqHeight;
        CropViewModel cropViewModel = this.viewModel;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: outWidth and outHeight are filled in without decoding pixels. If
            // they are not both positive, nothing more is decoded and false is emitted.
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapUtils.decodeStreamSafely(cropActivity.getAssets().open(str), options, true);
            if (options.outWidth > 0 && options.outHeight > 0) {
                // Both bounds use the larger requested side. For example, reqWidth 720 and
                // reqHeight 1280 give a 1280 by 1280 box whatever the image's orientation.
                int maxSize = Math.max(reqWidth, reqHeight);
                options.inSampleSize = BitmapUtils.calculateInSampleSize(maxSize, maxSize, options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                try {
                    cropViewModel.sourceBitmap = BitmapUtils.decodeStreamSafely(cropActivity.getAssets().open(str), options, true);
                } catch (OutOfMemoryError oom) {
                    System.gc();
                    Logger2.log(cropViewModel.tag, "loadBitmap: OutOfMemoryError");
                    cropViewModel.sourceBitmap = BitmapUtils.decodeStreamSafely(cropActivity.getAssets().open(str), options, true);
                }
                // Success only if the full decode returned a bitmap, like the URI loader.
                success = cropViewModel.sourceBitmap != null;
            }
        } catch (Exception ignored) {
        }
        Boolean bool = Boolean.valueOf(success);
        if (!emitter.isDisposed()) {
            emitter.onNext(bool);
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
