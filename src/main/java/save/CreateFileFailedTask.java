package save;

import brarovel.ai.alledor.vm.SavedViewModel;

/**
 * Posted to the main thread when the save's output target can't be created. It reports error 257.
 */
public final class CreateFileFailedTask implements Runnable {
    public final SavedViewModel viewModel;
    public final int mode;

    public CreateFileFailedTask(SavedViewModel savedViewModel, int mode) {
        this.viewModel = savedViewModel;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SavedViewModel savedViewModel = this.viewModel;
        savedViewModel.sendEvent(savedViewModel.errorWhat, 257);
    }
}
