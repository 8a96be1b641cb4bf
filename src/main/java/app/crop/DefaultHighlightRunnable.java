package app.crop;

import brarovel.ai.alledor.widget.crop.CropHighlightView;

/**
 * Posted to the UI thread once the controller's background task is done: shows the default crop
 * rectangle (the view's ratio, centered) and marks the controller loaded.
 */
public final class DefaultHighlightRunnable implements Runnable {
    public final CropController controller;

    public DefaultHighlightRunnable(CropController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        CropController controller = this.controller;
        if (controller.highlightView == null) {
            CropHighlightView hv = new CropHighlightView(controller.cropImageView);
            controller.cropImageView.mHighlightViews.clear();
            controller.cropImageView.mHighlightViews.add(hv);
            controller.highlightView = hv;
        }
        controller.applyAspectRatio(controller.cropImageView.ratio);
        controller.loaded = true;
    }
}
