/*
 * Handles the Boolean emitted by a crop bitmap loader. true sets up the crop view on the given
 * image view; false finishes the crop activity.
 */
package app.alledor.coroutines;

import brarovel.ai.alledor.activity.CropActivity;
import brarovel.ai.alledor.vm.CropViewModel;
import brarovel.ai.alledor.widget.crop.CropImageView;

public final class CropResultConsumer implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public final CropActivity activity;
    public final CropImageView imageView;
    public final CropViewModel viewModel;

    public CropResultConsumer(CropViewModel cropViewModel, CropActivity cropActivity, CropImageView cropImageView) {
        this.viewModel = cropViewModel;
        this.activity = cropActivity;
        this.imageView = cropImageView;
    }

    @Override
    public final void accept(Object obj) {
        // The emitted value must be a non-null Boolean. Any other object fails the cast or the
        // unboxing.
        boolean loaded = ((Boolean) obj).booleanValue();
        CropActivity cropActivity = this.activity;
        if (loaded) {
            this.viewModel.setupCropView(cropActivity, this.imageView);
        } else {
            cropActivity.finish();
        }
    }
}
