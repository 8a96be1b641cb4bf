/*
 * Posted by the save coroutine when external storage is not mounted; when run it sends the view
 * model's errorWhat event with 256.
 */
package app.alledor.coroutines;

import brarovel.ai.alledor.vm.SavedViewModel;

public final class SaveNoSdCardTask implements Runnable {
    public final SavedViewModel viewModel;

    public SaveNoSdCardTask(SavedViewModel savedViewModel) {
        this.viewModel = savedViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SavedViewModel savedViewModel = this.viewModel;
        savedViewModel.sendEvent(savedViewModel.errorWhat, 256);
    }
}
