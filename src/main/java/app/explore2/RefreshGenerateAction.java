/*
 * Callback that clears every pending message on the fragment's generate handler. Unless an ad is
 * pending, it then counts one more generation, resets the generate mode to 0, hides the generating
 * state and sets the generate text from a string resource.
 */
package app.explore2;

import fragment.MainImageFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;

public final class RefreshGenerateAction implements Function0 {
    public final MainImageFragment fragment;

    public RefreshGenerateAction(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MainImageFragment fragment = this.fragment;
        fragment.getGenerateHandler().removeCallbacksAndMessages(null);
        // Callbacks are cleared before this check, so pending work is dropped even when the rest
        // is skipped.
        if (fragment.isAdPending()) return Unit.INSTANCE;
        fragment.setGenerateCount(fragment.getGenerateCount() + 1);
        fragment.setGenerateMode(0);
        fragment.showGenerating(false);
        ((FragmentMainImageBinding) fragment.getBinding()).tvGenerate.setText(2131886826);
        return Unit.INSTANCE;
    }
}
