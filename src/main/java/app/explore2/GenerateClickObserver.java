/*
 * LiveData observer that, on every emitted value, performs a click on the fragment's generate
 * button so that button's own click handler runs; the emitted value is ignored.
 */
package app.explore2;

import fragment.MainImageFragment;
import androidx.lifecycle.Observer;

import brarovel.ai.alledor.databinding.FragmentMainImageBinding;

public final class GenerateClickObserver implements Observer {

    public final MainImageFragment fragment;

    public GenerateClickObserver(MainImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ((FragmentMainImageBinding) fragment.getBinding()).rltGenerate.performClick();
    }
}
