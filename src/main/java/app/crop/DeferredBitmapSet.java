/*
 * Wraps one pending setBitmapDisplayed call so that ZoomableImageView can replay it from onLayout
 * once the view has a width.
 */
package app.crop;

public final class DeferredBitmapSet implements Runnable {
    public final ZoomableImageView view;
    public final BitmapHolder holder;

    public DeferredBitmapSet(ZoomableImageView view, BitmapHolder holder)
    {
        this.view = view;
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.view.setBitmapDisplayed(this.holder);
    }
}
