/*
 * LiveData observer that, on any change, simulates a tap on the activity's try button, so the
 * button's own click listener runs as if the user had pressed it; the value is ignored.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import brarovel.ai.alledor.databinding.ActivityExpandImageBinding;

public final class ExpandImageTryObserver implements Observer {
    public final ExpandImageActivity activity;

    public ExpandImageTryObserver(ExpandImageActivity expandImageActivity) {
        activity = expandImageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = ExpandImageActivity.MODE;
        ((ActivityExpandImageBinding) activity.getVb()).btnTry.performClick();
    }
}
