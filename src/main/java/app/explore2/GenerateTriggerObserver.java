/*
 * Each value the observed LiveData emits is ignored, and a tap is simulated on the fragment's
 * rltGenerate view, which runs whatever click handler that view has.
 */
package app.explore2;

import androidx.lifecycle.Observer;

import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

public final class GenerateTriggerObserver implements Observer {
    public final MainTextFragment fragment;

    public GenerateTriggerObserver(MainTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((FragmentMainTextBinding) this.fragment.getBinding()).rltGenerate.performClick();
    }
}
