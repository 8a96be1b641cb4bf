package brarovel.ai.alledor.activity;

import app.coroutine.CoroutineLauncher;
import app.explore2.BottomTipFragment;
import app.lifecycle.CoroutineScopes;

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
        modelChooseActivity.retryElapsedMs = 0L;
        modelChooseActivity.loadModel(this.prompt);
    }

    @Override
    public final void onClose() {
        CoroutineLauncher.launch(CoroutineScopes.lifecycleScope(this.activity), null, new GenerateWaitCoroutine(2, null), 3);
    }
}
