package brarovel.ai.alledor.widget.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.ArrayList;

import app.crop.BitmapHolder;
import app.crop.CropController;
import app.crop.ZoomableImageView;

/**
 * The crop screen's image view: shows the bitmap through ZoomableImageView and draws the crop
 * rectangles of mHighlightViews over it. Touches go to the controller's CropImageListener.
 */
public class CropImageView extends ZoomableImageView {

    public final ArrayList<CropHighlightView> mHighlightViews = new ArrayList<>();
    public CropController cropImage;
    /** Set once the user has moved or resized the crop rectangle. */
    public boolean isInputMode;
    public float ratio;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setCropImage(CropController controller) {
        this.cropImage = controller;
        setOnTouchListener(controller.imageViewTouchListener);
    }

    /** Stores the width/height ratio and applies it to the crop rectangle when one is shown. */
    public final void setRatio(float ratio) {
        this.ratio = ratio;
        if (cropImage != null) {
            cropImage.applyAspectRatio(ratio);
        }
    }

    public final void setBitmapHolder(BitmapHolder holder) {
        setBitmapDisplayed(holder);
    }

    public final void setImageSource(BitmapHolder holder) {
        setBitmapHolder(holder);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The image matrix may have changed, so the rectangles are mapped again.
        for (CropHighlightView hv : mHighlightViews) {
            hv.matrix.set(getImageMatrix());
            hv.update();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (CropHighlightView hv : mHighlightViews) {
            hv.draw(canvas);
        }
    }
}
