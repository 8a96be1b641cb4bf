/*
 * Observer for the crop screen that ignores the emitted value: if the activity has an input path,
 * its entry point is stored as AppConfig2.temporaryStyleId, and then it always exits to the
 * gallery.
 */
package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import app.model.AppConfig2;

public final class CropActivityObserver implements Observer {

    public final CropActivity activity;

    public CropActivityObserver(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CropActivity cropActivity = this.activity;
        if (cropActivity.hasInputPath()) {
            AppConfig2.temporaryStyleId = cropActivity.getEntryPoint();
        }
        cropActivity.exitToGallery();
    }
}
