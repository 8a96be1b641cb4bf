/*
 * Shows one result bitmap clipped to rounded corners and tracks taps on a watermark area. onDraw
 * paints currentBitmap into bitmapRect. setMergeBitmap updates both mergeBitmap and currentBitmap
 * and redraws, and setMergeResult loads an image URL through Glide and passes a mutable copy of
 * the result to setMergeBitmap. A down inside the watermark rectangle records clickTime, and a
 * release there within 200 ms is consumed while ActionGate is inactive.
 */
package brarovel.ai.alledor.widget;

import app.ui.misc.BitmapUtils;

import views.WaterMarkClickListener;
import views.WaterMarkRectProvider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.b_2;

import d3.h_2;

import e3.c_2;

import app.util.Logger2;

import core.ActionGate;

import brarovel.ai.alledor.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GenerateResultView extends View {
    public Bitmap originBitmap;
    public Bitmap currentBitmap;
    public Bitmap mergeBitmap;
    public String mergeBitmapUrl;
    public int viewWidth;
    public int viewHeight;
    public final RectF bitmapRect = new RectF();
    public final Lazy waterMarkRectLazy;
    public long clickTime;

    public GenerateResultView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Starts as an empty string rather than null.
        mergeBitmapUrl = "";
        WaterMarkRectProvider provider = new WaterMarkRectProvider(0);
        waterMarkRectLazy = LazyKt.lazy(provider);
    }

    public final void setMergeResult(String imgUrl) {
        // The URL is stored at once, before the load finishes, so it can name an image that is not
        // yet shown.
        mergeBitmapUrl = imgUrl;
        final com.bumptech.glide.j_2<Bitmap> requestBuilder = (com.bumptech.glide.j_2) b_2.d(
                                getContext()).b().G(imgUrl).t(true);
                        requestBuilder.E(new h_2() {
                            @Override
                            public void h(Drawable drawable) {
                                // For the URL still current, this callback clears both mergeBitmap and
                                // currentBitmap through setMergeBitmap, which blanks the view.
                                if (TextUtils.equals(imgUrl, mergeBitmapUrl)) {
                                    setMergeBitmap(null);
                                }
                            }

                            @Override
                            public void a(Object obj, c_2 transition) {
                                Bitmap bitmap = (Bitmap) obj;
                                if (BitmapUtils.isBitmapValid(bitmap) && TextUtils.equals(imgUrl, mergeBitmapUrl)) {
                                    Bitmap.Config config = bitmap.getConfig();
                                    // copy(config, true) makes a separate mutable bitmap, so the
                                    // view holds its own pixels rather than the delivered
                                    // instance. Bitmaps that fail BitmapUtils.isValid are ignored.
                                    setMergeBitmap(bitmap.copy(config, true));
                                }
                            }
                        }, null, requestBuilder, g3.e_2.a);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = currentBitmap;
        // A recycled bitmap is only logged here; whether it is drawn depends on
        // BitmapUtils.isValid below.
        if (bitmap != null && bitmap.isRecycled()) {
            Logger2.log("GenerateResultView", "mBitmap isRecycled");
        }
        if (BitmapUtils.isBitmapValid(currentBitmap)) {
            Bitmap bitmap2 = currentBitmap;
            if (bitmap2 != null) {
                Path path = new Path();
                float dimension = getResources().getDimension(R.dimen.corner_radius_15);
                float dimension2 = getResources().getDimension(R.dimen.corner_radius_15);
                // Both corner radii come from corner_radius_15, and the clip rounds the bitmap's
                // corners.
                path.addRoundRect(bitmapRect, dimension, dimension2, Path.Direction.CW);
                canvas.clipPath(path);

                // A null source rect scales the whole bitmap to fill bitmapRect.
                canvas.drawBitmap(bitmap2, null, bitmapRect, null);

                ActionGate.INSTANCE.isActive();
            }
        }
    }

    public final Bitmap getMergeBitmap() {
        return mergeBitmap;
    }

    public final Bitmap getOriginBitmap() {
        return originBitmap;
    }

        public final Bitmap getMBitmap() {
        return currentBitmap;
    }

    public final Bitmap getCurrentBitmap() {
        return currentBitmap;
    }

    private RectF getWaterMarkRectF() {
        // Casts whatever waterMarkRectLazy yields to RectF.
        return (RectF) waterMarkRectLazy.getValue();
    }

    public final String getMergeBitmapUrl() {
        return mergeBitmapUrl;
    }

    public final int getViewWidth() {
        return viewWidth;
    }

    public final int getViewHeight() {
        return viewHeight;
    }

    public final long getClickTime() {
        return clickTime;
    }

    public final void setMergeBitmapUrl(String str) {
        mergeBitmapUrl = str;
    }

    public final void setViewWidth(int i) {
        viewWidth = i;
    }
    public final void setViewHeight(int i) {
        viewHeight = i;
    }

    public final void setOriginBitmap(Bitmap bitmap) {
        originBitmap = bitmap;
    }

    public final void setMBitmap(Bitmap bitmap) {
        // Unlike setMergeBitmap, this does not redraw; the new bitmap shows on the next
        // invalidate.
        currentBitmap = bitmap;
    }

    public final void setMergeBitmap(Bitmap bitmap) {
        mergeBitmap = bitmap;
        currentBitmap = bitmap;
        invalidate();
    }

    public final void setClickTime(long j) {
        clickTime = j;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != 0) {
            // A quick tap released on the watermark is consumed
            if (action == 1 && getWaterMarkRectF().contains(motionEvent.getX(), motionEvent.getY()) && !ActionGate.INSTANCE.isActive()
                    && System.currentTimeMillis() - clickTime < 200) {
                return true;
            }
        } else if (getWaterMarkRectF().contains(motionEvent.getX(), motionEvent.getY())) {
            // Only downs inside the watermark rectangle set clickTime.
            clickTime = System.currentTimeMillis();
        }
        return super.onTouchEvent(motionEvent);
    }

    public final WaterMarkClickListener getWaterMarkClickListener() {
        return null;
    }

    public final void setWaterMarkClickListener(WaterMarkClickListener listener) {
    }

}
