/*
 * Paints a selection mask over a bitmap. Single-finger strokes are recorded in bitmap coordinates
 * and composited into an ARGB layer, while multi-finger gestures pan and zoom the picture.
 * onTouchEvent maps each screen point to a bitmap point with the inverse of transformMatrix, grows
 * currentPath, rebuilds a preview layer on every event and hands the stroke to commitPath on
 * release. Committed strokes are painted into saveBitmap and appended to savePaths, which
 * rebuildSavePaths can replay from scratch. When no stroke is active, events go to the gesture
 * helpers, whose onDrag, onScale and onGestureEnd callbacks edit transformMatrix. orgBitmap and
 * the view size must be set, and loadImage must succeed, before touches do anything.
 */
package brarovel.ai.alledor.widget;

import app.util.Logger2;

import app.ui.misc.BitmapUtils;
import app.ui.misc.ScreenUtils;

import L9.GestureListenerAdapter;

import N9.ImageTransform;

import O9.BrushPath;
import O9.BrushType;
import O9.CutoutPath;

import P9.AttachStatusListener;
import P9.GestureHelper;
import P9.GestureTransformListener;
import P9.PrewarmTask;
import P9.ScaleDetector;

import R.ScaleGestureWrapper;
import R.ViewHelper;
import R.ViewInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;


import kotlin.jvm.internal.Intrinsics;

import app.model.AppConfig;

public final class CutoutEditorView extends View implements GestureTransformListener {
    /**
     * Brush diameter in view pixels; each stroke stores brushWidth / imageScale, so its width is
     * kept in bitmap pixels whatever the zoom.
     */
    public float brushWidth;
    public final Context context;
    public float downX;
    public float downY;
    /**
     * Set once a move adds a point to the current stroke. While it is set, events are not fed to
     * the scale and drag helpers, and a second finger is ignored for longer strokes.
     */
    public boolean isDrawing;
    public boolean isFreeStyleModel;
    /**
     * Time of the last single-finger down that did not trigger the double-tap reset; onTouchEvent
     * compares it against 500 ms.
     */
    public long lastDownTime;
    /**
     * Set on every extra finger down; a double tap is refused if one landed within the last 500
     * ms.
     */
    public long lastPointerDownTime;
    /**
     * Vertical shift in view pixels added to touch Y and to the cursor ring, so the brush point
     * sits away from the finger; setOffsetY redraws.
     */
    public int offsetY;
    /**
     * Set in loadImage and the double-tap reset; zero means no image, and onTouchEvent then
     * refuses every event.
     */
    public int orgBmpHeight;
    public int orgBmpWidth;
    public int viewHeight;
    public int viewWidth;
    public final Paint bitmapPaint;
    public Bitmap maskBitmap;
    public boolean showCircle;
    public boolean showCursor;
    /**
     * Preview during an erase stroke: the snapshot in eraserCopyBitmap with the current stroke cut
     * out. drawLayers prefers it over the other layers.
     */
    public Bitmap eraserLayerBitmap;
    public Bitmap orgBitmap;
    /**
     * Preview during a normal stroke: saveBitmap with the current stroke drawn on top.
     */
    public Bitmap pathLayerBitmap;
    /**
     * Shift applied to the whole canvas in onDraw; touch Y is reduced by the same amount so
     * touches and drawing share one coordinate space.
     */
    public final float topOffset;
    public DrawFilter mDrawFilter;
    /**
     * Stays true until some point of the current stroke maps inside imageRect; commitPath only
     * keeps strokes that reached the image.
     */
    public boolean isOutsideImage;
    /**
     * Bitmap-sized layer holding every committed stroke, drawn over orgBitmap with the translucent
     * brush color.
     */
    public Bitmap saveBitmap;
    public Canvas saveCanvas;
    /**
     * Copy of saveBitmap taken at the down event of an erase stroke, so each move rebuilds the
     * eraser preview from the same starting state.
     */
    public Bitmap eraserCopyBitmap;
    /**
     * Committed strokes in paint order. rebuildSavePaths replays them in this order, so an erase
     * stroke only clears strokes listed before it.
     */
    public final ArrayList<BrushPath> savePaths;
    /**
     * This view only reads and clears this list; commitPath empties it whenever a new stroke is
     * committed.
     */
    public final ArrayList<BrushPath> cancelPaths;
    public final Paint pathPaint;
    public final int brushColor;
    /**
     * Same color as brushColor with an alpha byte in front; drawLayers puts it on pathPaint so the
     * mask layer shows partly see-through over the picture.
     */
    public final int brushColorTranslucent;
    /**
     * Last accepted touch point in view coordinates, after the topOffset and offsetY adjustments;
     * drawCircleCursor treats (0, 0) as no touch yet.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * 20 dp plus 1.25 px; twice this value is the padding left around the picture when it is
     * fitted to the view.
     */
    public final float touchRadius;
    /**
     * How much of the picture, in view pixels, panning must leave on screen on each side.
     */
    public final float edgeMargin;
    public OnSavePathChangeListener savePathChangeListener;
    public float focusX;
    public float focusY;
    /**
     * Zoom tracked alongside transformMatrix. onScale keeps it between 0.5 and 5 times
     * minImageScale, and stroke widths are divided by it.
     */
    public float imageScale;
    public float minImageScale;
    public BrushPath currentPath;
    public BrushType brushType;
    public final Paint backgroundPaint;
    public final Paint circleStrokePaint;
    public final Paint circleFillPaint;
    public final Paint dashedPaint;
    public final Paint dashedAlphaPaint;
    public final Paint cursorPaint;
    public final ScaleGestureWrapper scaleGestureWrapper;
    /**
     * Counted by hand from the action events rather than read from the event. A value of 2 or more
     * means a gesture, and it suppresses stroke moves and the cursor.
     */
    public int pointerCount;
    public int brushStrokeWidth;
    public final RectF imageRect;       // 图片区域
    public Matrix imageMatrix;          // 图片坐标变换矩阵，基于一开始图片处于图片框填满的矩阵记录为基础矩阵
    /**
     * Maps bitmap pixels to view pixels, after the topOffset shift. loadImage, the double-tap
     * reset and the drag and scale callbacks edit it, and onTouchEvent inverts it to map touches
     * back.
     */
    public final Matrix transformMatrix;
    /**
     * Used as the stroke width of both dashed paints.
     */
    public float strokeHalfWidth;
    public Path cutoutLinePath;
    public Path circleLinePath;
    /**
     * Reused every frame as the clip outline of the box drawn around the touch point.
     */
    public final Path circlePath;
    public final int circleRadius;
    public final GestureHelper touchDetector;

    public CutoutEditorView(Context context, AttributeSet set) {
        super(context, set, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.brushType = BrushType.NORMAL;
        this.savePaths = new ArrayList<>();
        this.cancelPaths = new ArrayList<>();
        this.brushStrokeWidth = 1;
        this.imageRect = new RectF();
        this.imageScale = 1.0F;
        this.minImageScale = 1.0F;
        this.imageMatrix = new Matrix();
        this.transformMatrix = new Matrix();
        this.mDrawFilter = new PaintFlagsDrawFilter(0, 7);
        this.circleRadius = 8;
        this.showCursor = true;
        this.circlePath = new Path();
        this.cutoutLinePath = new Path();
        this.circleLinePath = new Path();
        this.brushColor = Color.parseColor("#B463F8");
        this.brushColorTranslucent = Color.parseColor("#CCB463F8");
        this.isOutsideImage = true;

        // Bridge handed to ScaleGestureWrapper; it receives this view so scale events can reach
        // it.
        GestureListenerAdapter gestureListenerAdapter = new GestureListenerAdapter(this);
        this.context = context;
        this.touchRadius = ScreenUtils.dp2pxF(context, 20.0F) + 1.25F;
        this.edgeMargin = ScreenUtils.dp2pxF(context, 100.0F);
        Context ctx = this.context;
        Intrinsics.checkNotNull(ctx);
        scaleGestureWrapper = new ScaleGestureWrapper(ctx, gestureListenerAdapter);
        new PaintFlagsDrawFilter(1, 4);
        // Default brush width of 40 dp; the same value is set on pathPaint below so previews and
        // saved strokes start from one width.
        brushWidth = ScreenUtils.dp2pxF(context, 40.0F);
        this.bitmapPaint = new Paint(3);
        this.bitmapPaint.setAntiAlias(true);
        Paint bmpPaint = this.bitmapPaint;
        Intrinsics.checkNotNull(bmpPaint);
        bmpPaint.setFilterBitmap(true);
        bmpPaint = this.bitmapPaint;
        Intrinsics.checkNotNull(bmpPaint);
        bmpPaint.setDither(true);
        this.backgroundPaint = new Paint(7);
        this.backgroundPaint.setColor(context.getColor(2131099701));
        this.pathPaint = new Paint(7);
        Paint dstInPaint = new Paint(3);
        Paint path = this.pathPaint;
        Intrinsics.checkNotNull(path);
        path.setStyle(Paint.Style.STROKE);
        path = this.pathPaint;
        Intrinsics.checkNotNull(path);
        path.setStrokeJoin(Paint.Join.ROUND);
        path = this.pathPaint;
        Intrinsics.checkNotNull(path);
        path.setStrokeCap(Paint.Cap.ROUND);
        path = this.pathPaint;
        Intrinsics.checkNotNull(path);
        // Rounds the corners between path segments; strokes are built from discrete points, so
        // sharp joins would otherwise show on fast moves.
        path.setPathEffect(new CornerPathEffect(20.0F));
        path = this.pathPaint;
        Intrinsics.checkNotNull(path);
        path.setStrokeWidth(this.brushWidth);
        dstInPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        ScaleListener scaleListener = new ScaleListener();
        GestureHelper gestureHelper = new GestureHelper(context);
        // Starts the helper's warm-up work on a background thread; the listeners are assigned
        // right after this, on the calling thread.
        AsyncTask.execute(new PrewarmTask(gestureHelper, 0));
        // onDrag, onDragStart, onScale and onGestureEnd on this view are driven through this
        // helper.
        gestureHelper.transformListener = this;
        gestureHelper.scaleListener = scaleListener;
        touchDetector = gestureHelper;
        strokeHalfWidth = ScreenUtils.dp2pxF(context, 3.0F);
        ScreenUtils.dp2pxF(context, 5.0F);
        ScreenUtils.dp2pxF(context, 5.0F);
        circleStrokePaint = new Paint(7);
        circleStrokePaint.setAntiAlias(true);
        circleStrokePaint.setFilterBitmap(true);
        circleStrokePaint.setDither(true);
        circleStrokePaint.setStyle(Paint.Style.STROKE);
        circleStrokePaint.setStrokeWidth(3F);
        circleStrokePaint.setColor(Color.parseColor("#9E2CFF"));
        circleFillPaint = new Paint(7);
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setFilterBitmap(true);
        circleFillPaint.setDither(true);
        circleFillPaint.setStyle(Paint.Style.FILL);
        circleFillPaint.setColor(Color.parseColor("#9E2CFF"));
        dashedPaint = new Paint(7);
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setAntiAlias(true);
        dashedPaint.setFilterBitmap(true);
        dashedPaint.setDither(true);
        dashedPaint.setStrokeWidth(strokeHalfWidth);
        dashedPaint.setColor(Color.parseColor("#9E2CFF"));
        // 20 px dashes with 10 px gaps, starting at phase 1.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 1));
        dashedAlphaPaint = new Paint(7);
        dashedAlphaPaint.setStyle(Paint.Style.STROKE);
        dashedAlphaPaint.setAntiAlias(true);
        dashedAlphaPaint.setFilterBitmap(true);
        dashedAlphaPaint.setDither(true);
        dashedAlphaPaint.setStrokeWidth(strokeHalfWidth);
        dashedAlphaPaint.setColor(Color.parseColor("#9E2CFF"));
        dashedAlphaPaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 1));
        // Alpha 0xa5 out of 0xff, roughly 65 percent opacity.
        dashedAlphaPaint.setAlpha(0xa5);
        cursorPaint = new Paint(7);
        cursorPaint.setAntiAlias(true);
        cursorPaint.setFilterBitmap(true);
        cursorPaint.setDither(true);
        cursorPaint.setStrokeWidth(10F);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStyle(Paint.Style.STROKE);

        // A dimension resource minus half the touch radius; every draw and every touch Y is
        // shifted by this amount.
        topOffset = context.getResources().getDimensionPixelSize(2131165373) - touchRadius / 2;

    }

    public final void setAttachStatusChangedListener(AttachStatusListener listener) {
    }

    public final void setOnCutoutSavePathChangeListener(OnSavePathChangeListener savePathChangeListener) {
        this.savePathChangeListener = savePathChangeListener;
    }

    public final Paint getPaint() {
        return this.bitmapPaint;
    }

    public final ArrayList<BrushPath> getmSavePaths() {
        return this.savePaths;
    }

    public final ArrayList<BrushPath> getmCancelPaths() {
        return this.cancelPaths;
    }

    public final void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public final void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public final float getBrushWidth() {
        return this.brushWidth;
    }

    public final DrawFilter getMDrawFilter() {
        return this.mDrawFilter;
    }

    public final void setMDrawFilter(DrawFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "<set-?>");
        this.mDrawFilter = filter;
    }

    public final float getFocusX() {
        return this.focusX;
    }

    public final void setFocusX(float focusX) {
        this.focusX = focusX;
    }

    public final float getFocusY() {
        return this.focusY;
    }

    public final void setFocusY(float focusY) {
        this.focusY = focusY;
    }

    public final Path getCircleLinePath() {
        return this.circleLinePath;
    }

    public final void setCircleLinePath(Path circleLinePath) {
        Intrinsics.checkNotNullParameter(circleLinePath, "<set-?>");
        this.circleLinePath = circleLinePath;
    }

    public final Path getCutoutLinePath() {
        return this.cutoutLinePath;
    }

    public final void setCutoutLinePath(Path cutoutLinePath) {
        this.cutoutLinePath = cutoutLinePath;
    }

    // 手势走这里处理
    @Override
    public final void onDrag(MotionEvent event, float distanceX, float distanceY) {
        // A single finger paints, so it never pans; only multi-finger movement reaches the clamp
        // below.
        if (event.getPointerCount() == 1) return;
        // The clamp trims the step so the edge lands exactly on the limit. Example: with
        // edgeMargin 300 and the right edge at 350, a step of -100 would reach 250, so distanceX
        // becomes 300 - 350 = -50 and the right edge stops at 300.
        RectF matrixRect = getMatrixRectF();
        // The right-side limit for the left edge also subtracts topOffset, so it sits further in
        // than the matching bottom limit.
        if (matrixRect.left + distanceX > viewWidth - topOffset - edgeMargin) {
            distanceX = viewWidth - topOffset - edgeMargin - matrixRect.left;
        } else if (matrixRect.right + distanceX < edgeMargin) {
            distanceX = edgeMargin - matrixRect.right;
        }
        if (matrixRect.top + distanceY > viewHeight - edgeMargin) {
            distanceY = viewHeight - edgeMargin - matrixRect.top;
        } else if (matrixRect.bottom + distanceY < edgeMargin) {
            distanceY = edgeMargin - matrixRect.bottom;
        }
        // postTranslate applies after the existing scale, so the distances stay in view pixels.
        transformMatrix.postTranslate(distanceX, distanceY);
    }

    @Override
    public final void onDragStart(float x, float y) {
        focusX = x;
        focusY = y;
    }

    @Override
    public final void onScale(MotionEvent event, float scale, float px, float py) {
        Intrinsics.checkNotNullParameter(event, "event");
        // One finger is painting, so a single-pointer event never zooms.
        if (event.getPointerCount() == 1) return;
        float finalScale = imageScale * scale;
        // A step that would leave the range is dropped whole instead of clamped. Example:
        // minImageScale 0.54 gives limits 0.27 and 2.7; at imageScale 2.5 a factor of 1.2 would
        // give 3.0, so it is skipped and the zoom stays at 2.5.
        if (finalScale < minImageScale * 0.5F || finalScale > minImageScale * 5.0F) {
            return;
        }
        setImageScale(finalScale);
        // Scaling about the gesture pivot keeps the point between the fingers fixed on screen.
        transformMatrix.postScale(scale, scale, px, py);
    }

    @Override
    public final void onGestureEnd() {
        // The bounds are measured once; the x and y corrections are independent, so applying them
        // one after the other gives the same result as applying both together.
        RectF matrixRect = getMatrixRectF();
        // Snaps the picture back when the gesture left less than edgeMargin of it on screen, on
        // either axis.
        if (matrixRect.left > viewWidth - edgeMargin) {
            transformMatrix.postTranslate(viewWidth - edgeMargin - matrixRect.left, 0F);
        } else if (matrixRect.right < edgeMargin) {
            transformMatrix.postTranslate(edgeMargin - matrixRect.right, 0F);
        }
        if (matrixRect.top > viewHeight - edgeMargin) {
            transformMatrix.postTranslate(0F, viewHeight - edgeMargin - matrixRect.top);
        } else if (matrixRect.bottom < edgeMargin) {
            transformMatrix.postTranslate(0F, edgeMargin - matrixRect.bottom);
        }
    }

    private final RectF getMatrixRectF() {
        // 坐标系变换
        RectF matrixRect = new RectF();
        matrixRect.set(0, 0, orgBmpWidth, orgBmpHeight);
        Intrinsics.checkNotNull(transformMatrix);
        Matrix matrix = transformMatrix;
        matrix.mapRect(matrixRect);
        return matrixRect;
    }

    public final int getOffsetY() {
        return this.offsetY;
    }

    public final void setOffsetY(int px) {
        this.offsetY = px;
        // The cursor position depends on offsetY, so the view is redrawn.
        invalidate();
    }

    public final void drawLayers(Canvas canvas) {
        boolean orgValid = BitmapUtils.isBitmapValid(orgBitmap);
        Matrix tm = transformMatrix;
        // The picture goes first so the mask layer sits on top. Every layer is bitmap-sized, so
        // all of them are drawn with transformMatrix.
        if (orgValid) {
            canvas.drawBitmap(orgBitmap, tm, bitmapPaint);
        }
        Paint tmp = pathPaint;
        if (tmp != null) {
            // The paint's alpha applies to drawBitmap, so switching to the translucent color makes
            // the mask layer see-through. It is set back to brushColor below because the same
            // paint also strokes paths.
            tmp.setColor(brushColorTranslucent);
        }
        // Exactly one mask layer is drawn, in priority order: the eraser preview, then the
        // normal-stroke preview, then the committed layer. The previews already contain
        // saveBitmap's content, so drawing it as well would stack it twice.
        if (BitmapUtils.isBitmapValid(eraserLayerBitmap)) {
            canvas.drawBitmap(eraserLayerBitmap, tm, pathPaint);
        } else if (BitmapUtils.isBitmapValid(pathLayerBitmap)) {
            canvas.drawBitmap(pathLayerBitmap, tm, pathPaint);
        } else if (BitmapUtils.isBitmapValid(saveBitmap)) {
            canvas.drawBitmap(saveBitmap, tm, pathPaint);
        }
        tmp = pathPaint;
        if (tmp != null) {
            tmp.setColor(brushColor);
        }
        // With force false, the ring only shows while showCircle is set.
        drawCircleCursor(canvas, false);
    }

    public final void drawCircleCursor(Canvas canvas, boolean force) {
        // Draws when showCircle or force is set, but never while two or more pointers are counted.
        if ((showCircle || force) && pointerCount < 2) {
            float cx = touchStartX;
            float cy = touchStartY;
            // No touch yet, so the cursor falls back to the view center.
            if (cx == 0F && cy == 0F) {
                // 第一次，
                cx = viewWidth / 2;
                cy = viewHeight / 2;
            }
            // A small dot marks (cx, cy) only when offsetY is non-zero, because the ring below is
            // then drawn offsetY away from it.
            if (offsetY != 0) {
                canvas.drawCircle(cx, cy, circleRadius, circleFillPaint);
            }
            // The same paint is drawn twice: a faint fill at alpha 0x3f, then an opaque outline.
            // The ring radius is brushWidth / 2 minus twice the 3 px stroke, so a 120 px brush
            // gives 54. Style and alpha are put back afterwards, leaving the paint in its stroke
            // state.
            circleStrokePaint.setStyle(Paint.Style.FILL);
            circleStrokePaint.setAlpha(0x3f);
            canvas.drawCircle(cx, cy + offsetY, brushWidth / 2 - circleStrokePaint.getStrokeWidth() * 2, circleStrokePaint);
            circleStrokePaint.setAlpha(0xff);
            circleStrokePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, cy + offsetY, brushWidth / 2 - circleStrokePaint.getStrokeWidth() * 2, circleStrokePaint);
        }
    }

    public final void rebuildSavePaths() {
        // Rebuilds saveBitmap from savePaths alone and discards whatever the old bitmap held. It
        // returns early when no image is loaded or when the new bitmap cannot be allocated.
        if (orgBmpWidth <= 0 || orgBmpHeight <= 0) return;
        if (saveBitmap != null) saveBitmap.recycle();
        try {
            saveBitmap = Bitmap.createBitmap(orgBmpWidth, orgBmpHeight, Bitmap.Config.ARGB_8888);
            saveCanvas = new Canvas(saveBitmap);
            saveCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        } catch (OutOfMemoryError e) {
            System.gc();
            Logger2.log("CutoutEditorView", "OOM occurred when drawSavePaths, return");
            return;
        }
        ArrayList<BrushPath> paths = savePaths;
        Canvas localCanvas;
        Paint paint;
        int count = paths.size();
        for (int i = 0; i < count; i++) {
            CutoutPath path = paths.get(i);
            if (path == null) continue;
            paint = pathPaint;
            Intrinsics.checkNotNull(paint);
            paint.setStyle(Paint.Style.STROKE);
            paint = pathPaint;
            Intrinsics.checkNotNull(paint);
            paint.setStrokeWidth(path.strokeWidth);
            BrushType brushType = path.brushType;
            Intrinsics.checkNotNull(brushType);
            // Erase strokes use CLEAR, so they punch fully transparent holes in strokes painted
            // earlier in the list.
            if (brushType == BrushType.ERASE) {
                paint = pathPaint;
                Intrinsics.checkNotNull(paint);
                paint.setColor(0);
                paint = pathPaint;
                Intrinsics.checkNotNull(paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                localCanvas = saveCanvas;
                Intrinsics.checkNotNull(localCanvas);
                paint = pathPaint;
                Intrinsics.checkNotNull(paint);
                localCanvas.drawPath(path, paint);
            } else {
                // Normal strokes are painted in brushColor with default blending, since the
                // xfermode ends up null.
                paint = pathPaint;
                Intrinsics.checkNotNull(paint);
                paint.setColor(brushColor);
                paint = pathPaint;
                Intrinsics.checkNotNull(paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                paint = pathPaint;
                Intrinsics.checkNotNull(paint);
                paint.setXfermode(null);
                localCanvas = saveCanvas;
                Intrinsics.checkNotNull(localCanvas);
                paint = pathPaint;
                Intrinsics.checkNotNull(paint);
                localCanvas.drawPath(path, paint);
            }
        }
        paint = pathPaint;
        Intrinsics.checkNotNull(paint);
        paint.setMaskFilter(null);
    }

    public final float getImageScale() {
        return this.imageScale;
    }

    public final void setImageScale(float scale) {
        // Updates only the number; transformMatrix is left as it is.
        this.imageScale = scale;
    }

    public final void setIsFreeStyleModel(boolean isFreeStyleModel) {
    }

    public final void setEraserMode(boolean isEraser) {
        // Takes effect at the next down or move, since those copy brushType into currentPath.
        brushType = isEraser ? BrushType.ERASE : BrushType.NORMAL;
        invalidate();
    }

    public final int getSavePathCount() {
        return this.savePaths.size();
    }

    public final int getCancelPathCount() {
        return this.cancelPaths.size();
    }

    public final void setShowDrawCircle(boolean showDrawCircle) {
        this.showCircle = showDrawCircle;
    }

    public final void setBrushWidth(float brushWidth) {
        // Saved strokes keep their own widths; the new width reaches the current stroke at its
        // next accepted move.
        this.brushWidth = brushWidth;
        Paint path = this.pathPaint;
        Intrinsics.checkNotNull(path);
        path.setStrokeWidth(this.brushWidth);
        invalidate();
    }

    public final void setBrushType(BrushType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Unlike setEraserMode, this does not redraw.
        this.brushType = type;
    }

    public final int getOrgBmpWidth() {
        return this.orgBmpWidth;
    }

    public final int getOrgBmpHeight() {
        return this.orgBmpHeight;
    }

    public final boolean hasVisiblePaths() {
        // Returns true as soon as one saved entry is not an erase stroke. A null entry also
        // counts, because null differs from ERASE. An empty list gives false.
        Iterator<BrushPath> iterator = savePaths.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
        while (iterator.hasNext()) {
            CutoutPath path = iterator.next();
            if ((path != null ? path.brushType : null) != BrushType.ERASE) {
                return true;
            }
        }
        return false;
    }

    public final Bitmap getOrgBitmap() {
        // Returns whatever Bitmap.createBitmap gives for orgBitmap, or null if orgBitmap is
        // invalid or creation fails. Errors are logged, not thrown.
        Bitmap copy = null;
        try {
            if (BitmapUtils.isBitmapValid(orgBitmap)) {
                copy = Bitmap.createBitmap(orgBitmap);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
            Logger2.log("CutoutEditorView", "OOM occurred when getOrgBitmap, return");
            copy = null;
        } catch (Exception e) {
            Logger2.logWithPrefix("getOrgBitmap error: ", e.getMessage(), "CutoutEditorView");
        }
        return copy;
    }

    /**
     * 加载需要编辑的图片
     */
    public final boolean loadImage(ImageTransform transform) {
        // The caller must set orgBitmap beforehand, and the view size through setViewWidth and
        // setViewHeight.
        if (!BitmapUtils.isBitmapValid(orgBitmap)) {
            return false;
        }
        // Only a non-identity transform is applied, and its result replaces orgBitmap.
        if (transform != null && (transform.scaleX != 1f || transform.scaleY != 1f || transform.translateX != 0 || transform.translateY != 0)) {
            orgBitmap = transform.apply(orgBitmap, false);
        }
        if ((BitmapUtils.isBitmapValid(orgBitmap)) && (viewWidth > 0 && viewHeight > 0)) {
            // Fit with padding of 2 * touchRadius. Example: a 1080x1920 view with touchRadius 56
            // leaves 968x1808; a 2000x1000 bitmap gets min(1.808, 0.484) = 0.484 and is centered
            // at offset (540 - 484, 960 - 242) = (56, 718).
            final float padding = touchRadius * 2;
            int bmpWidth = (orgBmpWidth = orgBitmap.getWidth());
            int bmpHeight = (orgBmpHeight = orgBitmap.getHeight());
            int validWidth = (int) (viewWidth - padding);
            int validHeight = (int) (viewHeight - padding);

            // 计算图片容器宽高比例；计算透明图片宽高比例
            float scaleH = (float) validHeight / (float) bmpHeight;
            float scaleW = (float) validWidth / (float) bmpWidth;
            float scale = Math.min(scaleH, scaleW);

            Intrinsics.checkNotNull(transformMatrix);
            transformMatrix.reset();
            transformMatrix.postScale(scale, scale);
            transformMatrix.postTranslate(viewWidth / 2f - (orgBmpWidth * scale / 2),
                    viewHeight / 2f - (orgBmpHeight * scale / 2));

            // imageMatrix keeps a copy of this fitted matrix; later gestures change
            // transformMatrix but not this copy.
            imageMatrix = new Matrix(transformMatrix);

            try {
                imageRect.set(0f, 0f, orgBitmap.getWidth(), orgBitmap.getHeight());
                orgBmpWidth = orgBitmap.getWidth();
                orgBmpHeight = orgBitmap.getHeight();
                // saveBitmap is replaced by a fresh, empty bitmap, so pixels from earlier strokes
                // are not carried over.
                saveBitmap = Bitmap.createBitmap(orgBmpWidth, orgBmpHeight, Bitmap.Config.ARGB_8888);
                maskBitmap = Bitmap.createBitmap(orgBmpWidth, orgBmpHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                System.gc();
                Logger2.log("CutoutEditorView", "OOM occurred when setOrgImageUri, return");
                return false;
            }
            // Every committed stroke is drawn into saveBitmap through this canvas.
            saveCanvas = new Canvas(saveBitmap);
            saveCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Bitmap bmpMask = maskBitmap;
            Intrinsics.checkNotNull(bmpMask);
            new Canvas(bmpMask);

            // minImageScale uses the full view size without the padding, so it can differ from the
            // scale put into the matrix. In the example above it is min(1080/2000, 1920/1000) =
            // 0.54, and the onScale limits are multiples of it.
            minImageScale = Math.min((float) this.viewWidth * 1.0F / (float) orgBmpWidth, (float) this.viewHeight * 1.0F / (float) orgBmpHeight);
            this.imageScale = this.minImageScale;
            return true;
        }
        Logger2.log("CutoutEditorView", "Load Cutout Sticker Failed!");
        return false;
    }

    /**
     * Holds the current normal stroke alone. updatePathBitmap builds it and commitPath stamps it
     * onto saveBitmap.
     */
    public Bitmap touchLayerBitmap;

    public final boolean commitPath() {
        // Returns false when no point was added after the down event, when there is no stroke, or
        // when no image is loaded. Otherwise it folds the stroke into saveBitmap and returns true.
        if (!this.isDrawing || this.currentPath == null || this.saveCanvas == null) {
            return false;
        }
        this.cancelPaths.clear();

        Paint pp = this.pathPaint;
        Intrinsics.checkNotNull(pp);
        pp.setStyle(Paint.Style.STROKE);

        // Cleared before the compositing so the next events go to the gesture helpers again.
        isDrawing = false;
        BrushType brushType = this.brushType;
        if (brushType == BrushType.ERASE) {
            // The eraser layer is rebuilt once more to include the last points, then it replaces
            // the whole of saveBitmap: first a clear, then a copy. The preview is recycled
            // afterwards.
            this.updateEraserBitmap();
            if (BitmapUtils.isBitmapValid(this.eraserLayerBitmap)) {
                Canvas sc = this.saveCanvas;
                Intrinsics.checkNotNull(sc);
                sc.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                sc = this.saveCanvas;
                Intrinsics.checkNotNull(sc);
                Bitmap eb = this.eraserLayerBitmap;
                Intrinsics.checkNotNull(eb);
                sc.drawBitmap(eb, 0F, 0F, null);

                eb = this.eraserLayerBitmap;
                Intrinsics.checkNotNull(eb);
                eb.recycle();
            }

        } else if (brushType == BrushType.NORMAL) {
            // The stroke alone in touchLayerBitmap is drawn over saveBitmap with default blending,
            // and both temporary layers are released.
            this.updatePathBitmap();
            /* saveBitmapに描いていく */
            if (BitmapUtils.isBitmapValid(this.touchLayerBitmap)) {
                Canvas sc = this.saveCanvas;
                Intrinsics.checkNotNull(sc);
                Bitmap bc = this.touchLayerBitmap;
                Intrinsics.checkNotNull(bc);
                sc.drawBitmap(bc, 0F, 0F, null);

                bc = this.touchLayerBitmap;
                Intrinsics.checkNotNull(bc);
                bc.recycle();
            }
            BitmapUtils.recycleBitmap(this.pathLayerBitmap);
        }
        BrushType tmpBrushType = this.brushType;
        ArrayList<BrushPath> paths = this.savePaths;
        // An erase stroke is never added while savePaths is empty, but the listener still fires.
        // The method returns true on either path.
        if (tmpBrushType == BrushType.ERASE && paths.size() == 0) {
            if (this.savePathChangeListener != null) {
                OnSavePathChangeListener savePathChangeListener = this.savePathChangeListener;
                Intrinsics.checkNotNull(savePathChangeListener);
                savePathChangeListener.onSavePathChanged();
                return true;
            }
        } else if (!this.isOutsideImage) {
            paths.add(this.currentPath);
            this.isOutsideImage = true;
            if (this.savePathChangeListener != null) {
                OnSavePathChangeListener savePathChangeListener = this.savePathChangeListener;
                Intrinsics.checkNotNull(savePathChangeListener);
                savePathChangeListener.onSavePathChanged();
            }
        }
        return true;
    }

    public final void saveStateToStore() {
        // Replaces the contents of the two AppConfig lists with this view's saved and cancelled
        // paths. addAll stores the same BrushPath references, so both sides share the objects.
        AppConfig.instance.getClass();
        AppConfig.savedPathsStore.clear();
        AppConfig.instance.getClass();
        AppConfig.savedPathsStore.addAll(savePaths);
        AppConfig.instance.getClass();
        ArrayList<BrushPath> cancelledPaths = AppConfig.cancelledPathsStore;
        cancelledPaths.clear();
        AppConfig.instance.getClass();
        ArrayList<BrushPath> cancelledPathsTarget = AppConfig.cancelledPathsStore;
        cancelledPathsTarget.addAll(cancelPaths);
    }

    public final void updateEraserBitmap() {
        // Starts from eraserCopyBitmap every time, so the whole erase stroke is reapplied to the
        // snapshot taken at its down event instead of piling onto the previous preview. It
        // allocates a full bitmap-sized layer per call.
        if (!BitmapUtils.isBitmapValid(this.eraserCopyBitmap)) return;
        if (eraserLayerBitmap != null) {
            eraserLayerBitmap.recycle();
        }
        try {
            eraserLayerBitmap = Bitmap.createBitmap(orgBmpWidth, orgBmpHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            System.gc();
            Logger2.log("CutoutEditorView", "updateEraserBitmap createBitmap OOM");
        }
        if (!BitmapUtils.isBitmapValid(eraserLayerBitmap)) return;
        Canvas localCanvas = new Canvas(eraserLayerBitmap);
        localCanvas.drawARGB(0, 0, 0, 0);
        Bitmap bc = eraserCopyBitmap;
        Intrinsics.checkNotNull(bc);
        localCanvas.drawBitmap(bc, 0F, 0F, null);
        drawCurrentPath(localCanvas);
    }

    public final void drawCurrentPath(Canvas canvas) {
        // Draws currentPath in bitmap coordinates with the width stored in the path, onto a
        // bitmap-sized canvas. It leaves pathPaint's xfermode and color set, which is why onDraw
        // resets the xfermode before drawing layers.
        if (currentPath == null) {
            return;
        }
        pathPaint.setAntiAlias(true);
        pathPaint.setFilterBitmap(true);
        pathPaint.setDither(true);
        pathPaint.setStrokeWidth(currentPath.strokeWidth);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        if (currentPath.brushType == BrushType.ERASE) {
            pathPaint.setColor(Color.TRANSPARENT);
            // SRC_IN with a fully transparent source leaves zero alpha wherever the stroke covers,
            // cutting the stroke out of the snapshot.
            pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawPath(currentPath, pathPaint);
        } else {
            pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            pathPaint.setColor(brushColor);
            canvas.drawPath(currentPath, pathPaint);
        }
        pathPaint.setMaskFilter(null);
    }

    public final void updatePathBitmap() {
        // Builds touchLayerBitmap with only the current stroke, and pathLayerBitmap with
        // saveBitmap plus that stroke as the live preview. Either allocation can fail on its own,
        // so each later step checks its bitmap before using it.
        if (this.orgBmpWidth <= 0 || this.orgBmpHeight <= 0) {
            Logger2.log("CutoutEditorView", "updatePathBitmap bitmap width or height not valid");
            return;
        }
        if (pathLayerBitmap != null) pathLayerBitmap.recycle();
        if (touchLayerBitmap != null) touchLayerBitmap.recycle();
        try {
            // 1. touchLayerBitmap, pathLayerBitmap作成
            touchLayerBitmap = Bitmap.createBitmap(orgBmpWidth, orgBmpHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            System.gc();
            Logger2.log("CutoutEditorView", "bmpTouchLayer createBitmap OOM");
        }
        try {
            pathLayerBitmap = Bitmap.createBitmap(orgBmpWidth, orgBmpHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            System.gc();
            Logger2.log("CutoutEditorView", "mBmpPathLayer createBitmap OOM");
        }
        // 2-1. touchLayerBitmapにdrawCurrentPath(canvas)描いていく、canvas＝layerBitmap
        if (BitmapUtils.isBitmapValid(touchLayerBitmap)) {
            Canvas localCanvas2 = new Canvas(touchLayerBitmap);
            localCanvas2.drawARGB(0, 0, 0, 0);
            drawCurrentPath(localCanvas2);
        }
        // 2-2. pathLayerBitmapにsaveBitmapを描いていく、canvas＝layerBitmap
        if (BitmapUtils.isBitmapValid(pathLayerBitmap) && BitmapUtils.isBitmapValid(saveBitmap)) {
            Canvas localCanvas = new Canvas(pathLayerBitmap);
            localCanvas.drawARGB(0, 0, 0, 0);
            localCanvas.drawBitmap(saveBitmap, 0F, 0F, null);
            if (BitmapUtils.isBitmapValid(touchLayerBitmap)) {
                Bitmap bc = touchLayerBitmap;
                Intrinsics.checkNotNull(bc);
                localCanvas.drawBitmap(touchLayerBitmap, 0F, 0F, null);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        float w = getWidth();
        float h = getHeight();
        canvas.drawRect(0f, 0f, w, h, backgroundPaint);

        // All later drawing shifts down by topOffset, matching the subtraction in onTouchEvent.
        canvas.translate(0, topOffset);
        canvas.setDrawFilter(this.mDrawFilter);
        Paint pp = this.pathPaint;
        Intrinsics.checkNotNull(pp);
        pp.setColor(this.brushColor);
        pp = this.pathPaint;
        Intrinsics.checkNotNull(pp);
        // Clears any xfermode left on pathPaint by drawCurrentPath or rebuildSavePaths, because
        // drawLayers uses the same paint for the mask layers.
        pp.setXfermode(null);
        drawLayers(canvas);
        // During a stroke, a second copy of the layers is drawn. It is clipped to a rounded box of
        // 53 dp half-size around the touch point and moved to 60 dp from the top, on the side away
        // from the finger.
        if (this.showCircle) {
            // 指の下の部分を拡大鏡として隅に描く
            float tx = touchStartX;
            float ty = touchStartY;
            canvas.save();
            Context ctx = this.getContext();
            Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
            float boxRatio = ScreenUtils.dp2pxF(ctx, 53.0F);
            int canvasWidth = canvas.getWidth();
            Path lc = this.circlePath;
            lc.reset();
            lc.addRoundRect(tx - boxRatio, ty - boxRatio, touchStartX + boxRatio, touchStartY + boxRatio, ScreenUtils.dp2pxF(context, 5F), ScreenUtils.dp2pxF(context, 5F), Path.Direction.CW);
            // touchStartXがディスプレイ画面の右か左か
            if (touchStartX > (float) canvasWidth / 2.0F) {
                Context contextA = this.getContext();
                Intrinsics.checkNotNullExpressionValue(contextA, "getContext(...)");
                float offsetX = ScreenUtils.dp2pxF(contextA, 60F) - this.touchStartX;
                Context contextB = this.getContext();
                Intrinsics.checkNotNullExpressionValue(contextB, "getContext(...)");
                canvas.translate(offsetX, ScreenUtils.dp2pxF(contextB, 60F) - this.touchStartY);
            } else {
                Context contextA = this.getContext();
                Intrinsics.checkNotNullExpressionValue(contextA, "getContext(...)");
                float offsetX = canvasWidth - ScreenUtils.dp2pxF(contextA, 60F) - this.touchStartX;
                Context contextB = this.getContext();
                Intrinsics.checkNotNullExpressionValue(contextB, "getContext(...)");
                canvas.translate(offsetX, ScreenUtils.dp2pxF(contextB, 60F) - this.touchStartY);
            }
            // The clip is set after the translate, so the box defined around the touch point is
            // clipped at its moved position.
            canvas.clipPath(lc);
            drawLayers(canvas);
            Context contextA = this.getContext();
            Intrinsics.checkNotNullExpressionValue(contextA, "getContext(...)");
            float cornerRadiusX = ScreenUtils.dp2pxF(contextA, 5F);
            Context contextB = this.getContext();
            Intrinsics.checkNotNullExpressionValue(contextB, "getContext(...)");
            float cornerRadiusY = ScreenUtils.dp2pxF(contextB, 5F);
            Paint paint = this.cursorPaint;
            Intrinsics.checkNotNull(paint);
            // White border at the same moved position; restore then removes the translate and the
            // clip.
            canvas.drawRoundRect(tx - boxRatio, ty - boxRatio, touchStartX + boxRatio, touchStartY + boxRatio, cornerRadiusX, cornerRadiusY, paint);
            canvas.restore();
        } else {
            // Without the box, the cursor ring is drawn whenever showCursor is set.
            this.drawCircleCursor(canvas, this.showCursor);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // With no image loaded, events are refused so nothing is recorded.
        if (this.orgBmpWidth <= 0 || this.orgBmpHeight <= 0) {
            return false;
        }

        boolean onTouch = false;

        // The scale detector only sees events while no stroke is active, so a painting finger
        // never zooms.
        if (!this.isDrawing) {
            ScaleGestureWrapper scaleGestureWrapper = this.scaleGestureWrapper;
            Intrinsics.checkNotNull(scaleGestureWrapper);
            scaleGestureWrapper.detector.onTouchEvent(event);
        }
        int actionMasked = event.getActionMasked();
        Matrix matrix = transformMatrix;
        boolean handled = true;

        if (actionMasked == MotionEvent.ACTION_DOWN) {
            if (event.getPointerCount() == 1) {
                // ダブルタップで初期表示に戻す
                if (System.currentTimeMillis() - this.lastDownTime < 500L && System.currentTimeMillis() - this.lastPointerDownTime > 500L && this.pointerCount == 0) {
                    if (event.getPointerCount() == 1) {
                        minImageScale = 1.0F;
                        imageScale = 1.0F;
                        Intrinsics.checkNotNull(matrix);
                        int validHeight = (int) (viewHeight - 2 * touchRadius);
                        int validWidth = (int) (viewWidth - 2 * touchRadius);
                        int bmpWidth = (orgBmpWidth = orgBitmap.getWidth());
                        int bmpHeight = (orgBmpHeight = orgBitmap.getHeight());

                        float scaleH = (float) validHeight / (float) bmpHeight;
                        float scaleW = (float) validWidth / (float) bmpWidth;
                        float scale = Math.min(scaleH, scaleW);
                        matrix.reset();
                        matrix.postScale(scale, scale);
                        matrix.postTranslate(viewWidth / 2f - (orgBmpWidth * scale / 2),
                                viewHeight / 2f - (orgBmpHeight * scale / 2));
                        imageMatrix = new Matrix(matrix);
                        minImageScale = imageScale = Math.min((float) this.viewWidth * 1.0F / (float) orgBmpWidth, (float) this.viewHeight * 1.0F / (float) orgBmpHeight);
                        invalidate();
                    }
                } else {
                    lastDownTime = System.currentTimeMillis();
                }
            }

            // Every down starts a fresh stroke, even if the previous one was never committed.
            pointerCount = 1;
            isDrawing = false;
            this.isOutsideImage = true;
            downX = touchStartX = event.getX();
            // Y is shifted by topOffset to match onDraw, and by offsetY so the stroke follows the
            // displaced cursor.
            downY = event.getY() - topOffset;
            downY = touchStartY = event.getY() - topOffset + (float) this.offsetY;
            Paint pp = this.pathPaint;
            Intrinsics.checkNotNull(pp);
            pp.setStyle(Paint.Style.STROKE);
            // 画面座標を画像座標に変換
            Matrix viewMatrix = new Matrix(matrix);
            Matrix inverseMatrix = new Matrix();
            viewMatrix.invert(inverseMatrix);
            float[] points = new float[]{downX, downY};
            inverseMatrix.mapPoints(points);
            float imgX = points[0];
            float imgY = points[1];

            this.currentPath = new BrushPath();
            currentPath.addPoint(new PointF(imgX, imgY));
            if (this.currentPath != null) {
                // Width in bitmap pixels: a 120 px brush at imageScale 2 gives 60.
                currentPath.setWidth(this.brushWidth / imageScale);
                currentPath.setStep(this.brushStrokeWidth);
                currentPath.brushType = this.brushType;
            }
            // imageRect is in bitmap coordinates, so the test uses the mapped point.
            if (imageRect.contains(imgX, imgY)) {
                this.isOutsideImage = false;
            }

            // Erase strokes need a snapshot of saveBitmap; if the copy runs out of memory, onTouch
            // stays false.
            if (this.brushType == BrushType.ERASE) {
                Bitmap ecb = this.eraserCopyBitmap;
                if (ecb != null) {
                    ecb.recycle();
                }
                try {
                    if (BitmapUtils.isBitmapValid(saveBitmap)) {
                        Bitmap sb = saveBitmap;
                        Intrinsics.checkNotNull(sb);
                        eraserCopyBitmap = sb.copy(Bitmap.Config.ARGB_8888, true);
                    }
                    onTouch = true;
                } catch (OutOfMemoryError e) {
                    System.gc();
                    Logger2.log("CutoutEditorView", "touchDown copy Bitmap for EraserLayer occur OOM");
                }
            } else {
                onTouch = true;
            }
        } else if (actionMasked == MotionEvent.ACTION_MOVE) {
            // Moves are ignored while two or more fingers are counted.
            if (pointerCount < 2) {
                float moveX = event.getX();
                float moveY = event.getY() - topOffset + offsetY;
                float dx = moveX - touchStartX;
                float dy = moveY - touchStartY;
                Matrix viewMatrix = new Matrix(matrix);
                Matrix inverseMatrix = new Matrix();
                viewMatrix.invert(inverseMatrix);
                float[] points = {moveX, moveY};
                inverseMatrix.mapPoints(points);
                float imgX = points[0];
                float imgY = points[1];
                // 4px以上動いた時だけ線に点を追加
                if (currentPath != null && (Math.abs(dx) >= 4 || Math.abs(dy) >= 4)) {
                    currentPath.setWidth(this.brushWidth / imageScale);
                    currentPath.setStep(this.brushStrokeWidth);
                    currentPath.brushType = this.brushType;
                    currentPath.addPoint(new PointF(imgX, imgY));
                    touchStartX = moveX;
                    touchStartY = moveY;
                    event.getY();
                    isDrawing = true;
                    showCircle = true;
                    if (imageRect.contains(imgX, imgY)) {
                        this.isOutsideImage = false;
                    }
                }
                onTouch = true;
            }
        } else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
            lastPointerDownTime = System.currentTimeMillis();
            // A second finger landing on a stroke of five or more points is ignored and the stroke
            // goes on. A shorter stroke is committed or dropped, and the view switches to gesture
            // handling.
            if (isDrawing && currentPath != null && currentPath.points.size() >= 5) {
                return true;
            }
            this.showCircle = false;
            this.showCursor = false;
            this.pointerCount++;
            commitPath();
        } else if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            event.getX();
            event.getY();
            // Only a single-pointer release commits. showCursor comes back on so the ring is drawn
            // at rest.
            onTouch = pointerCount < 2 && this.currentPath != null ? this.commitPath() : false;
            downX = 0.0F;
            downY = 0.0F;
            this.isOutsideImage = true;
            this.showCircle = false;
            this.showCursor = true;
            this.pointerCount--;
        }

        // During a single-finger stroke, every event rebuilds the preview layer for the active
        // brush.
        if (this.isDrawing && this.pointerCount == 1) {
            if (this.brushType == BrushType.ERASE) {
                this.updateEraserBitmap();
            } else {
                this.updatePathBitmap();
            }
        }
        // Outside a stroke, the gesture helper gets every event and the method reports it handled.
        // During a stroke, the result is whatever the branches above set.
        if (!this.isDrawing) {
            GestureHelper detector = this.touchDetector;
            Intrinsics.checkNotNull(detector);
            detector.handleTouch(event);
        } else {
            handled = onTouch;
        }
        if (handled) {
            WeakHashMap<View, ViewInfo> animators = ViewHelper.animatorMap;
            // Schedules the redraw for the next animation frame rather than redrawing at once.
            postInvalidateOnAnimation();
        }
        return handled;
    }

    /**
     * Called by commitPath after a stroke is saved, and after an erase stroke while nothing is
     * saved.
     */
    public interface OnSavePathChangeListener {
        void onSavePathChanged();
    }

    public final class ScaleListener extends ScaleDetector.Listener {
        @Override
        public final void onScale(ScaleDetector detector) {
            Intrinsics.checkNotNullParameter(detector, "detector");
        }
    }

}
