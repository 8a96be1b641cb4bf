/*
 * Retry and close handlers for a BottomTipFragment tip in GalleryActivity. Retry reloads the
 * images first and then refreshes the views, while close does nothing.
 */
package brarovel.ai.alledor.activity;

import app.explore2.BottomTipFragment;

public final class GalleryCallback implements BottomTipFragment.TipListener {
    public final GalleryActivity activity;

    public GalleryCallback(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry() {
        GalleryActivity activity = this.activity;
        activity.loadImages();
        activity.refreshViews();
    }

    @Override
    public final void onClose() {
    }
}
