/*
 * On every change of the observed value, performs a click on the saved screen's tvNoWatermark
 * view, so its click listener runs just as it would for a user tap; the value itself is ignored.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import brarovel.ai.alledor.databinding.ActivitySavedBinding;

public final class SavedWatermarkObserver implements Observer {

    public final SavedActivity activity;

    public SavedWatermarkObserver(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ((ActivitySavedBinding) activity.getVb()).tvNoWatermark.performClick();
    }
}
