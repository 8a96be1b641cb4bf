/*
 * Whenever the observed value changes, it taps the edit screen's apply button in code, so the
 * apply logic runs as if the user pressed it; the value itself is ignored.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import brarovel.ai.alledor.databinding.ActivityEditImageBinding;

public final class EditApplyObserver implements Observer {
    public final EditImageActivity activity;

    public EditApplyObserver(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ((ActivityEditImageBinding) activity.getVb()).ivApply.performClick();
    }
}
