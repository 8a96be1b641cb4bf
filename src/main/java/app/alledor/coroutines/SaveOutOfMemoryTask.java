/*
 * Posted by the save coroutine when the copy bitmap cannot be allocated twice in a row; sends
 * errorWhat with 261.
 */
package app.alledor.coroutines;

import brarovel.ai.alledor.vm.SavedViewModel;

public final class SaveOutOfMemoryTask implements Runnable {
    public final SavedViewModel viewModel;

    public SaveOutOfMemoryTask(SavedViewModel savedViewModel) {
        this.viewModel = savedViewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SavedViewModel savedViewModel = this.viewModel;
        savedViewModel.sendEvent(savedViewModel.errorWhat, 261);
    }
}
