package callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import brarovel.ai.alledor.widget.BuyProPreLoading;

import kotlin.jvm.functions.Function0;

/**
 * End of the last step's subtitle animation of BuyProPreLoading: unless the sequence was
 * cancelled, after the short pause the overlay is hidden and the step callback runs.
 */
public final class PromptCallback extends AnimatorListenerAdapter {
    public final BuyProPreLoading view;
    public final Function0 callback;
    public final int step;

    public PromptCallback(BuyProPreLoading view, Function0 callback, int step) {
        this.view = view;
        this.callback = callback;
        this.step = step;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (view.isCancelled) {
            return;
        }
        view.handler.postDelayed(() -> {
            if (!view.isCancelled) {
                BuyProPreLoading.show(view, step + 1, callback, 0);
                callback.invoke();
            }
        }, view.shortDuration);
    }
}
