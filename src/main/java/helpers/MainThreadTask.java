package helpers;

import brarovel.ai.alledor.vm.LoadingViewModel;

/** One result image is cached (mode 1): once none is left loading, the view model reports the images loaded. */
public final class MainThreadTask implements Runnable {
    public final LoadingViewModel model;
    public final int mode;

    public MainThreadTask(LoadingViewModel model, int mode) {
        this.model = model;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (!this.model.cachedUrls.containsValue(Boolean.FALSE)) {
            this.model.imagesLoaded.setValue(true);
        }
    }
}
