/*
 * Cleanup run when a generation wait ends: it clears every pending message on the fragment's
 * handler and, unless the ad completed, counts one more ad retry and puts the generate button back
 * to its idle text.
 */
package app.explore2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

public final class GenerateResetRunnable implements Function0 {
    public final MainTextFragment fragment;

    public GenerateResetRunnable(MainTextFragment mainTextFragment) {
        this.fragment = mainTextFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.fragment.handler.removeCallbacksAndMessages(null);
        if (!this.fragment.adCompleted) {
            // adRetryCount grows by one per unfinished ad and is compared against 3 by
            // GenerateResultAction.
            this.fragment.adRetryCount++;
            this.fragment.setGenerating(false);
            ((FragmentMainTextBinding) this.fragment.getBinding()).tvGenerate.setText(R.string.text_generate);
        }
        return Unit.INSTANCE;
    }
}
