/*
 * Loads an image from a content URI into the view model's sourceBitmap, then emits whether the
 * final bitmap is valid. The image is downsampled toward the requested size and rotated by the
 * angle from BitmapUtils.readExifRotation. A bounds-only decode gives the image size, which sets
 * the sample size for the full decode. The rotation step then replaces sourceBitmap with the
 * result of scaleBitmap. Each full decode and each rotation that raises OutOfMemoryError is
 * retried once after asking for garbage collection.
 */
package app.alledor.coroutines;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import app.ui.misc.BitmapUtils;
import app.util.Logger2;

import brarovel.ai.alledor.activity.CropActivity;
import brarovel.ai.alledor.vm.CropViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CropBitmapLoader implements ObservableOnSubscribe<Boolean> {
    public final CropActivity activity;
    public final int reqHeight;
    public final int reqWidth;
    public final Uri uri;
    public final CropViewModel viewModel;

    public CropBitmapLoader(CropActivity cropActivity, Uri uri, int reqWidth, int reqHeight, CropViewModel cropViewModel) {
        this.activity = cropActivity;
        this.uri = uri;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.viewModel = cropViewModel;
    }

    @Override
    public final void subscribe(ObservableEmitter<Boolean> emitter) {
        boolean success;
        CropActivity cropActivity = this.activity;
        Uri uri = this.uri;
        int reqWidth = this.reqWidth;
        int reqHeight = this.reqHeight;
        CropViewModel cropViewModel = this.viewModel;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapUtils.decodeUri(cropActivity, uri, options);
            // success starts false, so a bounds decode with no usable size emits false without a
            // second decode.
            success = false;
            if (options.outWidth > 0 && options.outHeight > 0) {
                // A square box of the larger requested side is used. For reqWidth 1080 and
                // reqHeight 1920, both bounds are 1920.
                int maxSize = Math.max(reqWidth, reqHeight);
                options.inSampleSize = BitmapUtils.calculateInSampleSize(maxSize, maxSize, options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                try {
                    cropViewModel.sourceBitmap = BitmapUtils.decodeUriWithRetry(cropActivity, uri, options, 1);
                } catch (OutOfMemoryError oom) {
                    System.gc();
                    Logger2.log(cropViewModel.tag, "loadBitmap: OutOfMemoryError");
                    cropViewModel.sourceBitmap = BitmapUtils.decodeUriWithRetry(cropActivity, uri, options, 1);
                }
                // Rotation is read from the URI separately after decoding. A value of 0 keeps the
                // bitmap as decoded.
                int rotation = BitmapUtils.readExifRotation(cropActivity, uri);
                if (rotation != 0) {
                    // Rotates about the bitmap's centre. For a 400 by 300 bitmap the pivot is
                    // (200, 150).
                    Matrix matrix = new Matrix();
                    Bitmap bitmap = cropViewModel.sourceBitmap;
                    // If the decode returned null, checkNotNull throws a NullPointerException. The
                    // Exception handler below turns it into a false result.
                    Intrinsics.checkNotNull(bitmap);
                    float width = bitmap.getWidth() / 2.0f;
                    Bitmap bitmap2 = cropViewModel.sourceBitmap;
                    Intrinsics.checkNotNull(bitmap2);
                    matrix.postRotate(rotation, width, bitmap2.getHeight() / 2.0f);
                    try {
                        Bitmap bitmap3 = cropViewModel.sourceBitmap;
                        Intrinsics.checkNotNull(bitmap3);
                        int width2 = bitmap3.getWidth();
                        Bitmap bitmap4 = cropViewModel.sourceBitmap;
                        Intrinsics.checkNotNull(bitmap4);
                        cropViewModel.sourceBitmap = BitmapUtils.scaleBitmap(bitmap3, matrix, width2, bitmap4.getHeight(), true);
                    } catch (OutOfMemoryError oom2) {
                        // The retry reuses the matrix built before the try, with sourceBitmap
                        // still holding the unrotated bitmap.
                        Logger2.log(cropViewModel.tag, "load exif Bitmap: OutOfMemoryError");
                        System.gc();
                        Bitmap bitmap5 = cropViewModel.sourceBitmap;
                        Intrinsics.checkNotNull(bitmap5);
                        int width3 = bitmap5.getWidth();
                        Bitmap bitmap6 = cropViewModel.sourceBitmap;
                        Intrinsics.checkNotNull(bitmap6);
                        cropViewModel.sourceBitmap = BitmapUtils.scaleBitmap(bitmap5, matrix, width3, bitmap6.getHeight(), true);
                    }
                }
                // Validity is checked after rotation. When the rotation is 0, a null decode still
                // ends as false rather than throwing.
                success = BitmapUtils.isBitmapValid(cropViewModel.sourceBitmap);
            }
        } catch (Exception ignored) {
            // Exceptions from opening, decoding or rotating end in false. An OutOfMemoryError
            // thrown by a retry is not caught here.
            success = false;
        }
        Boolean bool = Boolean.valueOf(success);
        // The result is delivered only while the emitter is not disposed. The finally block
        // completion disposes it even if the last observer call throws.
        if (!emitter.isDisposed()) {
            emitter.onNext(bool);
        }
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
