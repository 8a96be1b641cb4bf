/*
 * Shows an image with a blurred, tinted copy of one sibling view's area drawn on top of it.
 * refreshBlur finds the sibling named by the mask view id and stores its bounds, relative to this
 * view, in maskRect. It then renders this view at half size into bitmapToBlur, blurs that with the
 * renderscript Toolkit, and floods the result with the overlay color to make blurredBitmap. onDraw
 * stretches blurredBitmap back over maskRect, with rounded corners if a corner radius is set.
 * isCapturing is true while the view draws itself into the capture canvas, and a refresh runs
 * whenever setImageDrawable receives a different drawable.
 */
package brarovel.ai.alledor.widget;

import L9.BlurPreDrawListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import brarovel.ai.alledor.R;

import com.google.android.renderscript.Toolkit;

import kotlin.jvm.internal.Intrinsics;

public final class PartBlurView extends RoundImageView {
    public final int blurRadius;
    public final int maskViewId;
    public final float cornerRadius;
    public final int overlayColor;
    public View maskView;
    public Bitmap bitmapToBlur;
    public Bitmap blurredBitmap;
    public Canvas blurringCanvas;
    public float translateX;
    public float translateY;
    /**
     * Capture bitmaps are maskRect divided by this factor in each dimension. With 2, a 200x100
     * mask area is captured and blurred as 100x50 and then stretched back on draw, so Toolkit.blur
     * processes a quarter of the pixels.
     */
    public final int downSampleFactor = 2;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded mask edge. The same paint draws
     * both the mask shape and the bitmap, so its xfermode must be cleared after each SRC_IN draw.
     */
    public final Paint maskPaint = new Paint(1);
    public final Rect maskRect = new Rect();
    public boolean isCapturing;
    /**
     * SRC_IN keeps source pixels only where the layer already has coverage, which here is inside
     * the rounded rectangle drawn just before.
     */
    public final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public PartBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PartBlurView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        // Index 3 is the blur radius. Anything outside 0 to 25 falls back to 10, so an attribute
        // of 30 gives 10 while 25 is kept.
        int radius = typedArray.getInteger(3, 10);
        int validRadius = ((radius >= 0 && radius < 26) ? radius : 10);
        this.blurRadius = validRadius;
        this.maskViewId = typedArray.getResourceId(2, 0);
        this.cornerRadius = typedArray.getDimension(1, 0.0F);
        this.overlayColor = typedArray.getColor(0, -1426063361);


        typedArray.recycle();
        // Registered in the constructor, so the listener is in place before the first frame is
        // drawn.
        this.getViewTreeObserver().addOnPreDrawListener(new BlurPreDrawListener(this));
        this.maskPaint.setColor(-65536);
        this.maskPaint.setStyle(Paint.Style.FILL);
    }

    public final void refreshBlur() {
        ViewParent parent = this.getParent();
        ViewGroup parentGroup;
        if (parent instanceof ViewGroup) {
            parentGroup = (ViewGroup) parent;
        } else {
            parentGroup = null;
        }

        if (parentGroup != null) {
            // The lookup goes through the parent, so the mask view must be found under this view's
            // parent. Without a parent or a match, nothing is refreshed and the previous blur
            // stays.
            View foundView = parentGroup.findViewById(this.maskViewId);
            if (foundView != null) {
                this.maskView = foundView;
                // Both views report bounds in the parent's coordinates, so subtracting this view's
                // left and top gives the mask area in this view's own coordinates. A mask at left
                // 40, top 100 over this view at left 10, top 20 gives left 30, top 80.
                int left = foundView.getLeft() - this.getLeft();
                View view = this.maskView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("maskView");
                    throw null;
                }

                int top = view.getTop() - this.getTop();
                view = this.maskView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("maskView");
                    throw null;
                }

                int right = view.getRight() - this.getLeft();
                view = this.maskView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("maskView");
                    throw null;
                }

                int bottom = view.getBottom() - this.getTop();
                this.maskRect.set(left, top, right, bottom);
                // An empty rectangle, for example from a mask view not yet laid out, skips the
                // whole refresh and leaves blurredBitmap and isCapturing untouched.
                if (!this.maskRect.isEmpty()) {
                    // Set before drawing into the capture canvas so onDraw leaves out the old
                    // blurredBitmap; otherwise each refresh would blur the previous blur back in.
                    this.isCapturing = true;
                    // Draw the masked area of this view into a down-sampled bitmap
                    this.bitmapToBlur = Bitmap.createBitmap(this.maskRect.width() / this.downSampleFactor, this.maskRect.height() / this.downSampleFactor, Bitmap.Config.ARGB_8888);
                    Bitmap bitmap = this.bitmapToBlur;
                    if (bitmap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmapToBlur");
                        throw null;
                    }

                    Canvas canvas = new Canvas(bitmap);
                    this.blurringCanvas = canvas;
                    // Negative offsets move the mask area's top-left corner to the bitmap origin.
                    this.translateX = (float) (-this.maskRect.left);
                    this.translateY = (float) (-this.maskRect.top);
                    int saveCount = canvas.save();

                    try {
                        Canvas captureCanvas = this.blurringCanvas;
                        if (captureCanvas == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("blurringCanvas");
                            throw null;
                        }

                        // Scale is applied first and translate second, so the translate is in
                        // full-size view pixels. With maskRect left 30, view x 30 lands at bitmap
                        // x 0 and view x 230 at bitmap x 100.
                        float scale = 1.0F / (float) this.downSampleFactor;
                        captureCanvas.scale(scale, scale);
                        captureCanvas = this.blurringCanvas;
                        if (captureCanvas == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("blurringCanvas");
                            throw null;
                        }

                        captureCanvas.translate(this.translateX, this.translateY);
                        captureCanvas = this.blurringCanvas;
                        if (captureCanvas == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("blurringCanvas");
                            throw null;
                        }

                        // Draws the whole view, background and image, through the scaled and
                        // shifted canvas, and content outside maskRect falls off the bitmap. An
                        // exception here is only printed, and blurring continues with whatever was
                        // drawn.
                        this.draw(captureCanvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Undoes the scale and translate on the capture canvas whether or not
                        // drawing threw.
                        canvas.restoreToCount(saveCount);
                    }

                    Toolkit toolkit = Toolkit.INSTANCE;
                    Bitmap source = this.bitmapToBlur;
                    if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmapToBlur");
                        throw null;
                    }

                    // Blurs the half-size capture with the clamped radius from the attributes (0 keeps an
                    // unblurred copy, as BlurRenderer does) and keeps the result as blurredBitmap.
                    this.blurredBitmap = this.blurRadius > 0 ? toolkit.blur(source, this.blurRadius) : source.copy(Bitmap.Config.ARGB_8888, true);
                    Bitmap blurred = this.blurredBitmap;
                    Intrinsics.checkNotNull(blurred);
                    // Tint the blurred result with the overlay color
                    Canvas overlayCanvas = new Canvas(blurred);
                    int overlaySaveCount = overlayCanvas.save();

                    try {
                        // drawColor uses SRC_OVER, so a translucent overlay tints the blur rather
                        // than replacing it, while an opaque one would hide it.
                        overlayCanvas.drawColor(this.overlayColor);
                    } finally {
                        overlayCanvas.restoreToCount(overlaySaveCount);
                    }

                    this.isCapturing = false;
                    // postInvalidate schedules a redraw on the UI thread, and that redraw shows
                    // the new blurredBitmap.
                    this.postInvalidate();
                }
            }
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The superclass clips to its rounded path and draws the image. That clip is not restored,
        // so the blur drawn below is confined to the same shape.
        super.onDraw(canvas);
        // Without a drawable nothing is overlaid. During a capture the blur is left out so it does
        // not feed into the next capture.
        if (this.getDrawable() != null && !this.isCapturing) {
            if (this.blurredBitmap == null) {
                return;
            }

            Bitmap bitmap = this.blurredBitmap;
            if (bitmap != null) {
                if (bitmap.isRecycled()) {
                    return;
                }
            }

            float radius;
            if ((radius = this.cornerRadius) > 0.0F) {
                // Draw a rounded mask, then keep only the blurred bitmap inside it
                canvas.saveLayerAlpha(new RectF(this.maskRect), 255);
                canvas.drawRoundRect(new RectF(this.maskRect), radius, radius, this.maskPaint);
                this.maskPaint.setXfermode(this.srcInXfermode);
                Bitmap roundedBitmap = this.blurredBitmap;
                Intrinsics.checkNotNull(roundedBitmap);
                // A null source rectangle takes the whole half-size bitmap and stretches it over
                // maskRect, doubling it back to full size.
                canvas.drawBitmap(roundedBitmap, (Rect) null, this.maskRect, this.maskPaint);
                // Cleared so the next rounded rectangle is painted with normal blending.
                this.maskPaint.setXfermode(null);
                canvas.restore();
            } else {
                Bitmap plainBitmap = this.blurredBitmap;
                Intrinsics.checkNotNull(plainBitmap);
                canvas.drawBitmap(plainBitmap, (Rect) null, this.maskRect, this.maskPaint);
            }
        }

    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The previous drawable is read before super replaces it, so setting the same drawable
        // again skips the recapture.
        Drawable previousDrawable = this.getDrawable();
        super.setImageDrawable(drawable);
        if (!Intrinsics.areEqual(previousDrawable, drawable)) {
            this.refreshBlur();
        }

    }
}
