/*
 * One-shot hook that waits for the gallery RecyclerView to be laid out. It then records the view's
 * top in GalleryActivity.recyclerTop and has the activity adjust its content layout.
 */
package brarovel.ai.alledor.activity;

import android.view.ViewTreeObserver;

import brarovel.ai.alledor.databinding.ActivityGalleryBinding;

public final class GalleryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GalleryActivity activity;

    public GalleryLayoutListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener unregisters itself first, so later layout passes do not repeat the work.
        GalleryActivity activity = this.activity;
        {
            {
                ((ActivityGalleryBinding) activity.getVb()).recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            // recyclerTop is written before adjustContentLayout runs, so anything that method
            // reads from the field is the laid-out value.
            activity.recyclerTop = ((ActivityGalleryBinding) activity.getVb()).recyclerView.getTop();
            {
                activity.adjustContentLayout();
            }
        }
    }
}
