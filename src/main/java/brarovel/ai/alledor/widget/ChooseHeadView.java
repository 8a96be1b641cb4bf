/*
 * Shows a photo through a transform matrix under a fixed frame bitmap and zooms so that a chosen
 * face fills the frame's window. setSourceImage lays out the target rectangle, snapshots the
 * starting matrix into originMatrix and lastMatrix, splits the detector's box array into faces,
 * crops each one for the listener and focuses face 0. focusFace computes a scale and a translation
 * for one box, stores the translated matrix in lastMatrix and animates mMatrix from it. onDraw
 * paints the photo with mMatrix and the frame on top.
 */
package brarovel.ai.alledor.widget;

import kotlin.math.MathKt;

import a.bd.jniutils.FaceInfo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import callbacks.FaceDetOverListener;
import callbacks.LastMatrixInit;
import callbacks.MMatrixInit;
import callbacks.OriginMatrixInit;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.MyApp;

import app.ui.misc.BitmapUtils;
import app.ui.misc.ScreenUtils;
import utils.FaceCenterRectInit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

public final class ChooseHeadView extends View {
    /**
     * Taken from ScreenUtils.getScreenWidth at construction, not from the laid-out size, and used
     * to centre both the frame and the target rectangle horizontally.
     */
    public final int viewWidth;
    public Bitmap sourceBitmap;
    public final Bitmap frameBitmap;

    public final Lazy mMatrix = LazyKt.lazy(new MMatrixInit(0));
    public final Lazy originMatrix = LazyKt.lazy(new OriginMatrixInit(0));
    public final ArrayList faceBoxes = new ArrayList();
    public final ArrayList faceBitmaps = new ArrayList();
    /**
     * Replaced by the zoom factor that each focusFace call computes.
     */
    public float scale = 1.5f;

    /**
     * Height in pixels of the area above the bottom panel, minus the status bar; the frame is
     * centred vertically within it.
     */
    public int topOffset;

    public final RectF faceRect;
    public final Lazy faceCenterRect;
    public float lastFaceScale;
    public final Lazy lastMatrix;
    public FaceDetOverListener faceDetOverListener;

    /**
     * Each frame restarts from lastMatrix and applies the animated value as an absolute scale
     * about the target rectangle's centre, so frames never compound: values 1.4 then 1.8 give 1.8,
     * not 2.52. A missing animated value becomes 0.
     */
    public static void applyAnimatedScale(ChooseHeadView view, ValueAnimator anim) {
        Intrinsics.checkNotNullParameter(anim, "it");
        Object value = anim.getAnimatedValue();
        if(value == null) {
            value = 0.0f;
        }
        float scale = ((Float)value);
        view.getMMatrix().set((Matrix)view.getLastMatrix());
        view.getMMatrix().postScale(scale, scale, view.getFaceCenterRectF().centerX(), view.getFaceCenterRectF().centerY());
        // postInvalidate queues the redraw on the UI thread, so it also works when called from
        // another thread.
        view.postInvalidate();
    }

    public ChooseHeadView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
        this.viewWidth = ScreenUtils.getScreenWidth(viewContext);
        this.faceRect = new RectF();
        this.faceCenterRect = LazyKt.lazy(new FaceCenterRectInit(this, 1));
        this.lastFaceScale = 1.0f;
        this.lastMatrix = LazyKt.lazy(new LastMatrixInit(0));
        this.frameBitmap = BitmapFactory.decodeResource(this.getResources(), 2131231063);
    }

    private final RectF getFaceCenterRectF() {
        return (RectF)this.faceCenterRect.getValue();
    }

    private final Matrix getLastMatrix() {
        return (Matrix)this.lastMatrix.getValue();
    }

    private final Matrix getMMatrix() {
        return (Matrix) mMatrix.getValue();
    }

    private final Matrix getOriginMatrix() {
        return (Matrix) originMatrix.getValue();
    }

    public final void setSourceImage(Bitmap bitmap, FaceInfo faceInfo, int bottomAreaHeight, String imgPath) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(faceInfo, "faceInfo");
        Intrinsics.checkNotNullParameter(imgPath, "imgPath");
        this.sourceBitmap = bitmap;

        float reservedHeight = this.getResources().getDimension(2131165294);
        // Example: bottomAreaHeight 1600 and a reserved dimension of 200 leave 1400; with a 72 px
        // status bar, topOffset becomes 1328.
        float availableHeight = bottomAreaHeight - reservedHeight;

        // Status bar height, falling back to 24dp when the system dimension is unavailable.
        Context context = MyApp.Companion.getContext();
        Resources resources = context.getResources();
        int statusBarHeight;
        statusBar:
        {
            // getIdentifier returns 0 when the name is unknown, so both a missing resource and a
            // lookup exception fall through to the 24 dp value; the labelled break skips it on
            // success.
            try {
                int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (identifier > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(identifier);
                    break statusBar;
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            statusBarHeight = (int) TypedValue.applyDimension(1, 24, context.getResources().getDisplayMetrics());
        }
        this.topOffset = (int)(availableHeight - statusBarHeight);

        // Half of how much taller the frame is than the target rectangle; a 600 px frame over a
        // 400 px rectangle gives 100, and no frame gives 0.
        float frameOffset = this.frameBitmap == null ? 0.0f : (this.frameBitmap.getHeight() - this.getFaceCenterRectF().height()) / 2;
        RectF faceCenterRectF = this.getFaceCenterRectF();
        // offsetTo places the rectangle's left and top at these values; with viewWidth 1080 and
        // width 600 its left becomes 240.
        faceCenterRectF.offsetTo((viewWidth - this.getFaceCenterRectF().width()) / 2f, (topOffset + frameOffset - this.getFaceCenterRectF().height()) / 2f);
        // Snapshotted before any zoom, so every later focusFace starts from this unzoomed matrix
        // rather than from the previous face.
        this.getOriginMatrix().set(this.getMMatrix());
        this.getLastMatrix().set(this.getMMatrix());


        // If the array length is not a multiple of 4, no faces are recorded, the listener is not
        // called and nothing is focused.
        if(faceInfo.getBox().length % 4 == 0) {
            int[] faceInfoBox = faceInfo.getBox();
            ArrayList box = new ArrayList();
            // Each face occupies four consecutive values in the box array.
            int lastIndex = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, faceInfoBox.length - 1, 4);
            // The loop stops only when index equals lastIndex, so it depends on lastIndex being a
            // start reached from 0 in steps of 4; 8 values give boxes starting at indexes 0 and 4.
            if(lastIndex >= 0) {
                int index = 0;
                while(true) {
                    box.add(new int[]{faceInfoBox[index], faceInfoBox[index + 1], faceInfoBox[index + 2], faceInfoBox[index + 3]});
                    if(index == lastIndex) {
                        break;
                    }
                    index += 4;
                }
            }

            this.faceBoxes.clear();
            this.faceBitmaps.clear();
            this.faceBoxes.addAll(box);
            Iterator iterator2 = this.faceBoxes.iterator();
            while(iterator2.hasNext()) {
                int[] facePoints = (int[])iterator2.next();
                // Cropping uses mMatrix while it still equals originMatrix, since focusFace runs
                // afterwards.
                Bitmap cropFaceBitmap = BitmapUtils.cropFaceBitmap(bitmap, this.getMMatrix(), facePoints, imgPath);
                // Invalid crops are skipped, so faceBitmaps can be shorter than faceBoxes, and its
                // positions then no longer line up with the ids focusFace takes.
                if(BitmapUtils.isBitmapValid(cropFaceBitmap)) {
                    this.faceBitmaps.add(cropFaceBitmap);
                }
            }

            // Only a listener set before this call receives the crops.
            if(this.faceDetOverListener != null) {
                this.faceDetOverListener.onFacesCropped(this.faceBitmaps);
            }
            this.focusFace(0);
        }

    }

    public final void focusFace(int id) {
        // An empty list does nothing, and an id outside faceBoxes throws
        // IndexOutOfBoundsException. Box values are read as left, top, right, bottom.
        if(!this.faceBoxes.isEmpty()) {
            RectF box = new RectF((float)((int[])this.faceBoxes.get(id))[0], (float)((int[])this.faceBoxes.get(id))[1], (float)((int[])this.faceBoxes.get(id))[2], (float)((int[])this.faceBoxes.get(id))[3]);
            this.faceRect.set(box);
            int maxWidth = (int)this.getResources().getDimension(2131165489);
            int maxHeight = (int)this.getResources().getDimension(2131165515);
            float ratio = (float)this.faceRect.width() / (float)this.faceRect.height();
            float targetRatio = (float)maxWidth / (float)maxHeight;
            // Fits the face's aspect ratio into the maxWidth by maxHeight box. With a 300 by 400
            // box (ratio 0.75) and a 200 by 100 face (ratio 2), the width limits, giving 300 by
            // 150.
            Pair targetSize = ratio > targetRatio ? new Pair<>(maxWidth, (int)((float)maxWidth / ratio)) : new Pair<>((int)((float)maxHeight * ratio), maxHeight);
            int imageWidth = MathKt.roundToInt(this.faceRect.width());
            int imageHeight = MathKt.roundToInt(this.faceRect.height());
            int targetWidth = ((Number)targetSize.getFirst()).intValue();
            int targetHeightLocal = ((Number)targetSize.getSecond()).intValue();
            float widthScale = (float)targetWidth / (float)imageWidth;
            float heightScale = (float)targetHeightLocal / (float)imageHeight;
            // The larger ratio is kept so the scaled face covers the target in both directions; in
            // the example both are 1.5.
            float scaleFactor = widthScale > heightScale? widthScale: heightScale;
            this.scale = scaleFactor;
            float centerX = (float)(this.faceRect.left + this.faceRect.right) / 2;
            float centerY = (float)(this.faceRect.top + this.faceRect.bottom) / 2;
            Matrix matrix = new Matrix();
            matrix.postScale(this.scale, this.scale, centerX, centerY);
            // Scaling about the face's own centre grows the rectangle in place, so its centre is
            // unchanged.
            matrix.mapRect(this.faceRect);
            float offsetLeft = this.getFaceCenterRectF().left - this.faceRect.left;
            // This translation puts the scaled face's centre on the target centre: target left 240
            // and width 600 with face left 100 and width 300 give 150 + 140 = 290, moving the face
            // to left 390 with centre 540, like the target.
            float offsetFaceX = ((float)this.getFaceCenterRectF().width() - this.faceRect.width()) / 2 + offsetLeft;
            float offsetTop = this.getFaceCenterRectF().top - this.faceRect.top;
            final float offsetFaceY = ((float)this.getFaceCenterRectF().height() - this.faceRect.height()) / 2 + offsetTop;


            // Rebuilt from originMatrix, so switching to another face does not stack its
            // translation on the previous one.
            this.getLastMatrix().set(this.getOriginMatrix());
            this.getLastMatrix().postTranslate(offsetFaceX, offsetFaceY);
            // Animates from 1 to the new scale over 200 ms with linear timing; a scale below 1
            // zooms out. lastFaceScale is set at once, before the animation ends.
            final ValueAnimator animator = ValueAnimator.ofFloat(1.0f, this.scale);
            Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(...)");
            animator.addUpdateListener(animation -> ChooseHeadView.applyAnimatedScale(ChooseHeadView.this, animation));
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(200);
            animator.start();

            this.lastFaceScale = this.scale;
        }

    }

    public final FaceDetOverListener getFaceDetOverListener() {
        return this.faceDetOverListener;
    }

    public final float getLastFaceScale() {
        return this.lastFaceScale;
    }

    /**
     * Draws the source bitmap with the current matrix and the frame bitmap on top of it.
     *
     * @param canvas The Canvas to draw on.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        super.onDraw(canvas);

        // Nothing, not even the frame, is drawn until setSourceImage has supplied a bitmap.
        Bitmap source = this.sourceBitmap;
        if(source != null) {
            canvas.drawBitmap(source, this.getMMatrix(), null);

            Bitmap frame = this.frameBitmap;
            if(frame != null) {
                // The frame is centred horizontally in viewWidth and vertically within topOffset,
                // matching the area used to place the target rectangle.
                float left = (this.viewWidth - frame.getWidth()) / (float)2;
                float top = (this.topOffset - frame.getHeight()) / (float)2;
                canvas.drawBitmap(frame, left, top, null);
            }
        }
    }

    public final void setFaceDetOverListener(FaceDetOverListener faceDetOverListener) {
        this.faceDetOverListener = faceDetOverListener;
    }

    public final void setLastFaceScale(float lastFaceScale) {
        this.lastFaceScale = lastFaceScale;
    }
}
