/*
 * Retry-tip listener for ModelChooseActivity: onRetry restarts the image load for the stored
 * prompt, and onClose launches GenerateWaitCoroutine in the activity's lifecycle scope.
 */
package brarovel.ai.alledor.activity;

import app.explore2.BottomTipFragment;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class GenerateCallback implements BottomTipFragment.TipListener {
    public final ModelChooseActivity activity;
    public final String prompt;

    public GenerateCallback(ModelChooseActivity modelChooseActivity, String str) {
        this.activity = modelChooseActivity;
        this.prompt = str;
    }

    @Override
    public final void onRetry() {
        ModelChooseActivity modelChooseActivity = this.activity;
        // Resetting the counter to 0 gives ModelChooseLoadAction a full new budget of reload
        // attempts before it shows the tip again.
        modelChooseActivity.setLastRequestTime(0L);
        modelChooseActivity.loadBitmapByUrl(this.prompt);
    }

    @Override
    public final void onClose() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GenerateWaitCoroutine(2, null));
    }
}
