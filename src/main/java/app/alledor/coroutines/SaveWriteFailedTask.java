/*
 * Posted by the save coroutine when writing the PNG fails or yields false; sends the view model's
 * errorWhat event with 260.
 */
package app.alledor.coroutines;

import brarovel.ai.alledor.vm.SavedViewModel;

public final class SaveWriteFailedTask implements Runnable {
    public final SavedViewModel viewModel;

    public SaveWriteFailedTask(SavedViewModel savedViewModel) {
        this.viewModel = savedViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SavedViewModel savedViewModel = this.viewModel;
        savedViewModel.sendEvent(savedViewModel.errorWhat, 260);
    }
}
