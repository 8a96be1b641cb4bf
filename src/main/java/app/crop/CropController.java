/*
 * Drives a crop screen: it holds the source bitmap and a highlight view that draws the crop
 * rectangle over a CropImageView, and turns that rectangle into either a normalized crop
 * description or a cropped bitmap. applyAspectRatio sizes and centres the rectangle in bitmap
 * pixels and hands it to the highlight view with the image matrix. getCropResult divides the
 * rectangle by the bitmap's size, and cropBitmap/cropResized copy the rectangle's pixels into a
 * new bitmap, at most once per controller because of the resized latch. The constructor registers
 * the controller with the image view and creates a Handler on the calling thread, which
 * PostingRunnable posts its follow-up to.
 */
package app.crop;

import app.ui.misc.BitmapUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.TypedValue;

import app.util.Logger2;

import app.cropdata.NormalizedCropRect;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.activity.CropActivity;
import brarovel.ai.alledor.widget.crop.CropHighlightView;
import brarovel.ai.alledor.widget.crop.CropImageListener;
import brarovel.ai.alledor.widget.crop.CropImageView;

public final class CropController {

    public final CropActivity activity;
    public final CropImageView cropImageView;

    /**
     * Must run on a thread that has a Looper, because new Handler() binds to the current thread's
     * looper. The image view gets its reference to this controller before construction ends.
     */
    public CropController(CropActivity activity, CropImageView cropImageView) {
        this.activity = activity;
        this.cropImageView = cropImageView;
        this.context = activity;
        mHandler = new Handler();
        imageViewTouchListener = new CropImageListener(this);
        cropImageView.setCropImage(this);
    }

    /**
     * Source image; applyAspectRatio returns without effect while this is null or recycled.
     */
    public Bitmap bitmap;
    /** The screen, for resources. */
    public final Context context;
    /** Set while cropBitmap runs; the caller clears it. */
    public boolean cropping;
    /**
     * Stays null until assigned from outside; applyAspectRatio, getCropResult and cropResized
     * check it first and bail out, return null or return their input.
     */
    public CropHighlightView highlightView = null;
    /**
     * Latch set by the first real crop in cropResized and not cleared in this class, so every
     * later call returns its argument unchanged.
     */
    public boolean resized;
    public boolean loaded = false;
    /** Set once the worker thread has been started for this controller. */
    public boolean started;
    public final Handler mHandler;
    public final CropImageListener imageViewTouchListener;

    // Runs the task and always posts the follow-up callback to the handler afterwards.
    public final class PostingRunnable implements Runnable {
        public final Runnable task;
        public final Handler mHandler;

        /**
         * A null handler fails here at construction instead of later inside run.
         */
        public PostingRunnable(Runnable task, Handler handler) {
            Intrinsics.checkNotNullParameter(handler, "mHandler");
            this.task = task;
            this.mHandler = handler;
        }

        @Override
        public final void run() {

            Handler handler = mHandler;

            try {

                // If the task throws, the finally block still posts the follow-up, and the
                // exception then propagates to whoever runs this.
                task.run();
            } finally {
                handler.post(new DefaultHighlightRunnable(CropController.this));

            }
        }
    }


    /**
     * Makes the crop rectangle width:height equal to ratio, as large as the on-screen margin
     * allows and centred in the bitmap. A ratio of 0 or below keeps the margin-limited full size
     * with no fixed shape.
     */
    public final void applyAspectRatio(float ratio) {
        if (highlightView == null)
            return;
        Bitmap source = bitmap;
        if (source != null) {
            if (source.isRecycled())
                return;
        }
        else {
            return;
        }
        CropHighlightView cropHighlightView = highlightView;
        Intrinsics.checkNotNull(cropHighlightView);
        cropHighlightView.aspectRatio = ratio;
        source = bitmap;
        Intrinsics.checkNotNull(source);
        int width = source.getWidth();
        source = bitmap;
        Intrinsics.checkNotNull(source);
        int height = source.getHeight();
        // The whole bitmap in its own pixels, passed to setup as the image bounds.
        Rect imageRect = new Rect(0, 0, width, height);
        Math.min(width, height);
        Matrix matrix = cropImageView.getImageMatrix();
        Intrinsics.checkNotNullExpressionValue(matrix, "getImageMatrix(...)");
        // getValues overwrites the shared array with the current image matrix; values[0] is its
        // x-scale, screen pixels per bitmap pixel, and it is used for both axes below.
        Object value = cropImageView.matrixValues;
        matrix.getValues((float[]) value);
        float[] values = (float[]) value;
        // Largest crop size in bitmap pixels that keeps a 20dp margin on screen
        int cropWidth = (int) Math.floor((width * values[0] - (int) TypedValue.applyDimension(1, 20.0F, activity.getResources().getDisplayMetrics())) / values[0]);

        // Same formula for height. Example: with scale 0.5 and 20dp = 60px, a 2000-pixel side
        // shows as 1000px, and (1000 - 60) / 0.5 gives 1880 bitmap pixels.
        int cropHeight = (int) Math.floor((height * values[0] - (int) TypedValue.applyDimension(1, 20.0F, activity.getResources().getDisplayMetrics())) / values[0]);

        float maxHeight = cropHeight;
        int widthForHeight = (int) (maxHeight * ratio);
        float maxWidth = cropWidth;
        int heightForWidth = (int) (maxWidth / ratio);
        if (ratio > 0.0F) {
            float f1 = 1.0F;
            // Wide ratio: shrink both sides by the same factor until the width fits. Example:
            // limits 1000x800 and ratio 2 give widthForHeight 1600 and f1 1.6, so the result is
            // 1000x500.
            if (ratio > 1.0F) {
                if (widthForHeight > cropWidth)
                    f1 = widthForHeight * 1.0F / maxWidth;
                cropWidth = (int) (widthForHeight / f1);
                cropHeight = (int) (maxHeight / f1);
            }
            else if (ratio == 1.0F) {
                // Square: the shorter limit sets both sides.
                cropWidth = Math.min(cropHeight, cropWidth);
                cropHeight = cropWidth;
            }
            else {
                // Tall ratio, mirrored: limits 1000x800 and ratio 0.5 give heightForWidth 2000 and
                // f1 2.5, so the result is 400x800.
                if (heightForWidth > cropHeight)
                    f1 = heightForWidth * 1.0F / maxHeight;
                cropHeight = (int) (heightForWidth / f1);
                cropWidth = (int) (maxWidth / f1);
            }
        }
        // Centres the rectangle. Example: a 2000-pixel-wide bitmap with a 1000-pixel crop gives
        // left 500.
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        RectF cropRect = new RectF(left, top, left + cropWidth, top + cropHeight);
        Matrix matrix1 = cropImageView.getImageMatrix();
        source = bitmap;
        // The same bitmap is shown again, wrapped in a fresh holder, before the highlight view is
        // set up.
        cropImageView.setBitmapDisplayed(new BitmapHolder(source));
        cropHighlightView = highlightView;
        Intrinsics.checkNotNull(cropHighlightView);
        cropHighlightView.visible = true;
        cropHighlightView = highlightView;
        Intrinsics.checkNotNull(cropHighlightView);
        // setup gets the image matrix read just above, the bitmap bounds and the new rectangle.
        // The view is then redrawn and the highlight updated, and initialized is set last.
        cropHighlightView.setup(matrix1, imageRect, cropRect, false);
        cropImageView.invalidate();
        cropHighlightView = highlightView;
        Intrinsics.checkNotNull(cropHighlightView);
        cropHighlightView.update();
        cropHighlightView = highlightView;
        Intrinsics.checkNotNull(cropHighlightView);
        cropHighlightView.initialized = true;
    }


    /**
     * Returns the crop rectangle as fractions of the bitmap's size plus its width/height ratio, or
     * null when there is no highlight view, the bitmap fails validation or the rectangle is null.
     * The rectangle is taken to be in this bitmap's pixels. Example: bitmap 2000x1000 and rect
     * (500,250) sized 1000x500 give 0.25, 0.25, 0.5, 0.5 and ratio 2.
     */
    public final NormalizedCropRect getCropResult(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bmp");
        if (highlightView != null && BitmapUtils.isBitmapValid(bitmap)) {
            CropHighlightView cropHighlightView = highlightView;
            Intrinsics.checkNotNull(cropHighlightView);
            Rect rect = cropHighlightView.getCropRect();
            if (rect == null) {
                Logger2.error("CropImage","cropRect = null");
                return null;
            }
            float width1 = (float) rect.width() / (float) rect.height();
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            float x = rect.left / width;
            float y = rect.top / height;
            float crop_width = rect.width() / width;
            float crop_height = rect.height() / height;
            NormalizedCropRect normalizedCropRect = new NormalizedCropRect(x, y, crop_width, crop_height, width1);
            return normalizedCropRect;
        } else {
            // Each failing condition is logged on its own line, so both can appear before null is
            // returned.
            if(highlightView == null ){
                Logger2.error("CropImage","HighlightView = null");
            }

            if(!BitmapUtils.isBitmapValid(bitmap )){
                Logger2.error("CropImage","bitmap异常");
            }
            return null;
        }
    }
    /** The crop rectangle of the source bitmap as a new bitmap (see cropResized). */
    public final Bitmap cropBitmap(Bitmap source) {
        cropping = true;
        return cropResized(source);
    }

    /**
     * Copies the highlight's crop rectangle out of the given bitmap into a new ARGB_8888 bitmap of
     * exactly that size. This happens only on the first call that has a highlight view; otherwise
     * the argument is returned as is. A null crop rectangle throws a NullPointerException.
     */
    public final Bitmap cropResized(Bitmap bitmap) {
        Bitmap bitmap1;
        if (!(resized) && highlightView != null) {
            long currentTimeMillis = System.currentTimeMillis();
            Logger2.log(3,"CropImage" ,"=============resized crop start =============");
            resized = true;
            CropHighlightView cropHighlightView = highlightView;
            Intrinsics.checkNotNull(cropHighlightView);
            Rect cropRect = cropHighlightView.getCropRect();
            Intrinsics.checkNotNull(cropRect);
            int w = cropRect.width();
            int h = cropRect.height();
            try {
                bitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError outOfMemoryError) {
                // One retry after asking for garbage collection; a second OutOfMemoryError is not
                // caught and leaves the method.
                System.gc();
                System.gc();
                Logger2.error("CropImage","createBitmap OutOfMemoryError");
                bitmap1 = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            Intrinsics.checkNotNull(bitmap1);
            Canvas canvas = new Canvas(bitmap1);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            // The destination has the same size as the source rectangle, so the drawing is a 1:1
            // copy. Example: cropRect (500,250)-(1500,750) yields a 1000x500 bitmap of those
            // pixels.
            Rect rect2 = new Rect(0, 0, w, h);
            // The argument is checked only here, after the output bitmap already exists.
            Intrinsics.checkNotNull(bitmap);
            canvas.drawBitmap(bitmap, cropRect, rect2, paint);

            Logger2.log(3,"CropImage","=============resized crop time:" +
                    (System.currentTimeMillis() -
                    currentTimeMillis) +
                    "=============");
            return bitmap1;
        }
        else {
            return bitmap;
        }
    }


}
