/*
 * Watches loading data for a LoadingActivity. Each change clears the view model's awaitingResult
 * flag. If a response exists, it starts LoadingResultJob on an IO coroutine; if not, it ends
 * loading through onLoadFinished.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import brarovel.ai.alledor.vm.LoadingViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LoadingDataObserver implements Observer {
    public final LoadingActivity activity;

    public LoadingDataObserver(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadingActivity activity = this.activity;
        ((LoadingViewModel) activity.getVm()).awaitingResult = false;
        if (activity.response != null) {
            // Progress is unpaused only while it is below the completion threshold; for example,
            // 60 against 100 resumes it, while 100 leaves the paused flag as it is.
            if (((LoadingViewModel) activity.getVm()).progress < ((LoadingViewModel) activity.getVm()).completeProgress) {
                ((LoadingViewModel) activity.getVm()).paused = false;
            }
            // A new standalone scope is created on each change, so the job is not bound to the
            // activity's lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingResultJob(activity, null));
            return;
        }
        activity.onLoadFinished();
    }
}
