/*
 * Tip-sheet callbacks for the prompt fragment. Retry and close both call resetGenerate, so the two
 * actions behave the same.
 */
package app.explore2;

import fragment.GeneratePromptFragment;

public final class GeneratePromptListener implements BottomTipFragment.TipListener {
    public final GeneratePromptFragment fragment;

    public GeneratePromptListener(GeneratePromptFragment generatePromptFragment) {
        this.fragment = generatePromptFragment;
    }

    @Override
    public final void onRetry() {
        this.fragment.resetGenerate();
    }

    @Override
    public final void onClose() {
        this.fragment.resetGenerate();
    }
}
