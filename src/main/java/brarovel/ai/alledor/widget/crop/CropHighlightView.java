/*
 * Keeps one crop rectangle in bitmap pixels and shows it on screen through a copied matrix. setup
 * must run before draw, getHit and handleMotion, because those map cropRect (null until then)
 * through computeLayout. A touch goes to getHit, which picks edge flags or MOVE; each drag delta
 * then goes to handleMotion, which scales it into bitmap pixels and calls moveBy or growBy. Both
 * keep the rectangle inside imageRect, refresh drawRect and invalidate the view so draw paints it
 * again.
 */
package brarovel.ai.alledor.widget.crop;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop rectangle drawn over a CropImageView. cropRect is kept in bitmap pixels; drawRect is
 * its on-screen copy through matrix. A positive aspectRatio (width / height) is kept while the
 * rectangle is resized.
 */
public final class CropHighlightView {

    /**
     * Bit flags that getHit ORs together, e.g. left plus top gives 2 | 8 = 10; GROW_NONE and MOVE
     * are never combined with edges.
     */
    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 2;
    public static final int GROW_RIGHT_EDGE = 4;
    public static final int GROW_TOP_EDGE = 8;
    public static final int GROW_BOTTOM_EDGE = 16;
    public static final int MOVE = 32;

    public final View view;
    public final Matrix matrix = new Matrix();
    public RectF imageRect;
    /**
     * setup stores the caller's RectF as it is, so moveBy and growBy change that same object.
     */
    public RectF cropRect;
    public Rect drawRect;
    public float aspectRatio;
    public boolean maintainAspectRatio;
    /**
     * draw paints nothing until this is set.
     */
    public boolean visible;
    public boolean initialized;

    private final Paint outlinePaint = new Paint();
    private final Paint outsidePaint = new Paint();

    public CropHighlightView(View view) {
        this.view = view;
        outlinePaint.setStrokeWidth(2.0F * view.getResources().getDisplayMetrics().density);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(Color.WHITE);
        outsidePaint.setColor(0x99000000);
    }

    /**
     * The matrix and imageRect are copied; cropRect is not.
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean maintainAspectRatio) {
        matrix.set(m);
        this.cropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        this.maintainAspectRatio = maintainAspectRatio;
        drawRect = computeLayout();
    }

    /** The crop in bitmap pixels, or null before setup. */
    public Rect getCropRect() {
        if (cropRect == null) {
            return null;
        }
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
    }

    /**
     * Call after the matrix changes; before setup it does nothing.
     */
    public void update() {
        if (cropRect != null) {
            drawRect = computeLayout();
        }
    }

    private Rect computeLayout() {
        RectF r = new RectF(cropRect);
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
    }

    public void draw(Canvas canvas) {
        if (!visible || drawRect == null) {
            return;
        }
        // Dims everything outside the rectangle, then outlines it.
        Path path = new Path();
        path.addRect(new RectF(drawRect), Path.Direction.CW);
        // save and restore keep the clip off the outline drawn afterwards.
        canvas.save();
        canvas.clipOutPath(path);
        canvas.drawPaint(outsidePaint);
        canvas.restore();
        canvas.drawPath(path, outlinePaint);
    }

    /** Which edges (or MOVE) a touch at view point (x, y) grabs; edges win within 20dp. */
    public int getHit(float x, float y) {
        Rect r = computeLayout();
        float slop = 20.0F * view.getResources().getDisplayMetrics().density;
        int edges = 0;
        // With density 3 the slop is 60 px; for a rect of 100..300 on both axes, a touch at (110,
        // 200) gives GROW_LEFT_EDGE, (110, 110) gives left plus top (10), and (200, 200) gives
        // MOVE.
        boolean vertical = y >= r.top - slop && y < r.bottom + slop;
        boolean horizontal = x >= r.left - slop && x < r.right + slop;
        if (Math.abs(r.left - x) < slop && vertical) edges |= GROW_LEFT_EDGE;
        if (Math.abs(r.right - x) < slop && vertical) edges |= GROW_RIGHT_EDGE;
        if (Math.abs(r.top - y) < slop && horizontal) edges |= GROW_TOP_EDGE;
        if (Math.abs(r.bottom - y) < slop && horizontal) edges |= GROW_BOTTOM_EDGE;
        if (edges == 0 && r.contains((int) x, (int) y)) edges = MOVE;
        return edges == 0 ? GROW_NONE : edges;
    }

    /** Moves or resizes by a screen-pixel delta, converted to bitmap pixels. */
    public void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        if (edge == GROW_NONE) {
            return;
        }
        if (edge == MOVE) {
            // Screen deltas are scaled by bitmap size over screen size: a 1000 px wide crop shown
            // 500 px wide turns dx 10 into 20.
            moveBy(dx * (cropRect.width() / r.width()), dy * (cropRect.height() / r.height()));
            return;
        }
        // A lone top or bottom edge drops the horizontal delta, and the reverse.
        if ((edge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) == 0) dx = 0;
        if ((edge & (GROW_TOP_EDGE | GROW_BOTTOM_EDGE)) == 0) dy = 0;
        float xDelta = dx * (cropRect.width() / r.width());
        float yDelta = dy * (cropRect.height() / r.height());
        // Left and top deltas flip sign so that dragging outwards grows: xDelta -20 on the left
        // edge becomes growBy(20, …), which widens the crop by 40 around its centre.
        growBy(((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * xDelta, ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * yDelta);
    }

    void moveBy(float dx, float dy) {
        cropRect.offset(dx, dy);
        // Keeps the rectangle inside the bitmap.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left), Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right), Math.min(0, imageRect.bottom - cropRect.bottom));
        drawRect = computeLayout();
        view.invalidate();
    }

    /** Grows symmetrically about the centre by dx on each side (and dy), keeping aspectRatio if set. */
    void growBy(float dx, float dy) {
        if (aspectRatio > 0.0F) {
            if (dx != 0) {
                // With aspectRatio 1.5 a dx of 30 gives dy 20.
                dy = dx / aspectRatio;
            } else if (dy != 0) {
                dx = dy * aspectRatio;
            }
        }
        RectF r = new RectF(cropRect);
        // Never larger than the bitmap.
        if (dx > 0 && r.width() + 2 * dx > imageRect.width()) {
            // Growth is capped at the room left: width 900 in a 1000 wide image turns dx 80 into
            // 50.
            dx = (imageRect.width() - r.width()) / 2;
            if (aspectRatio > 0.0F) dy = dx / aspectRatio;
        }
        if (dy > 0 && r.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - r.height()) / 2;
            if (aspectRatio > 0.0F) dx = dy * aspectRatio;
        }
        r.inset(-dx, -dy);
        // Never smaller than 25 bitmap pixels.
        float minSize = 25.0F;
        // A width of 15 is inset by -5 on each side to reach 25; with an aspect ratio the height
        // grows in proportion.
        if (r.width() < minSize) r.inset(-(minSize - r.width()) / 2, aspectRatio > 0.0F ? -(minSize - r.width()) / 2 / aspectRatio : 0);
        if (r.height() < minSize) r.inset(aspectRatio > 0.0F ? -(minSize - r.height()) / 2 * aspectRatio : 0, -(minSize - r.height()) / 2);
        // After growing, an overflowing side is shifted back inside instead of shrinking the crop.
        if (r.left < imageRect.left) r.offset(imageRect.left - r.left, 0);
        else if (r.right > imageRect.right) r.offset(-(r.right - imageRect.right), 0);
        if (r.top < imageRect.top) r.offset(0, imageRect.top - r.top);
        else if (r.bottom > imageRect.bottom) r.offset(0, -(r.bottom - imageRect.bottom));
        cropRect.set(r);
        drawRect = computeLayout();
        view.invalidate();
    }
}
