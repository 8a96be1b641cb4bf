/*
 * Image view that draws its bitmap through baseMatrix, which fits and centres it, followed by
 * suppMatrix, which holds the user's zoom and pan. Their product is rebuilt in getImageViewMatrix
 * and applied with setImageMatrix after each change. setBitmapDisplayed defers itself until
 * layout, and onLayout replays it, records the view size and refits the base matrix. center pulls
 * the image back into place, zoomToPoint resets the zoom around a point, and the back key triggers
 * that reset when zoomed in.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public abstract class ZoomableImageView extends AppCompatImageView {

    public static final int STATE_IDLE = 0;


    /**
     * Fit-and-centre transform from computeBaseMatrix; the user transform in suppMatrix is applied
     * after it.
     */
    public Matrix baseMatrix = new Matrix();
    public Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix returned by getImageViewMatrix and overwritten on each call, so callers must
     * not keep it.
     */
    public final Matrix tempMatrix = new Matrix();
    /**
     * Scratch buffer that getScale overwrites; CropController also fills and reads it.
     */
    public final float[] matrixValues = new float[9];
    /**
     * The holder object never changes; only its bitmap field is replaced, and setBitmapDisplayed
     * and setImageBitmap keep it in step with the drawable.
     */
    public final BitmapHolder bitmapDisplayed = new BitmapHolder(null);

    /**
     * Stay -1 until the first onLayout.
     */
    public int thisWidth = -1;
    public int thisHeight = -1;

    public Handler handler = new Handler();
    public int lastXTouchPos;
    public int lastYTouchPos;


    /**
     * Set by setBitmapDisplayed; zoomToPoint caps its target scale with it.
     */
    public float maxZoom;


    public ZoomableImageView(Context context, AttributeSet set) {
        super(context, set);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    // Centers the image along each axis where it is smaller than the view, otherwise pulls gaps at the edges closed.
    public final void center()
    {
        BitmapHolder bitmapHolder;
        bitmapHolder = this.bitmapDisplayed;
        if (bitmapHolder.bitmap == null) {
            return;
        }
        Matrix imageViewMatrix = getImageViewMatrix();
        Bitmap bitmap = bitmapHolder.bitmap;
        Integer width = (bitmap != null) ? Integer.valueOf(bitmap.getWidth()) : null;
        Intrinsics.checkNotNull(width);
        int i = width.intValue();
        float f1 = i;
        bitmap = bitmapHolder.bitmap;
        Integer height = (bitmap != null) ? Integer.valueOf(bitmap.getHeight()) : null;
        Intrinsics.checkNotNull(height);
        int j = height.intValue();
        float f2 = j;
        RectF bounds = new RectF(0.0F, 0.0F, f1, f2);
        imageViewMatrix.mapRect(bounds);
        float f3 = bounds.height();
        f2 = bounds.width();
        f1 = getHeight() - getPaddingTop() - getPaddingBottom();
        // Vertical shift. Example: content height 1000 and image height 600 with top 100 give
        // (1000 - 600) / 2 - 100 = 100, which moves the top to 200 so the image is centred.
        if (f3 < f1)
            f1 = (f1 - f3) / 2 - bounds.top;
        else if (bounds.top > 0.0F)
            f1 = -bounds.top;
        else if (bounds.bottom < f1)
            f1 = f1 - bounds.bottom;
        else
            f1 = 0.0F;
        f3 = getWidth() - getPaddingLeft() - getPaddingRight();
        if (f2 < f3)
            f2 = (f3 - f2) / 2 - bounds.left;
        else if (bounds.left > 0.0F)
            f2 = -bounds.left;
        else if (bounds.right < f3)
            f2 = f3 - bounds.right;
        else
            f2 = 0.0F;
        // The shift goes into suppMatrix, so it stays in place when the base matrix is refitted.
        translate(f2, f1);
        setImageMatrix(getImageViewMatrix());
        return;
    }

    /**
     * Fits the bitmap inside the padded area with one uniform scale and centres it. Example: area
     * 1000x800 and bitmap 2000x1000 give scale min(0.5, 0.8) = 0.5, a 1000x500 image and an offset
     * of (0, 150). The reset at the start stops repeated calls from stacking.
     */
    public final void computeBaseMatrix(BitmapHolder bitmap, Matrix baseMatrix) {
        float f3 = getWidth() - getPaddingLeft() - getPaddingRight();
        float f2 = getHeight() - getPaddingTop() - getPaddingBottom();
        int i = bitmap.getWidth();
        int j = bitmap.getHeight();
        baseMatrix.reset();
        float f4 = Math.min(f3 / i, f2 / j);
        Matrix identity = new Matrix();
        baseMatrix.postConcat(identity);
        baseMatrix.postScale(f4, f4);
        baseMatrix.postTranslate((f3 - f4 * i) / 2.0F, (f2 - f4 * j) / 2.0F);
    }

    /**
     * Changes only suppMatrix; the caller must apply getImageViewMatrix afterwards.
     */
    public void translate(float deltaX, float deltaY) {
        this.suppMatrix.postTranslate(deltaX, deltaY);
    }

    public final void setBitmapDisplayed(BitmapHolder bitmap) {
        // Before layout the call is stored and replayed by onLayout; a second early call replaces
        // the first.
        if ((getWidth()) <= 0) {
            // Not laid out yet: applied from onLayout
            pendingRunnable = new DeferredBitmapSet(this, bitmap);
            return;
        }
        Bitmap newBitmap = bitmap.bitmap;
        BitmapHolder bitmapHolder = bitmapDisplayed;
        if (newBitmap != null) {
            this.computeBaseMatrix(bitmap, this.baseMatrix);
            Bitmap shownBitmap = bitmap.bitmap;
            super.setImageBitmap(shownBitmap);
            Drawable drawable = getDrawable();
            if (drawable != null)
                drawable.setDither(true);
            Bitmap previousBitmap = bitmapHolder.bitmap;
            bitmapHolder.bitmap = shownBitmap;
            if (previousBitmap != null)
                previousBitmap.equals(shownBitmap);

        } else {
            this.baseMatrix.reset();
            setImageBitmap(null);
        }
        // Any zoom or pan is dropped when a bitmap is shown or cleared.
        suppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
        // Four times the larger bitmap-to-view size ratio, or 1 with no bitmap. Example: a
        // 4000x3000 bitmap in a 1000x1500 view gives max(4, 2) * 4 = 16.
        maxZoom= bitmapHolder.bitmap == null ? 1.0F : (float) (Math.max((float)bitmapHolder.getWidth() / thisWidth, (float)bitmapHolder.getHeight() / thisHeight) * 4);   }



    /**
     * Scales suppMatrix around (f1, f2) to min(maxZoom, 1), normally back to the fitted size, then
     * re-centres.
     */
    public void zoomToPoint(float f1, float f2)
    {
        float f3 = maxZoom;
        if(!(1.0F > f3)){
            f3 =1.0f;
        }
        // Relative factor to the target. Example: current scale 3 and target 1 give 1/3.
        float f4 = f3 / getScale();
        suppMatrix.postScale(f4, f4, f1, f2);
        setImageMatrix(getImageViewMatrix());
        center();
    }

    public final Matrix getImageViewMatrix() {
        Matrix matrix = tempMatrix;
        matrix.set(baseMatrix);
        matrix.postConcat(suppMatrix);
        return matrix;
    }

    public final Matrix getMBaseMatrix()
    {
        return baseMatrix;
    }

    public final BitmapHolder getMBitmapDisplayed()
    {
        return bitmapDisplayed;
    }

    public final Handler getMHandler()
    {
        return handler;
    }

    public final int getMLastXTouchPos()
    {
        return lastXTouchPos;
    }

    public final int getMLastYTouchPos()
    {
        return lastYTouchPos;
    }

    public final float getMMaxZoom()
    {
        return maxZoom;
    }

    public final void setMMaxZoom(float f){
        maxZoom = f;
    }


    public final int getMState()
    {
        return state;
    }

    public final Matrix getMSuppMatrix()
    {
        return suppMatrix;
    }

    public final int getMThisHeight()
    {
        return thisHeight;
    }

    public final int getMThisWidth()
    {
        return thisWidth;
    }

    /**
     * Returns the MSCALE_X entry of suppMatrix, the zoom on top of the fitted size, where 1 means
     * no zoom.
     */
    public final float getScale() {

        Matrix matrix  = this.suppMatrix;
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        float[] values;
        values = this.matrixValues;
        matrix.getValues(values);
        return values[0];
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Key code 4 is back. When zoomed in, it resets the zoom and consumes the key instead of
        // passing it on.
        if (keyCode == 4 && getScale() > 1.0F) {
            zoomToPoint(getWidth() / 2.0F, getHeight() / 2.0F);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.thisWidth = right - left;
        this.thisHeight = bottom - top;
        // The pending call is replayed after the size is recorded and the super call has given the
        // view its width, so setBitmapDisplayed no longer defers.
        DeferredBitmapSet runnable = this.pendingRunnable;
        if (runnable != null) {
            this.pendingRunnable = null;
            runnable.run();
        }
        // Refits to the new size while keeping the current suppMatrix.
        if (this.bitmapDisplayed.bitmap != null) {
            computeBaseMatrix(this.bitmapDisplayed, this.baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    public DeferredBitmapSet pendingRunnable;
    public int state;

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        Drawable drawable = getDrawable();
        if (drawable != null)
            drawable.setDither(true);
        BitmapHolder bitmapHolder = this.bitmapDisplayed;
        Bitmap previousBitmap = bitmapHolder.bitmap;
        bitmapHolder.bitmap = bitmap;
        if (previousBitmap != null)
            previousBitmap.equals(bitmap);
    }




    public final void setMBaseMatrix(Matrix matrix){
        Intrinsics.checkNotNullParameter(matrix, "<set-?>");
        baseMatrix = matrix;
    }

    public final void setMHandler(Handler handler){
        Intrinsics.checkNotNullParameter(handler, "<set-?>");
        this.handler = handler;
    }



    public final void setMLastXTouchPos(int pos){
        lastXTouchPos = pos;
    }

    public final void setMLastYTouchPos(int pos){
        lastYTouchPos = pos;
    }




    public final void setMState(int state){
        this.state = state;
    }

    /**
     * Takes effect at the next getImageViewMatrix, which reads the field on every call.
     */
    public final void setMSuppMatrix(Matrix matrix){
        Intrinsics.checkNotNullParameter(matrix, "<set-?>");
        suppMatrix = matrix;
    }

    public final void setMThisHeight(int height){
        thisHeight = height;
    }

    public final void setMThisWidth(int width) {
        thisWidth = width;
    }

    public final void setRecycler(ImageRecycler recycler) {}

    public interface ImageRecycler
    {
    }

}
