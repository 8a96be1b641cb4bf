package save;

import brarovel.ai.alledor.vm.SavedViewModel;

/**
 * Posted to the main thread when less than 10 MiB are free for the save. It reports error 258.
 */
public final class LowStorageTask implements Runnable {
    public final SavedViewModel viewModel;
    public final int mode;

    public LowStorageTask(SavedViewModel savedViewModel, int mode) {
        this.viewModel = savedViewModel;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SavedViewModel savedViewModel = this.viewModel;
        savedViewModel.sendEvent(savedViewModel.errorWhat, 258);
    }
}
