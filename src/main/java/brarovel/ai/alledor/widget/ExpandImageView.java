/*
 * Shows a bitmap inside a resizable white border and turns the border and image geometry into
 * pixel sizes and offsets for an expanded image. loadImage scales the decoded bitmap to the area
 * in viewWidth × viewHeight, and setupBitmap then builds the fit, full and proportional matrices
 * and centres the border. Touches go through onTouchEvent, which in free mode picks a drag region
 * before forwarding to GestureHelper; GestureHelper then calls back onDrag and onScale. Those
 * callbacks change either imageMatrix or the border (viewWidth, viewHeight, borderMatrix), and
 * onDraw paints the result. getExpandPointList reads the same shared state and reports sizes
 * scaled to original pixels, with the longest side capped at maxSize. The caller must set
 * viewWidth and viewHeight to positive values before loadImage or setupBitmap, or both return
 * false.
 */
package brarovel.ai.alledor.widget;

import app.ui.misc.BitmapUtils;

import imageload.ImageLoadCallback;

import gesture.PrewarmTask;
import gesture.GestureHelper;
import gesture.GestureTransformListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import transform.MatrixUtils;

import app.util.Logger2;

import kotlin.math.MathKt;

/**
 * Implements GestureTransformListener so that the GestureHelper created in the constructor can
 * deliver drag and pinch deltas to onDrag and onScale.
 */
public final class ExpandImageView extends View implements GestureTransformListener {

    public final AttributeSet attrs;

    public final Context context;

    public final String tag;

    /**
     * Read only in loadImage, where its negation is passed as the last argument of
     * BitmapUtils.scaleBitmap.
     */
    public boolean cropMode;

    /**
     * Enables border editing: per-region edge drags, two-finger image moves, pinch scaling and the
     * grid overlay. setupBitmap also matches the border's aspect ratio to the image when this is
     * set.
     */
    public boolean freeMode;

    /**
     * imageWidth and imageHeight hold the size of the scaled bitmap, set by setupBitmap. While
     * they are zero, the size getters return (0,0).
     */
    public int imageHeight;

    public int imageWidth;

    /**
     * Upper bound, as a multiple of the image size, for the border size in resizeByEdge. The
     * initial 999999 leaves the border effectively uncapped until setupBitmap finds an image
     * smaller than the area.
     */
    public float maxZoom;

    /**
     * orgRealHeight and orgRealWidth are the decoded bitmap's size before scaling. All output
     * points are converted back into these units.
     */
    public int orgRealHeight;

    public int orgRealWidth;

    /**
     * Set by setProportionScale. When true, the bitmap is drawn with proportionalMatrix without a
     * frame, touches are ignored, and size calculations use the full border size with no inset.
     */
    public boolean proportionalMode;

    /**
     * Set to true on every touch received while not in proportional mode; setChange is the only
     * other writer.
     */
    public boolean changed;

    /**
     * Length of the bars drawn at the middle of each border side in free mode.
     */
    public final int cornerLength;
    /**
     * Arm length of each L-shaped corner mark; the arms are borderWidth thick.
     */
    public final int cornerThickness;

    /**
     * Cap, in output pixels, on the longer side of the sizes computed by getExpandPoint and its
     * siblings.
     */
    public final int maxSize = 1080;
    public Bitmap bitmap;

    /**
     * maxScale and minScale bound the cumulative pinch factor in currentScale, not the matrix
     * scale itself.
     */
    public final float maxScale = 2.0f;
    /**
     * 2dp in pixels. It is used as the gap kept between the border and the image and as the base
     * width for all frame strokes.
     */
    public final int borderWidth;
    public final float minScale = 0.50f;

    /**
     * Tolerance in pixels within which getExpandPointList grows the canvas size to fit offset plus
     * image size.
     */
    public final int snapDistance = 10;

    /**
     * Current border size in view pixels. It starts as the available area, setupBitmap may reshape
     * it, and resizeByEdge changes it while dragging.
     */
    public float viewWidth;
    public float viewHeight;

    /**
     * Drag-region flags. onTouchEvent sets exactly one on ACTION_DOWN, and resizeByEdge reads them
     * in declaration priority order.
     */
    public boolean leftTopDrag = false;
    public boolean rightTopDrag = false;
    public boolean leftBottomDrag = false;
    public boolean rightBottomDrag = false;
    public boolean topDrag = false;
    public boolean leftDrag = false;
    public boolean rightDrag = false;
    public boolean bottomDrag = false;
    public boolean moveDrag = false;

    /**
     * Scales the bitmap to fit inside the border minus borderWidth on each side and centres it;
     * imageMatrix starts as a copy of it.
     */
    public final Matrix fitMatrix;

    /**
     * Scales the bitmap to fit the whole border without inset and centres it; it is the base that
     * proportionalMatrix is rebuilt from.
     */
    public final Matrix fullMatrix;

    /**
     * Current bitmap placement in border-local coordinates, changed by onDrag and onScale.
     */
    public final Matrix imageMatrix;

    public final Matrix proportionalMatrix;

    /**
     * Last value passed to setProportionScale; 0.75 until then.
     */
    public float proportionScale;

    public final Paint paint;

    /**
     * Reused rectangle holding the border inset by half a borderWidth, so that a stroke of
     * borderWidth stays inside the border.
     */
    public final RectF drawRect;

    /**
     * Translation that centres a viewWidth × viewHeight border inside the measured view. It is
     * recomputed only in setupBitmap, so later border resizing does not move it.
     */
    public final Matrix viewOffsetMatrix;

    /**
     * Position of the border in view coordinates. It starts equal to viewOffsetMatrix and is
     * translated whenever a left or top edge moves, so that the opposite edge stays put.
     */
    public final Matrix borderMatrix;

    /**
     * Background resource that tilePaint's shader repeats across the border area.
     */
    public final Bitmap tileBitmap;

    public final Paint tilePaint;

    public final GestureHelper gestureHelper;

    /**
     * Notified on ACTION_UP or ACTION_CANCEL, and only in free mode.
     */
    public TouchCallback touchCallback;

    /**
     * White paint whose style, width and alpha are changed throughout onDraw, so each drawing
     * block sets the values it relies on.
     */
    public final Paint strokePaint;

    /**
     * Snapshots taken in setupBitmap: full is the border size, fit is that size minus 2 ×
     * borderWidth. resizeByEdge does not update them.
     */
    public float fitWidth;
    public float fitHeight;
    public float fullWidth;
    public float fullHeight;

    /**
     * Product of the pinch factors accepted since the last setupBitmap. onScale keeps it within
     * [minScale, maxScale].
     */
    public float currentScale = 1.0f;


    /**
     * Maps the border-local rectangle (0,0,viewWidth,viewHeight) through borderMatrix, giving the
     * border's current bounds in view coordinates.
     */
    private final RectF getBorderRectF() {
        RectF border = new RectF(0.0f, 0.0f, viewWidth, viewHeight);
        borderMatrix.mapRect(border);
        return border;
    }

    /**
     * Image bounds in view coordinates: the bitmap rectangle goes through the given border-local
     * matrix, then through viewOffsetMatrix. It does not go through borderMatrix, so moving the
     * border does not move the image.
     */
    public final RectF mapToBorder(Matrix matrix) {
        RectF rectF = new RectF(0.0f, 0.0f, imageWidth, imageHeight);
        matrix.mapRect(rectF);
        viewOffsetMatrix.mapRect(rectF);
        return rectF;
    }

    /**
     * In free mode, two fingers translate the image and one finger resizes or moves the border.
     * Outside free mode, the image is translated with clamping so it stays inside the border
     * inset.
     */
    @Override
    public final void onDrag(MotionEvent event, float dx, float dy) {
        if (freeMode) {
            //手指两个时为移动
            if (event.getPointerCount() == 2) {
                // The move is tried on a copy first, so a rejected step leaves imageMatrix
                // untouched. If any image edge would leave the border, the whole step is dropped
                // rather than clamped.
                boolean res = false;
                Matrix checkMatrix = new Matrix(imageMatrix);
                checkMatrix.postTranslate(dx, dy);
                RectF rect = mapToBorder(checkMatrix);
                RectF borderRectF = getBorderRectF();
                if (rect.left < borderRectF.left) {
                    res = true;
                } else if (rect.right > borderRectF.right) {
                    res = true;
                } else if (rect.top < borderRectF.top) {
                    res = true;
                } else if (rect.bottom > borderRectF.bottom) {
                    res = true;
                }
                if (!res) {
                    imageMatrix.postTranslate(dx, dy);
                    invalidate();
                } else {
                    Logger2.log(tag, "超出  rect = " + rect + " borderRectF = " + borderRectF);
                }
            } else {
                resizeByEdge(dx, dy);
            }
            return;
        }
        // Keep the image inside the border while moving it
        RectF imageRect = new RectF(0.0f, 0.0f, imageWidth, imageHeight);
        // imageRect is in border-local coordinates; viewOffsetMatrix is not applied here, unlike
        // in the free-mode checks.
        imageMatrix.mapRect(imageRect);
        // Inner width between the two insets, e.g. viewWidth 500 with borderWidth 4 gives 492.
        float containerWidth = viewWidth - borderWidth * 2;
        float containerHeight = viewHeight - borderWidth * 2;
        // Example: image left 10 and dx -20 gives 10 - 20 - 4 < 0, so dx becomes -10 + 4 = -6 and
        // the left edge lands exactly at borderWidth.
        if (imageRect.left + dx - borderWidth < 0.0f) {
            dx = -imageRect.left + borderWidth;
        } else if (imageRect.right + dx - borderWidth > containerWidth) {
            dx = containerWidth - imageRect.right + borderWidth;
        }
        // The vertical clamps mirror the horizontal ones; each axis is limited independently.
        if (imageRect.top + dy - borderWidth < 0.0f) {
            dy = -imageRect.top + borderWidth;
        } else if (imageRect.bottom + dy - borderWidth > containerHeight) {
            dy = containerHeight - imageRect.bottom + borderWidth;
        }
        imageMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public final void onDragBegin(float dx, float dy) {
    }

    /**
     * Works only in free, non-proportional mode. A step is rejected outright if it would push
     * currentScale outside [0.5, 2] or move any image edge outside the border.
     */
    @Override
    public final void onScale(MotionEvent event, float scale, float pivotX, float pivotY) {
        if (freeMode && !proportionalMode) {
            if (!(currentScale * scale > maxScale || currentScale * scale < minScale)) {
                boolean res = false;
                // Converts the pivot from measured-view coordinates to the image's coordinates by
                // removing the translation held in viewOffsetMatrix. Example: an offset of 40
                // subtracts 40.
                float[] offset = new float[9];
                viewOffsetMatrix.getValues(offset);
                float px = pivotX - offset[Matrix.MTRANS_X];
                float py = pivotY - offset[Matrix.MTRANS_Y];
                Matrix checkMatrix = new Matrix(imageMatrix);
                checkMatrix.postScale(scale, scale, px, py);
                RectF rect = mapToBorder(checkMatrix);
                RectF borderRectF = getBorderRectF();
                if (rect.left < borderRectF.left) {
                    res = true;
                } else if (rect.right > borderRectF.right) {
                    res = true;
                } else if (rect.top < borderRectF.top) {
                    res = true;
                } else if (rect.bottom > borderRectF.bottom) {
                    res = true;
                }
                if (!res) {
                    imageMatrix.postScale(scale, scale, px, py);
                    // currentScale changes only when the step is applied, so it always matches the
                    // pinch factor accepted in imageMatrix.
                    this.currentScale *= scale;
                    postInvalidate();
                } else {
                    Logger2.log(tag, "超出  rect = " + rect + " borderRectF = " + borderRectF);
                }
            }
        }
    }

    @Override
    public final void onScaleEnd() {
    }

    /**
     * Requires a valid bitmap and positive viewWidth and viewHeight. It resets currentScale,
     * rebuilds every matrix and centres the border. Because it reads the measured size, its
     * results are meaningful only after the view has been measured.
     */
    public final boolean setupBitmap() {
        if (BitmapUtils.isBitmapValid(bitmap) && viewWidth > 0.0f && viewHeight > 0.0f) {
            this.currentScale = 1.0f;
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
            // Guards the divisions below against a bitmap that reports zero size.
            if (imageWidth == 0 || imageHeight == 0) {
                Logger2.log(tag, "Load Bitmap Failed!  mOrgBmpWidth = " + imageWidth + " mOrgBmpHeight = " + imageHeight);
                return false;
            }
            // Largest uniform factor at which the bitmap still fits the whole area.
            float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);

            // Only an image smaller than the area sets a cap, e.g. 300×200 in 900×900 gives scale
            // 3 and maxZoom 9. Otherwise maxZoom keeps its previous value.
            if (scale > 1) {
                maxZoom = scale * 3.0f;
            }
            if (freeMode) {
                // Fit the border to the image's aspect ratio
                double ratio = (double) imageWidth / imageHeight;
                // Example: viewWidth 1000 and a 400×300 image (ratio 1.333) give viewHeight 750.
                // If the measured height is 600, the border becomes 800×600 instead.
                viewHeight = (float) (viewWidth / ratio);
                if (viewHeight > getMeasuredHeight()) {
                    viewHeight = getMeasuredHeight();
                    viewWidth = (float) (viewHeight * ratio);
                }
            }
            float w = viewWidth;
            float h = viewHeight;
            this.fullWidth = w;
            this.fullHeight = h;
            // The fit size leaves borderWidth on every side for the frame stroke.
            this.fitWidth = w - borderWidth * 2;
            this.fitHeight = h - borderWidth * 2;
            float fitScale = Math.min(fitHeight / imageHeight, fitWidth / imageWidth);
            float fullScale = Math.min(fullHeight / imageHeight, fullWidth / imageWidth);
            float imageRef = viewWidth / viewHeight;
            float imageRatio = (float) imageWidth / (float) imageHeight;
            // When border and image ratios differ by under 0.07 outside free mode, the image is
            // shrunk to 80% of its fit scale. This leaves about a 10% margin on each side in the
            // constraining direction.
            if (Math.abs(imageRef - imageRatio) < 0.07f && !freeMode) {
                fitScale = fitScale * 0.8f;
            }
            fitMatrix.reset();
            fitMatrix.postScale(fitScale, fitScale);
            // Centres the scaled bitmap, e.g. viewWidth 1000 and a 400-pixel-wide image at scale 2
            // (800 wide) give tx = 500 - 400 = 100.
            fitMatrix.postTranslate(viewWidth / 2 - imageWidth * fitScale / 2, viewHeight / 2 - imageHeight * fitScale / 2);

            fullMatrix.reset();
            fullMatrix.postScale(fullScale, fullScale);
            fullMatrix.postTranslate(viewWidth / 2 - imageWidth * fullScale / 2, viewHeight / 2 - imageHeight * fullScale / 2);

            proportionalMatrix.reset();
            // Discards any earlier setProportionScale scaling until that method is called again.
            proportionalMatrix.set(fullMatrix);

            imageMatrix.reset();
            imageMatrix.set(fitMatrix);

            int width = this.getMeasuredWidth();
            int height = this.getMeasuredHeight();
            viewOffsetMatrix.reset();
            // Example: a 1080×1920 view with a 1000×750 border translates by (40, 585).
            viewOffsetMatrix.postTranslate((width - viewWidth) / 2, (height - viewHeight) / 2);
            borderMatrix.reset();
            // Border and image share the same origin until a drag translates borderMatrix.
            borderMatrix.set(viewOffsetMatrix);
            if (freeMode && !proportionalMode) {
                // Drag two opposite corners once so the border settles around the image
                rightTopDrag = false;
                leftBottomDrag = false;
                rightBottomDrag = false;
                topDrag = false;
                bottomDrag = false;
                leftDrag = false;
                rightDrag = false;
                moveDrag = false;
                leftTopDrag = true;
                resizeByEdge(100, 100);
                leftTopDrag = false;
                rightBottomDrag = true;
                resizeByEdge(-100, -100);
            }
            return true;
        } else {
            Logger2.log(tag, "Load Bitmap Failed!");
            return false;
        }
    }

    /**
     * If a bitmap is already held, imageUrl is ignored and only the layout is rebuilt. Otherwise
     * it loads, records the original size, scales and sets up. It returns false if loading or
     * setup fails.
     */
    public final boolean loadImage(String imageUrl) {
        if (BitmapUtils.isBitmapValid(bitmap)) {
            return setupBitmap();
        } else {
            Bitmap orgBitmap = BitmapUtils.loadBitmapFromUrl(getContext(), imageUrl, new ImageLoadCallback(this, 0));
            if (BitmapUtils.isBitmapValid(orgBitmap)) {
                orgRealWidth = orgBitmap.getWidth();
                orgRealHeight = orgBitmap.getHeight();
                // The float border size is truncated to int for the scaling target.
                int viewW = (int) viewWidth;
                int viewH = (int) viewHeight;
                this.bitmap = BitmapUtils.scaleBitmap(
                        orgBitmap,
                        new Matrix(),
                        viewW,
                        viewH,
                        !cropMode
                );
                return setupBitmap();
            } else {
                return false;
            }
        }
    }

    /**
     * Rebuilds proportionalMatrix as fullMatrix scaled about the border centre, e.g. 0.75 shows
     * the full-fit image at 75% size around (viewWidth/2, viewHeight/2). No code here ever sets
     * proportionalMode back to false.
     */
    public final void setProportionScale(float scale, boolean invokeInvalidate) {
        proportionScale = scale;
        proportionalMatrix.reset();
        proportionalMatrix.set(fullMatrix);
        proportionalMatrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
        this.proportionalMode = true;
        if (invokeInvalidate) {
            invalidate();
        }
    }

    /**
     * Applies one border drag according to the first set flag. Each branch clamps the delta in
     * sequence: border no larger than image × maxZoom, border edge at least borderWidth outside
     * the image edge, border within the measured view. A later clamp overrides an earlier one.
     */
    public final void resizeByEdge(float dx, float dy) {
        RectF imageRectF = mapToBorder(imageMatrix);
        RectF borderRectF = getBorderRectF();
        String tag = this.tag;
        Logger2.log(tag, "imageRectF = " + imageRectF + " borderRectF = " + borderRectF);
        if (leftTopDrag) {
            float imageMaxWidth = imageWidth * maxZoom;
            float imageMaxHeight = imageHeight * maxZoom;
            // After the drag the width is viewWidth - dx. Example: viewWidth 800, max 900 and dx
            // -200 would give 1000, so dx becomes -100.
            if (viewWidth - dx > imageMaxWidth) {
                dx = viewWidth - imageMaxWidth;
            }
            if (viewHeight - dy > imageMaxHeight) {
                dy = viewHeight - imageMaxHeight;
            }
            // Example: border left 40, image left 60 and borderWidth 4 mean dx can be at most 16,
            // so the left edge stops at 56.
            if (borderRectF.left + dx > imageRectF.left - borderWidth) {
                dx = imageRectF.left - borderWidth - borderRectF.left;
            }
            if (borderRectF.top + dy > imageRectF.top - borderWidth) {
                dy = imageRectF.top - borderWidth - borderRectF.top;
            }
            // Keeps the new left edge at or right of the view's left side.
            if (borderRectF.left + dx < 0.0f) {
                dx = 0 - borderRectF.left;
            } else {
                if (borderRectF.right + dx > getMeasuredWidth()) {
                    dx = getMeasuredWidth() - borderRectF.right;
                }
            }
            if (borderRectF.top + dy < 0.0f) {
                dy = 0 - borderRectF.top;
            } else {
                if (borderRectF.top + dy > getMeasuredHeight()) {
                    dy = getMeasuredHeight() - borderRectF.top;
                }
            }
            // The left edge moves by dx while the right edge stays fixed: the size shrinks by dx
            // and the origin shifts by dx.
            viewWidth -= dx;
            viewHeight -= dy;
            borderMatrix.postTranslate(dx, dy);
        } else if (rightTopDrag) {
            float imageMaxWidth = imageWidth * maxZoom;
            float imageMaxHeight = imageHeight * maxZoom;
            if (viewWidth + dx > imageMaxWidth) {
                dx = imageMaxWidth - viewWidth;
            }
            if (viewHeight - dy > imageMaxHeight) {
                dy = viewHeight - imageMaxHeight;
            }
            // The right edge may not come inside image right + borderWidth, so dx is raised to
            // that minimum.
            if (borderRectF.right + dx < imageRectF.right + borderWidth) {
                dx = imageRectF.right + borderWidth - borderRectF.right;
            }
            if (borderRectF.top + dy > imageRectF.top - borderWidth) {
                dy = imageRectF.top - borderWidth - borderRectF.top;
            }
            if (borderRectF.right + dx > getMeasuredWidth()) {
                dx = getMeasuredWidth() - borderRectF.right;
            }
            if (borderRectF.top + dy < 0.0f) {
                dy = 0 - borderRectF.top;
            } else {
                if (borderRectF.top + dy > getMeasuredHeight()) {
                    dy = getMeasuredHeight() - borderRectF.top;
                }
            }
            // The right edge moves without shifting the origin, so only the top-edge change (dy)
            // is translated.
            viewWidth += dx;
            viewHeight -= dy;
            borderMatrix.postTranslate(0, dy);
        } else if (leftBottomDrag) {
            float imageMaxWidth = imageWidth * maxZoom;
            float imageMaxHeight = imageHeight * maxZoom;
            if (viewWidth - dx > imageMaxWidth) {
                dx = viewWidth - imageMaxWidth;
            }
            if (viewHeight + dy > imageMaxHeight) {
                dy = imageMaxHeight - viewHeight;
            }
            if (borderRectF.left + dx > imageRectF.left - borderWidth) {
                dx = imageRectF.left - borderWidth - borderRectF.left;
            }
            // Keeps the bottom edge at least borderWidth below the image bottom.
            if (borderRectF.bottom + dy < imageRectF.bottom + borderWidth) {
                dy = imageRectF.bottom + borderWidth - borderRectF.bottom;
            }
            if (borderRectF.left + dx < 0.0f) {
                dx = 0 - borderRectF.left;
            } else {
                if (borderRectF.right + dx > getMeasuredWidth()) {
                    dx = getMeasuredWidth() - borderRectF.right;
                }
            }
            if (borderRectF.bottom + dy > getMeasuredHeight()) {
                dy = getMeasuredHeight() - borderRectF.bottom;
            }
            viewWidth -= dx;
            viewHeight += dy;
            // Only the left edge moved the origin; the bottom edge grows the height in place.
            borderMatrix.postTranslate(dx, 0);
        } else if (rightBottomDrag) {
            float imageMaxWidth = imageWidth * maxZoom;
            float imageMaxHeight = imageHeight * maxZoom;
            if (viewWidth + dx > imageMaxWidth) {
                dx = imageMaxWidth - viewWidth;
            }
            if (viewHeight + dy > imageMaxHeight) {
                dy = imageMaxHeight - viewHeight;
            }
            if (borderRectF.right + dx < imageRectF.right + borderWidth) {
                dx = imageRectF.right + borderWidth - borderRectF.right;
            }
            if (borderRectF.bottom + dy < imageRectF.bottom + borderWidth) {
                dy = imageRectF.bottom + borderWidth - borderRectF.bottom;
            }
            if (borderRectF.right + dx > getMeasuredWidth()) {
                dx = getMeasuredWidth() - borderRectF.right;
            }
            if (borderRectF.bottom + dy > getMeasuredHeight()) {
                dy = getMeasuredHeight() - borderRectF.bottom;
            }
            // Right and bottom edges only change the size; borderMatrix is not translated.
            viewWidth += dx;
            viewHeight += dy;
        } else if (topDrag) {
            float imageMaxHeight = imageHeight * maxZoom;
            if (viewHeight - dy > imageMaxHeight) {
                dy = viewHeight - imageMaxHeight;
            }
            // Same top-edge rule as the corner branches: stop borderWidth above the image top,
            // then stay inside the view.
            if (borderRectF.top + dy > imageRectF.top - borderWidth) {
                dy = imageRectF.top - borderWidth - borderRectF.top;
            }
            if (borderRectF.top + dy < 0) {
                dy = 0 - borderRectF.top;
            }
            viewHeight -= dy;
            borderMatrix.postTranslate(0, dy);
        } else if (bottomDrag) {
            float imageMaxHeight = imageHeight * maxZoom;
            if (viewHeight + dy > imageMaxHeight) {
                dy = imageMaxHeight - viewHeight;
            }
            if (borderRectF.bottom + dy < imageRectF.bottom + borderWidth) {
                dy = imageRectF.bottom + borderWidth - borderRectF.bottom;
            }
            if (borderRectF.bottom + dy > getMeasuredHeight()) {
                dy = getMeasuredHeight() - borderRectF.bottom;
            }
            // Bottom-edge drags never move the origin.
            viewHeight += dy;
        } else if (leftDrag) {
            float imageMaxWidth = imageWidth * maxZoom;
            if (viewWidth - dx > imageMaxWidth) {
                dx = viewWidth - imageMaxWidth;
            }
            // The left edge may not pass image left - borderWidth.
            if (borderRectF.left + dx > imageRectF.left - borderWidth) {
                dx = imageRectF.left - borderWidth - borderRectF.left;
            }
            if (borderRectF.left + dx < 0) {
                dx = 0 - borderRectF.left;
            }
            viewWidth -= dx;
            borderMatrix.postTranslate(dx, 0);
        } else if (rightDrag) {
            float imageMaxWidth = imageWidth * maxZoom;
            if (viewWidth + dx > imageMaxWidth) {
                dx = imageMaxWidth - viewWidth;
            }
            if (borderRectF.right + dx < imageRectF.right + borderWidth) {
                dx = imageRectF.right + borderWidth - borderRectF.right;
            }
            if (borderRectF.right + dx > getMeasuredWidth()) {
                dx = getMeasuredWidth() - borderRectF.right;
            }
            // Right-edge drags only widen or narrow the border.
            viewWidth += dx;
        } else if (moveDrag) {
            // A move keeps the border containing the image with a borderWidth margin, so the
            // border can travel only as far as the current gap on each side.
            if (borderRectF.left + dx > imageRectF.left - borderWidth) {
                dx = imageRectF.left - borderWidth - borderRectF.left;
            }
            if (borderRectF.right + dx < imageRectF.right + borderWidth) {
                dx = imageRectF.right + borderWidth - borderRectF.right;
            }
            if (borderRectF.top + dy > imageRectF.top - borderWidth) {
                dy = imageRectF.top - borderWidth - borderRectF.top;
            }
            if (borderRectF.bottom + dy < imageRectF.bottom + borderWidth) {
                dy = imageRectF.bottom + borderWidth - borderRectF.bottom;
            }
            // After the image limits, the border is kept inside the measured view; this can
            // override the image limit.
            if (borderRectF.left + dx < 0) {
                dx = 0 - borderRectF.left;
            } else {
                if (borderRectF.right + dx > getMeasuredWidth()) {
                    dx = getMeasuredWidth() - borderRectF.right;
                }

            }
            if (borderRectF.top + dy < 0) {
                dy = 0 - borderRectF.top;
            } else {
                if (borderRectF.bottom + dy > getMeasuredHeight()) {
                    dy = getMeasuredHeight() - borderRectF.bottom;
                }
            }
            // A move translates the border without changing viewWidth or viewHeight.
            borderMatrix.postTranslate(dx, dy);
        }

        // Called on every path, including when no flag is set and nothing changed.
        this.postInvalidate();
    }

    /**
     * Returns, always in this order, the canvas size, the image's top-left offset inside it and
     * the image size, all in the same capped output pixels. Callers index the list by position.
     */
    public final List<Point> getExpandPointList() {
        List<Point> pointList = new ArrayList<>();
        Point expandPoint = getExpandPoint();
        Point realExpandImagePoint = getRealExpandImagePoint();
        Point mUploadExpandPoint = this.getUploadExpandImagePoint();
        // A negative offset, where the image sticks out past the inner border, is reported as 0.
        if (realExpandImagePoint.x < 0) {
            realExpandImagePoint.x = 0;
        }
        if (realExpandImagePoint.y < 0) {
            realExpandImagePoint.y = 0;
        }

        int sumX = realExpandImagePoint.x + mUploadExpandPoint.x;
        int sumY = realExpandImagePoint.y + mUploadExpandPoint.y;
        // Rounding can make offset plus image size exceed the canvas slightly. Example: canvas
        // 1080, offset 100 and image 985 sum to 1085, which is within 10, so the canvas becomes
        // 1085. Larger overshoots are left as they are.
        if (sumX > expandPoint.x && sumX <= expandPoint.x + snapDistance) {
            expandPoint.x = sumX;
        }
        if (sumY > expandPoint.y && sumY <= expandPoint.y + snapDistance) {
            expandPoint.y = sumY;
        }
        pointList.add(expandPoint);
        pointList.add(realExpandImagePoint);
        pointList.add(mUploadExpandPoint);
        return pointList;
    }

    /**
     * Offset of the image's top-left corner, converted from view pixels to output pixels. In
     * proportional mode it is measured from the border-local origin; otherwise it is measured from
     * the border's inner corner.
     */
    public final Point getRealExpandImagePoint() {
        int drawOffset = 0;
        RectF rectF;
        if (proportionalMode) {
            rectF = getProportionalImageRectF();
        } else {
            rectF = getRatioImageRectF();
            drawOffset = borderWidth;
        }
        float containerWidth = viewWidth - drawOffset * 2.0f;
        float containerHeight = viewHeight - drawOffset * 2.0f;
        float scale = Math.min((float) orgRealHeight / imageHeight, fitWidth / imageWidth);
        float matrixScale = MatrixUtils.getScale(proportionalMode ? proportionalMatrix : imageMatrix);
        // Original pixels per view pixel, e.g. a 4000-wide original scaled to a 1000-wide bitmap
        // displayed at matrix scale 0.5 gives 4000 / 1000 / 0.5 = 8.
        float orgScale = (float) orgRealWidth / (float) (imageWidth) / matrixScale;
        float newViewWidth = containerWidth * orgScale;
        float newViewHeight = containerHeight * orgScale;
        float maxSizeFloat = (float) maxSize;
        // Uses the same cap test as getExpandPoint so the offset shares the canvas's scale factor.
        if (newViewWidth > maxSizeFloat || newViewHeight > maxSizeFloat) {
            float edgeScale;
            if (newViewWidth > newViewHeight) {
                edgeScale = maxSizeFloat / newViewWidth;
            } else {
                edgeScale = maxSizeFloat / newViewHeight;
            }
            // The int casts truncate toward zero, whereas getExpandPoint rounds, so the results
            // can differ by about a pixel.
            return new Point((int) (rectF.left * orgScale * edgeScale), (int) (rectF.top * orgScale * edgeScale));
        } else {
            return new Point((int) (rectF.left * orgScale), (int) (rectF.top * orgScale));
        }
    }

    /**
     * Image bounds relative to the border. left and top are measured from the border's inner
     * corner, i.e. the border origin plus borderWidth.
     */
    public final RectF getRatioImageRectF() {
        RectF rectF = mapToBorder(imageMatrix);
        RectF borderRectF = getBorderRectF();
        float fitX = rectF.left - borderRectF.left - borderWidth;
        float fitY = rectF.top - borderRectF.top - borderWidth;
        float fitRight = rectF.right - borderRectF.left + borderWidth;
        float fitBottom = rectF.bottom - borderRectF.top + borderWidth;
        return new RectF(fitX, fitY, fitRight, fitBottom);
    }

    /**
     * Image size in output pixels: the original dimensions, shrunk by the same edgeScale the
     * canvas uses once the canvas would exceed maxSize. It returns (0,0) before setup.
     */
    public final Point getUploadExpandImagePoint() {
        int drawWidth = 0;
        int drawHeight = 0;
        int drawOffset = 0;
        if (imageWidth == 0 || imageHeight == 0) {
            return new Point(0, 0);
        } else {
            if (!proportionalMode) {
                drawOffset = borderWidth;
            }
            float containerWidth = viewWidth - drawOffset * 2.0f;
            float containerHeight = viewHeight - drawOffset * 2.0f;
            float scale = Math.min(containerHeight / imageHeight, containerWidth / imageWidth);
            float matrixScale = MatrixUtils.getScale(proportionalMode ? proportionalMatrix : imageMatrix);
            float orgScale = (float) orgRealWidth / (float) (imageWidth) / matrixScale;
            float newViewWidth = containerWidth * orgScale;
            float newViewHeight = containerHeight * orgScale;
            float maxSizeFloat = (float) maxSize;
            // Example: a 500×400 container with orgScale 4 is 2000×1600, so edgeScale = 1080/2000
            // = 0.54 and a 3000×2000 original becomes 1620×1080.
            if (newViewWidth > maxSizeFloat || newViewHeight > maxSizeFloat) {
                float edgeScale;
                if (newViewWidth > newViewHeight) {
                    edgeScale = maxSizeFloat / newViewWidth;
                } else {
                    edgeScale = maxSizeFloat / newViewHeight;
                }
                drawWidth = (int) (orgRealWidth * edgeScale);
                drawHeight = (int) (orgRealHeight * edgeScale);
            } else {
                drawWidth = orgRealWidth;
                drawHeight = orgRealHeight;
            }
            return new Point(drawWidth, drawHeight);
        }
    }

    /**
     * Image bounds in border-local coordinates, without the view offset.
     */
    public final RectF getProportionalImageRectF() {
        RectF rectF = new RectF(0, 0, imageWidth, imageHeight);
        proportionalMatrix.mapRect(rectF);
        return rectF;
    }

    /**
     * Canvas size: the inner border area converted to original pixels, with the longer side capped
     * at maxSize and the aspect ratio kept. It returns (0,0) before setup.
     */
    public final Point getExpandPoint() {
        if (imageWidth == 0 || imageHeight == 0) {
            return new Point(0, 0);
        } else {
            int drawWidth = 0;
            int drawHeight = 0;
            int drawOffset = 0;
            float fitWidth = 0.0f;
            float fitHeight = 0.0f;
            if (proportionalMode) {
                fitWidth = this.fullWidth;
                fitHeight = this.fullHeight;
            } else {
                fitWidth = this.fitWidth;
                fitHeight = this.fitHeight;
                drawOffset = borderWidth;
            }

            // Proportional mode uses the whole border; otherwise borderWidth is removed from each
            // side.
            float containerWidth = viewWidth - drawOffset * 2.0f;
            float containerHeight = viewHeight - drawOffset * 2.0f;
            float scale = Math.min(fitHeight / imageHeight, fitWidth / imageWidth);
            float matrixScale = MatrixUtils.getScale(proportionalMode ? proportionalMatrix : imageMatrix);
            float orgScale = (float) orgRealWidth / (float) (imageWidth) / matrixScale;
            String tag = this.tag;
            Logger2.log(tag, "mOrgBmpWidth = " + imageWidth + " mOrgBmpHeight = " + imageHeight);
            Logger2.log(tag, "containerWidth = " + containerWidth + " containerHeight = " + containerHeight);
            Logger2.log(tag, "scale = " + scale);
            Logger2.log(tag, "orgScale = " + orgScale);
            float newViewWidth = containerWidth * orgScale;
            float newViewHeight = containerHeight * orgScale;
            Logger2.log(tag, "newViewWidth = " + newViewWidth + " newViewHeight = " + newViewHeight);
            float maxSizeFloat = (float) maxSize;

            // Example: a 492×392 container with orgScale 4 is 1968×1568. edgeScale is 1080/1968,
            // about 0.5488, giving 1080 × 860.
            if (newViewWidth > maxSizeFloat || newViewHeight > maxSizeFloat) {
                float edgeScale;
                if (newViewWidth > newViewHeight) {
                    edgeScale = maxSizeFloat / newViewWidth;
                } else {
                    edgeScale = maxSizeFloat / newViewHeight;
                }
                // The longer side is set to maxSize exactly; only the shorter side is rounded.
                if (newViewWidth > newViewHeight) {
                    drawWidth = maxSize;
                    drawHeight = MathKt.roundToInt(newViewHeight * edgeScale);
                } else {
                    drawWidth = MathKt.roundToInt(newViewWidth * edgeScale);
                    drawHeight = maxSize;
                }
            } else {
                drawWidth = MathKt.roundToInt(newViewWidth);
                drawHeight = MathKt.roundToInt(newViewHeight);
            }
            return new Point(drawWidth, drawHeight);
        }
    }

    public final int getMOrgRealHeight() {
        return this.orgRealHeight;
    }

    public final void setMOrgRealHeight(int i) {
        this.orgRealHeight = i;
    }

    public final int getMOrgRealWidth() {
        return this.orgRealWidth;
    }

    public final void setMOrgRealWidth(int i) {
        this.orgRealWidth = i;
    }

    public final float getMProportionScale() {
        return this.proportionScale;
    }

    /**
     * Only stores the value; unlike setProportionScale it does not rebuild proportionalMatrix or
     * switch modes.
     */
    public final void setMProportionScale(float f) {
        this.proportionScale = f;
    }


    /**
     * Draws nothing until a valid bitmap exists. The order is tiled background, then bitmap, then
     * frame, so the frame sits on top of the image.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (BitmapUtils.isBitmapValid(bitmap)) {
            // setMatrix replaces the canvas matrix rather than composing with it. borderMatrix
            // already includes the view offset, so it is swapped in between save and restore.
            canvas.setMatrix(viewOffsetMatrix);
            if (BitmapUtils.isBitmapValid(tileBitmap)) {
                canvas.save();
                canvas.setMatrix(borderMatrix);
                drawRect.set(
                        borderWidth / 2.0f,
                        borderWidth / 2.0f,
                        viewWidth - borderWidth / 2.0f,
                        viewHeight - borderWidth / 2.0f
                );
                // A corner radius of 0 makes this a plain rectangle filled with the repeating
                // tile.
                canvas.drawRoundRect(drawRect, (float) 0, (float) 0, tilePaint);
                canvas.restore();
            }
            if (!proportionalMode) {
                if (BitmapUtils.isBitmapValid(bitmap)) {
                    // Drawn under viewOffsetMatrix only, so the image stays put when the border is
                    // translated.
                    canvas.drawBitmap(bitmap, imageMatrix, paint);
                }

                canvas.save();
                canvas.setMatrix(borderMatrix);

                float w = viewWidth;
                float h = viewHeight;
                // Free mode draws an outer outline, a rule-of-thirds grid, L-shaped corner marks
                // and mid-side bars. This matches the 3×3 hit regions used in onTouchEvent.
                if (freeMode) {
                    float inW = w - borderWidth * 2.0f;
                    float inH = h - borderWidth * 2.0f;
                    // The thirds come from the inner size but the lines span the full border, the
                    // same split used for hit-testing.
                    float splitW = inW / 3.0f;
                    float splitH = inH / 3.0f;

                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(borderWidth / 2.0f);
                    canvas.drawRect(0.0f, 0.0f, w, h, strokePaint);

                    strokePaint.setStrokeWidth(borderWidth / 4.0f);
                    strokePaint.setStyle(Paint.Style.FILL);

                    // 204 of 255 draws the grid at about 80% opacity; alpha is reset to 255 before
                    // the handles.
                    strokePaint.setAlpha(204);
                    canvas.drawLine(0.0f, splitH, w, splitH, strokePaint);
                    canvas.drawLine(0.0f, splitH * 2, w, splitH * 2, strokePaint);
                    canvas.drawLine(splitW, 0.0f, splitW, h, strokePaint);
                    canvas.drawLine(splitW * 2, 0.0f, splitW * 2, h, strokePaint);

                    // The handles are filled rectangles, so this stroke width has no effect on
                    // them; their thickness comes from borderWidth.
                    strokePaint.setStrokeWidth(borderWidth / 1.3f);
                    strokePaint.setAlpha(255);


                    /*左上角*/
                    canvas.drawRect(0.0f, 0.0f, cornerThickness, borderWidth, strokePaint);
                    canvas.drawRect(0.0f, 0.0f, borderWidth, cornerThickness, strokePaint);
                    /*右上角*/
                    canvas.drawRect(w - cornerThickness, 0.0f, w, borderWidth, strokePaint);
                    canvas.drawRect(w - borderWidth, 0.0f, w, cornerThickness, strokePaint);
                    /*左下角*/
                    canvas.drawRect(0.0f, h - borderWidth, cornerThickness, h, strokePaint);
                    canvas.drawRect(0.0f, h - cornerThickness, borderWidth, h, strokePaint);
                    /*右下角*/
                    canvas.drawRect(w - cornerThickness, h - borderWidth, w, h, strokePaint);
                    canvas.drawRect(w - borderWidth, h - cornerThickness, w, h, strokePaint);
                    /*上*/
                    float left = (w - cornerLength) / 2.0f;
                    float top  = (h - cornerLength) / 2.0f;
                    canvas.drawRect(left, 0.0f, left + cornerLength, borderWidth, strokePaint);
                    /*下*/
                    canvas.drawRect(left, h - borderWidth, left + cornerLength, h, strokePaint);
                    /*左*/
                    canvas.drawRect(0.0f, top, borderWidth, top + cornerLength, strokePaint);
                    /*右*/
                    canvas.drawRect(w - borderWidth, top, w, top + cornerLength, strokePaint);
                } else {
                    // Outside free mode only a plain frame is drawn, along the drawRect computed
                    // in the tile block above.
                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(borderWidth);
                    strokePaint.setAlpha(255);
                    canvas.drawRect(drawRect, strokePaint);
                }

                canvas.restore();
            } else if (BitmapUtils.isBitmapValid(bitmap)) {
                // Proportional mode shows the bitmap with proportionalMatrix and no frame.
                canvas.drawBitmap(bitmap, proportionalMatrix, paint);
            }
        }
    }


    /**
     * In proportional mode it returns false and takes no part in the gesture. Otherwise it records
     * the touch, picks a drag region in free mode, and hands every event to gestureHelper,
     * returning true.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!proportionalMode) {
            changed = true;
            if (freeMode) {
                float ex = event.getX();
                float ey = event.getY();
                Logger2.log(tag, "ontouch");
                float w = viewWidth;
                float h = viewHeight;
                // Splits the inner border size into a 3×3 grid; the outer cells reach to the full
                // border edge.
                float inW = w - borderWidth * 2.0f;
                float inH = h - borderWidth * 2.0f;
                float splitW = inW / 3.0f;
                float splitH = inH / 3.0f;
                RectF firstRect = new RectF(0.0f, 0.0f, splitW, splitH);
                RectF secondRect = new RectF(splitW * 2, 0.0f, w, splitH);
                RectF thirdRect = new RectF(0.0f, splitH * 2, splitW, h);
                RectF forthRect = new RectF(splitW * 2, splitH * 2, w, h);
                // leftRect is the top-middle cell and selects topDrag, and rightRect is the
                // bottom-middle cell and selects bottomDrag. topRect and bottomRect are the
                // middle-left and middle-right cells, selecting leftDrag and rightDrag.
                RectF leftRect = new RectF(splitW, 0.0f, splitW * 2, splitH);
                RectF rightRect = new RectF(splitW, splitH * 2, splitW * 2, h);
                RectF topRect = new RectF(0.0f, splitH, splitW, splitH * 2);
                RectF bottomRect = new RectF(splitW * 2, splitH, w, splitH * 2);
                RectF centerRect = new RectF(splitW, splitH, splitW * 2, splitH * 2);
                // Mapping through borderMatrix puts the cells where the border is drawn, so they
                // can be compared with event coordinates.
                borderMatrix.mapRect(firstRect);
                borderMatrix.mapRect(secondRect);
                borderMatrix.mapRect(thirdRect);
                borderMatrix.mapRect(forthRect);
                borderMatrix.mapRect(leftRect);
                borderMatrix.mapRect(rightRect);
                borderMatrix.mapRect(topRect);
                borderMatrix.mapRect(bottomRect);
                borderMatrix.mapRect(centerRect);
                // getAction() includes the pointer index for extra fingers, so this matches only
                // the first finger. The flags survive a second finger, which onDrag treats as an
                // image move.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    leftTopDrag = false;
                    rightTopDrag = false;
                    leftBottomDrag = false;
                    rightBottomDrag = false;
                    topDrag = false;
                    leftDrag = false;
                    rightDrag = false;
                    bottomDrag = false;
                    moveDrag = false;
                    if (firstRect.contains(ex, ey)) {
                        leftTopDrag = true;
                    } else if (secondRect.contains(ex, ey)) {
                        rightTopDrag = true;
                    } else if (thirdRect.contains(ex, ey)) {
                        leftBottomDrag = true;
                    } else if (forthRect.contains(ex, ey)) {
                        rightBottomDrag = true;
                    } else if (leftRect.contains(ex, ey)) {
                        topDrag = true;
                    } else if (rightRect.contains(ex, ey)) {
                        bottomDrag = true;
                    } else if (topRect.contains(ex, ey)) {
                        leftDrag = true;
                    } else if (bottomRect.contains(ex, ey)) {
                        rightDrag = true;
                    } else {
                        // The centre cell and any touch outside the border fall through to
                        // moveDrag.
                        moveDrag = true;
                    }
                }
                // getAction() equals ACTION_UP only when the last finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    TouchCallback listener = getTouchCallback();
                    if (listener != null) {
                        listener.onTouchRelease();
                    }
                }
            }
            GestureHelper helper = this.gestureHelper;
            Boolean gestureResult;
            if (helper != null) {
                helper.onTouchEvent(event);
                gestureResult = Boolean.TRUE;
            } else {
                gestureResult = null;
            }
            // True whenever the helper exists, so the view keeps receiving the rest of the
            // gesture.
            return gestureResult != null ? gestureResult.booleanValue() : false;
        } else {
            return false;
        }
    }

    public final void setChange(boolean bool) {
        changed = bool;
    }

    public final AttributeSet getAttrs() {
        return attrs;
    }

    public final Context getMContext() {
        return context;
    }

    public final TouchCallback getTouchCallback() {
        return touchCallback;
    }

    /**
     * These setters set one flag without clearing the others. If several are true, resizeByEdge
     * acts on the first in the order leftTop, rightTop, leftBottom, rightBottom, top, bottom,
     * left, right, move.
     */
    public final void setLeftBottom(boolean bool) {
        leftBottomDrag = bool;
    }

    public final void setLeftTop(boolean bool) {
        leftTopDrag = bool;
    }

    public final void setRight(boolean bool) {
        rightDrag = bool;
    }

    public final void setRightBottom(boolean bool) {
        rightBottomDrag = bool;
    }

    public final void setRightTop(boolean bool) {
        rightTopDrag = bool;
    }

    public final void setTouchCallback(TouchCallback touchcallback) {
        touchCallback = touchcallback;
    }

    public final void setDrag(boolean bool) {
        moveDrag = bool;
    }

    public final void setBottom(boolean bool) {
        bottomDrag = bool;
    }

    public final void setLeft(boolean bool) {
        leftDrag = bool;
    }

    /**
     * Touch handling follows the new value at once; the border's aspect ratio changes only at the
     * next setupBitmap.
     */
    public final void setFree(boolean free) {
        this.freeMode = free;
    }

    public final void setTop(boolean top) {
        topDrag = top;
    }

    /**
     * Whether the view spans the whole screen width; ExpandImageViewModel.fitViewToScreen then
     * leaves out the side margin. False unless a caller sets it.
     */
    public boolean isFullWidth;

    /** Lays out the bitmap already set on {@link #bitmap} (what loadImage does once it has one). */
    public final boolean initImage() {
        return setupBitmap();
    }

    public interface TouchCallback {
        void onTouchRelease();
    }

    /**
     * Creates the matrices and paints, connects the gesture helper to this view and reads
     * dimension resources. bitmap stays null until loadImage.
     */
    public ExpandImageView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        context = mContext;
        this.attrs = attrs;
        tag = "ExpandImageView";

        fitMatrix = new Matrix();
        fullMatrix = new Matrix();
        imageMatrix = new Matrix();
        proportionalMatrix = new Matrix();

        proportionScale = 0.75f;

        drawRect = new RectF();

        viewOffsetMatrix = new Matrix();

        borderMatrix = new Matrix();

        maxZoom = 999999.0f;

        paint = new Paint();
        this.paint.setAntiAlias(true);
        gestureHelper = new GestureHelper(getContext());
        // AsyncTask.execute runs the task on AsyncTask's shared serial executor, off the UI
        // thread.
        AsyncTask.execute(new PrewarmTask(gestureHelper, 0));
        GestureHelper helper = gestureHelper;
        if (helper != null) {
            // Routes drag and pinch deltas to onDrag and onScale.
            helper.listener = this;
        }
        GestureHelper helper2 = gestureHelper;
        if (helper2 != null) {
            helper2.callback = null;
        }
        this.borderWidth = getResources().getDimensionPixelSize(brarovel.ai.alledor.R.dimen.imagetool_size_2dp);
        tileBitmap = BitmapFactory.decodeResource(getResources(), brarovel.ai.alledor.R.drawable.room_magic_transparent_bg);
        tilePaint = new Paint();
        tilePaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        if (strokePaint != null) {
            strokePaint.setColor(Color.WHITE);
        }

        if (strokePaint != null) {
            strokePaint.setStyle(Paint.Style.STROKE);
        }

        if (strokePaint != null) {
            strokePaint.setStrokeWidth(borderWidth);
        }

        if (tilePaint != null) {
            // REPEAT on both axes lets the tile fill a border of any size.
            tilePaint.setShader(new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }

        // These sizes set the mid-side bar length and the corner arm length drawn in free mode.
        cornerLength = getResources().getDimensionPixelSize(brarovel.ai.alledor.R.dimen.imagetool_size_12dp);
        cornerThickness = getResources().getDimensionPixelSize(brarovel.ai.alledor.R.dimen.imagetool_size_4dp);

    }
}
