/*
 * Responds to a change on the enhancer loading screen by clearing the view model's awaitingResult
 * flag. It then either handles the response the activity already holds or starts a new load. If a
 * response is present, it unpauses progress that has not reached completeProgress and launches
 * EnhancerLoadingResultCoroutine on the IO dispatcher. If there is no response, it calls load with
 * the activity's source.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import brarovel.ai.alledor.vm.EnhancerLoadingViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class EnhancerLoadingObserver implements Observer {
    public final EnhancerLoadingActivity activity;

    public EnhancerLoadingObserver(EnhancerLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        EnhancerLoadingActivity activity = this.activity;
        ((EnhancerLoadingViewModel) activity.getVm()).awaitingResult = false;
        if (activity.responseParser != null) {
            // Progress at or past completeProgress keeps paused as it is; for example, progress
            // 100 with completeProgress 100 leaves it unchanged.
            if (((EnhancerLoadingViewModel) activity.getVm()).progress < ((EnhancerLoadingViewModel) activity.getVm()).completeProgress) {
                ((EnhancerLoadingViewModel) activity.getVm()).paused = false;
            }
            // The scope is built here with its own job, so this work is not cancelled with any
            // scope of the activity.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnhancerLoadingResultCoroutine(activity, null));
            return;
        }
        activity.getVm().load(activity, activity.source);
    }
}
