/*
 * Runnable with two actions chosen by kind. Kind 0 hides the lavImage loading view of an
 * ItemStyleBinding holder. Any other kind works on a MainTextFragment and does nothing while it is
 * generating. Otherwise it marks adCompleted; on the first three runs it also raises adRetryCount
 * and resets the Generate button, and from then on it calls generateFromInput and logs.
 */
package app.explore;

import android.view.View;

import strings.StringDecoder;
import app.explore2.MainTextFragment;
import app.util.Logger2;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;
import brarovel.ai.alledor.databinding.ItemStyleBinding;

public final class LoadingHideOrRetryTask implements Runnable {
    public final int kind;
    public final Object target;

    public LoadingHideOrRetryTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BindingViewHolder bindingHolder = (BindingViewHolder) target;
                View lavImage = ((ItemStyleBinding) bindingHolder.binding).lavImage;
                if (lavImage != null && lavImage.getVisibility() != 8) {
                    lavImage.setVisibility(8);
                    return;
                }
                return;
            default:
                MainTextFragment mainTextFragment = (MainTextFragment) target;
                // While isGenerating is true nothing changes, not even the counter.
                if (!mainTextFragment.isGenerating) {
                    int retryCount = mainTextFragment.adRetryCount;
                    // adRetryCount values 0, 1 and 2 take this branch; at 2 the count becomes 3,
                    // so the next run goes to generateFromInput.
                    if (retryCount < 3) {
                        mainTextFragment.adCompleted = true;
                        mainTextFragment.adRetryCount = retryCount + 1;
                        mainTextFragment.setGenerating(false);
                        ((FragmentMainTextBinding) mainTextFragment.getBinding()).tvGenerate.setText(R.string.generate);
                        return;
                    }
                    // Reached once adRetryCount is 3 or more; the counter is not raised here, so
                    // every later run also calls generateFromInput.
                    mainTextFragment.adCompleted = true;
                    mainTextFragment.generateFromInput();
                    Logger2.log(mainTextFragment.getLogTag(), StringDecoder.decode("", ""));
                    return;
                }
                return;
        }
    }
}
