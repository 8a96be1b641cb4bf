/*
 * Draws a blurred picture of another view under a tinted overlay, inside this view's bounds,
 * optionally clipped by rounded corners or by a shape path read from an XML resource.
 * onAttachedToWindow picks the source view, either by id in the hosting Activity or as the
 * Activity's decor view, and adds a RealtimePreDrawListener built with this view to that view's
 * tree. onDetachedFromWindow removes the listener and releases both bitmaps and the BlurRenderer.
 * onDraw stretches outputBitmap to the view size and paints overlayColor over it. The draw
 * override suppresses all drawing while isHidden is set or suspendCount is positive.
 */
package brarovel.ai.alledor.widget;

import app.ui.misc.BitmapUtils;
import app.ui.misc.ScreenUtils;

import L9.BlurRenderer;
import L9.RealtimePreDrawListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import brarovel.ai.alledor.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.internal.Intrinsics;

public final class RealtimeBlurView extends View {
    public final int targetViewId;
    public final float topLeftRadius;
    public final float topRightRadius;
    public final float bottomLeftRadius;
    public final float bottomRightRadius;
    public int overlayColor;
    public int blurRadius;
    public final float sampling;
    public final boolean clipToPath;
    public final RealtimePreDrawListener preDrawListener;
    public Bitmap inputBitmap;
    public Bitmap outputBitmap;
    public Float densityScale;
    public View blurTargetView;
    public Canvas outputCanvas;
    public final Paint overlayPaint;
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    public final Path clipPath = new Path();
    public Path clipShape;
    public final BlurRenderer renderer = new BlurRenderer();
    public int suspendCount;
    public boolean isHidden;
    public boolean rootDiffers;
    public boolean needsRedraw;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");


        // Placeholder 4x4 bitmaps keep inputBitmap, outputBitmap and outputCanvas non-null from
        // construction on, so onDraw and onDetachedFromWindow can use them before any real size is
        // known.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        this.inputBitmap = bitmap;
        bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        this.outputBitmap = bitmap;
        this.outputCanvas = new Canvas(this.outputBitmap);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RealtimeBlurView);
        Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
        this.targetViewId = typedArray.getResourceId(1, 0);
        // Index 0 is the blur radius and is kept only within 0 to 25, so 40 becomes 10.
        this.blurRadius = typedArray.getInteger(0, 10);
        int radius = this.blurRadius;
        if (!(radius >= 0 && radius < 26)) {
            this.blurRadius = 10;
        }

        this.bottomLeftRadius = typedArray.getDimension(3, 0.0F);
        this.bottomRightRadius = typedArray.getDimension(6, 0.0F);
        this.topLeftRadius = typedArray.getDimension(4, 0.0F);
        this.topRightRadius = typedArray.getDimension(7, 0.0F);
        // Index 2 is the sampling factor, which defaults to 4.0 when the attribute is absent.
        this.sampling = typedArray.getFloat(2, 4.0F);
        this.overlayColor = typedArray.getColor(5, -1426063361);
        this.clipToPath = typedArray.getBoolean(8, false);


        typedArray.recycle();
        this.overlayPaint = new Paint();
        // With clipToPath set, the shape is read from a fixed XML resource once, in the
        // constructor.
        if (clipToPath) {
            Path path = null;
            XmlResourceParser parser = null;

            try {
                // Read the pathData of the <path> element in this XML resource
                parser = context.getResources().getXml(2131231392);
                Intrinsics.checkNotNullExpressionValue(parser, "getXml(...)");

                int eventType = parser.getEventType();
                String pathData = "";


                // Walks parser events until END_DOCUMENT (1). At each START_TAG (2) for a path
                // element the pathData attribute is taken, so with several path elements the last
                // one wins.
                for (; eventType != 1; eventType = parser.next()) {
                    if (eventType == 2 && "path".equals(parser.getName())) {
                        for (int i = 0; i < parser.getAttributeCount(); ++i) {
                            if ("pathData".equals(parser.getAttributeName(i))) {
                                pathData = parser.getAttributeValue(i);
                                break;
                            }
                        }
                    }
                }

                // An empty or missing pathData leaves path null. Any parse error is printed and
                // also leaves clipShape null.
                if (!TextUtils.isEmpty(pathData)) {
                    Intrinsics.checkNotNull(pathData);
                    path = androidx.core.graphics.PathParser.createPathFromPathData(pathData);
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                if (parser != null) {
                    parser.close();
                }
            }

            this.clipShape = path;
        }

        if (clipToPath) {
            // Converts from the path's coordinate space to the screen: the screen width divided by
            // 720.0F, so a 1080-pixel-wide screen gives 1.5 and a 720-pixel one gives 1.
            this.densityScale = ScreenUtils.getScreenWidth(context) / 720.0F;
        }

        this.preDrawListener = new RealtimePreDrawListener(this);
    }

    /**
     * Unwraps at most four ContextWrapper layers looking for an Activity and returns its window's
     * decor view. Returns null if no Activity is found within that depth or the chain ends first.
     */
    private final View getActivityDecorView() {
        Context context = this.getContext();
        int depth = 0;

        while (true) {
            if (depth < 4 && context != null && !(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
                ++depth;
                continue;
            }

            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }

            return null;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // When hidden, or while suspendCount is above zero, super.draw is skipped, so neither the
        // background nor onDraw output appears for that frame.
        if (!this.isHidden && this.suspendCount <= 0) {
            super.draw(canvas);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = this.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }

        View targetView;
        // findViewById with the target id is tried only when the context is itself an Activity.
        // Otherwise, or when nothing matches, the decor view found through the context chain is
        // used.
        if (activity == null || (targetView = activity.findViewById(this.targetViewId)) == null) {
            targetView = this.getActivityDecorView();
        }

        this.blurTargetView = targetView;
        if (targetView != null) {
            // The listener goes on the target's view tree rather than this view's, so it follows
            // that window's drawing passes.
            targetView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
            View view = this.blurTargetView;
            Intrinsics.checkNotNull(view);
            boolean differs = false;
            // Views in different windows, such as a popup over an Activity, have different root
            // views.
            if (view.getRootView() != this.getRootView()) {
                differs = true;
            }

            rootDiffers = differs;
            if (differs) {
                view = this.blurTargetView;
                Intrinsics.checkNotNull(view);
                // When the target lives in another window, postInvalidate schedules a redraw of
                // it, which makes its tree run a pre-draw pass.
                view.postInvalidate();
            }
            return;
        }

        // With no target, no listener is added and rootDiffers is false.
        this.rootDiffers = false;
    }

    @Override
    public final void onDetachedFromWindow() {
        View view = this.blurTargetView;
        if (view != null) {
            // The listener is removed first, so the target's tree no longer calls into this view
            // once the bitmaps are recycled and the renderer is released.
            view.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        }

        this.inputBitmap.recycle();
        this.outputBitmap.recycle();
        this.renderer.release();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Any positive corner radius builds a clip outline of straight edges joined by quadratic
        // curves whose control point is the box corner. For 200x100 with top-left 20 and the
        // others 0, the outline starts at (20,0), runs to (200,0), and closes with a curve from
        // (0,20) through (0,0) back to (20,0).
        if (this.topLeftRadius > 0.0F || this.topRightRadius > 0.0F || this.bottomLeftRadius > 0.0F || this.bottomRightRadius > 0.0F) {
            float width = (float) this.getWidth();
            float height = (float) this.getHeight();
            this.clipPath.reset();
            this.clipPath.moveTo(topLeftRadius, 0.0F);
            this.clipPath.lineTo(width - topRightRadius, 0.0F);
            this.clipPath.quadTo(width, 0.0F, width, topRightRadius);
            this.clipPath.lineTo(width, height - bottomRightRadius);
            this.clipPath.quadTo(width, height, width - bottomRightRadius, height);
            this.clipPath.lineTo(bottomLeftRadius, height);
            this.clipPath.quadTo(0.0F, height, 0.0F, height - bottomLeftRadius);
            this.clipPath.lineTo(0.0F, topLeftRadius);
            this.clipPath.quadTo(0.0F, 0.0F, topLeftRadius, 0.0F);
            canvas.clipPath(this.clipPath);
        }

        super.onDraw(canvas);
        if (clipToPath) {
            // Clip to the shape path scaled to the screen, then undo the scale
            canvas.save();
            Float scale = this.densityScale;
            Intrinsics.checkNotNull(scale);
            float scaleValue = scale;
            Intrinsics.checkNotNull(scale);
            canvas.scale(scaleValue, scale.floatValue());
            Path shape = this.clipShape;
            Intrinsics.checkNotNull(shape);
            canvas.clipPath(shape);
            float one = 1.0F;
            Intrinsics.checkNotNull(scale);
            float inverse = one / scale;
            Intrinsics.checkNotNull(scale);
            canvas.scale(inverse, one / scale.floatValue());
        }

        Bitmap output = this.outputBitmap;
        int color = overlayColor;
        Rect destination = dstRect;

        // srcRect and dstRect keep left and top at 0 and only update right and bottom, so the
        // whole bitmap is stretched over the whole view. A 100x50 bitmap in a 400x200 view is
        // scaled by 4.
        if (output != null && BitmapUtils.isBitmapValid(output)) {
            srcRect.right = output.getWidth();
            srcRect.bottom = output.getHeight();
            destination.right = this.getWidth();
            destination.bottom = this.getHeight();
            canvas.drawBitmap(output, srcRect, destination, (Paint) null);
        }

        // The overlay always covers dstRect. Until a valid bitmap has been drawn once, dstRect is
        // still empty and no overlay shows.
        overlayPaint.setColor(color);
        canvas.drawRect(destination, overlayPaint);
    }

    public final void setBlurRadius(int radius) {
        // Values outside 0 to 25 are ignored without any change. A new valid value sets
        // needsRedraw and invalidates the view.
        if (radius >= 0 && radius < 26) {
            if (blurRadius == radius) {
                return;
            }

            blurRadius = radius;
            needsRedraw = true;
            this.invalidate();
        }

    }

    public final void setOverlayColor(int color) {
        // Only a different color triggers a redraw, and the new color is applied in the next
        // onDraw.
        if (overlayColor != color) {
            overlayColor = color;
            this.invalidate();
        }

    }
}
