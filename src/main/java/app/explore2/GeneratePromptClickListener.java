/*
 * Click handler that resets the fragment's generation state. Then, if a BottomTipFragment is
 * showing in the host activity, it pops that fragment.
 */
package app.explore2;

import fragment.GeneratePromptFragment;
import android.view.View;

import app.navigation.FragmentLookup;
import app.navigation.FragmentNavigator;

public final class GeneratePromptClickListener implements View.OnClickListener {
    public final GeneratePromptFragment fragment;

    public GeneratePromptClickListener(GeneratePromptFragment generatePromptFragment) {
        this.fragment = generatePromptFragment;
    }

    @Override
    public final void onClick(View view) {
        GeneratePromptFragment generatePromptFragment = this.fragment;
        // The reset runs first, whether or not the tip sheet is visible.
        generatePromptFragment.resetGenerate();
        // The pop happens only when the lookup finds the tip visible, so a click with no tip shown
        // only resets.
        if (FragmentLookup.isFragmentVisible(generatePromptFragment.getHostActivity(), BottomTipFragment.class)) {
            FragmentNavigator.popFragment(generatePromptFragment.getHostActivity(), BottomTipFragment.class);
        }
    }
}
