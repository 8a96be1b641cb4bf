/*
 * Draws a tinted full-screen overlay with a rounded transparent hole over another view, and
 * reports taps inside that hole. attachToView or attachToAnchor must run first. Either one reads
 * the target's on-screen position, shifts it up by the status bar height, stores it as cropRect
 * and requests a redraw. onDraw fills screenRect with blackC or purpleC depending on crop, then
 * clears the rounded cropRect inside an offscreen layer, and onTouchEvent hit-tests the same
 * cropRect to call OnCropClickListener.
 */
package brarovel.ai.alledor.widget;

import app.ui.misc.ScreenUtils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import brarovel.ai.alledor.R;

public class CropViewBackgroundView extends View {

    public OnCropClickListener onClickCropViewListener;
    public int anchorX;
    public int anchorY;
    public final Paint backgroundPaint;
    public final Paint strokePaint;
    public final int cornerRadius;
    public final int strokeWidth;
    public final int screenWidth;
    public final int screenHeight;
    public final Rect screenRect;
    public RectF cropRect;
    public final int statusBarHeight;
    /**
     * Chooses the fill color in onDraw: blackC when true, purpleC when false.
     */
    public boolean crop = false;
    public View anchorView;

    public CropViewBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerRadius = (int) context.getResources().getDimension(R.dimen.corner_radius_15);
        context.getResources().getDimension(R.dimen.elevation_8);
        strokeWidth = ScreenUtils.dpToPx(context, 5.0f);
        ScreenUtils.dp2pxF(getContext(), 1.5f);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(context.getColor(R.color.blackC));

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);

        // Initialize screen dimensions
        this.screenWidth = ScreenUtils.getScreenWidth(context);
        this.screenHeight = ScreenUtils.getDisplayMetrics(context).heightPixels;
        int statusBarHeight;
        Resources resources = context.getResources();
        try {
            // Reads the platform's own status_bar_height dimen. A zero id means the resource is
            // absent, so that case and a failed lookup both fall back to 24 dp, e.g. 72 px at
            // density 3.0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24,
                        context.getResources().getDisplayMetrics());
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            statusBarHeight = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24,
                    context.getResources().getDisplayMetrics());
        }

        this.statusBarHeight = statusBarHeight;
        // Spans the full display size from the origin, not this view's measured size.
        screenRect = new Rect(0, 0, screenWidth, screenHeight);

        Math.min(screenWidth, screenHeight);
        ScreenUtils.dp2pxF(context, 1.5f);
    }

    public final Point attachToView(View targetView) {
        if (targetView == null) {
            return null;
        }

        anchorView = targetView;
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        anchorX = location[0];
        // Screen coordinates are shifted up by the status bar, so the rectangle matches this
        // view's local coordinates when its top edge sits statusBarHeight below the screen top.
        // For example, a target at screen y 300 with a 72 px status bar gives a top of 228.
        anchorY = location[1] - statusBarHeight;
        cropRect = new RectF(anchorX, anchorY, anchorX + targetView.getWidth(),
                anchorY + targetView.getHeight());

        invalidate();
        return new Point(anchorX, anchorY);
    }

    /**
     * Behaves the same as attachToView: it records the anchor, rebuilds cropRect from the anchor's
     * current position and size, and redraws. It returns the shifted top-left corner, or null for
     * a null anchor without touching the previous state.
     */
    public final Point attachToAnchor(View anchor) {
        if (anchor == null) {
            return null;
        }
        anchorView = anchor;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        anchorX = location[0];
        anchorY = location[1] - statusBarHeight;

        // Crop rectangle covers the anchor's bounds
        cropRect = new RectF(anchorX, anchorY, anchorX + anchor.getWidth(),
                anchorY + anchor.getHeight());

        // Update view
        invalidate();

        return new Point(anchorX, anchorY);
    }

    public RectF getCropViewRect() {
        return cropRect;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until one of the attach methods has set the hole.
        if (cropRect == null) {
            return;
        }
        // The color is set again on every frame because the cut-out step below leaves the paint
        // white.
        if (crop) {
            int color = getContext().getColor(R.color.blackC);
            backgroundPaint.setColor(color);
        } else {
            int color = getContext().getColor(R.color.purpleC);
            backgroundPaint.setColor(color);
        }
        // The layer is composited with backgroundPaint's alpha, and it confines the SRC_OUT
        // clearing to this overlay's own pixels.
        canvas.saveLayer(0f, 0f, canvas.getWidth(), canvas.getHeight(), backgroundPaint);

        // Draw background
        canvas.drawRect(screenRect, backgroundPaint);

        // Cut out crop area
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        // With SRC_OUT, opaque white drawn over the opaque fill yields zero alpha, so the rounded
        // rectangle becomes a transparent hole.
        backgroundPaint.setXfermode(xfermode);
        backgroundPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(cropRect, cornerRadius, cornerRadius, backgroundPaint);
        // Clears the transfer mode so the next frame's background fill draws normally.
        backgroundPaint.setXfermode(null);

        canvas.restore();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        // Check if click is inside crop rectangle
        if (cropRect != null && cropRect.contains(touchX, touchY)) {
            if (onClickCropViewListener != null) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    onClickCropViewListener.onCropClick();
                }
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Does not request a redraw, so the new color shows on the next draw, such as after an attach
     * call.
     */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setOnClickCropViewListener(OnCropClickListener listener) {
        this.onClickCropViewListener = listener;
    }

    public interface OnCropClickListener {
        void onCropClick();
    }
}
