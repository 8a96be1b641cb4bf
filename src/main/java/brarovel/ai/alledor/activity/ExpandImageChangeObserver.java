/*
 * LiveData observer that redraws ExpandImageActivity through refreshView on every change; the
 * value it receives is not read.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

public final class ExpandImageChangeObserver implements Observer {
    public final ExpandImageActivity activity;

    public ExpandImageChangeObserver(ExpandImageActivity expandImageActivity) {
        activity = expandImageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = ExpandImageActivity.MODE;
        activity.refreshView();
    }
}
