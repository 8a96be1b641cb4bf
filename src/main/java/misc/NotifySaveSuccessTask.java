package misc;

import android.graphics.Bitmap;

import brarovel.ai.alledor.vm.SavedViewModel;

/**
 * Posted to the main thread once the picture is written: hands the saved bitmap to the screen.
 */
public final class NotifySaveSuccessTask implements Runnable {
    public final int mode;
    public final SavedViewModel viewModel;
    public final Bitmap bitmap;

    public NotifySaveSuccessTask(int mode, SavedViewModel savedViewModel, Bitmap bitmap) {
        this.mode = mode;
        this.viewModel = savedViewModel;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SavedViewModel savedViewModel = this.viewModel;
        savedViewModel.sendEvent(savedViewModel.savedWhat, this.bitmap);
    }
}
