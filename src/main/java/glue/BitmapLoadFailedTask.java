package glue;

import brarovel.ai.alledor.vm.SavedViewModel;

/**
 * Posted to the main thread when the picture to save could not be loaded or downloaded. It reports error 259.
 */
public final class BitmapLoadFailedTask implements Runnable {
    public final SavedViewModel viewModel;
    public final int mode;

    public BitmapLoadFailedTask(SavedViewModel savedViewModel, int mode) {
        this.viewModel = savedViewModel;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SavedViewModel savedViewModel = this.viewModel;
        savedViewModel.sendEvent(savedViewModel.errorWhat, 259);
    }
}
