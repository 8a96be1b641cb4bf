/*
 * Result handler for an image load in ModelChooseActivity, called with a success flag and an
 * integer. On success it preloads the URL through Glide with rounded corners and an
 * ImageLoadListener. On failure it shows an error tip when offline; otherwise it calls
 * loadBitmapByUrl again until the retry counter kept in lastRequestTime reaches 60000.
 */
package brarovel.ai.alledor.activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import strings.StringDecoder;
import app.ui.misc.NetworkUtils;
import app.util.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.FaceSwapGenerateVM;

import kotlinx.coroutines.Job;

public final class ModelChooseLoadAction implements Function2 {
    public final ModelChooseActivity activity;
    public final String imageUrl;

    public ModelChooseLoadAction(ModelChooseActivity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean resultLoad = ((Boolean) first).booleanValue();
        ((Integer) second).intValue();
        ModelChooseActivity activity = this.activity;
        // Nothing is touched once the activity is finishing or destroyed, since the load may
        // complete after the screen has gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        String url = this.imageUrl;

        if (resultLoad) {
            // The corner radius comes from a dimension resource in pixels, truncated to int.
            int px = (int) activity.getResources().getDimension(R.dimen.pro_image_radus);
            RoundedCorners transform = new RoundedCorners(px);
            RequestBuilder transformerReqBuilder = (RequestBuilder) Glide.with(activity)
                    .load(url)
                    .transform(transform);
            ModelChooseActivity.ImageLoadListener listener = new ModelChooseActivity.ImageLoadListener(activity, url);
            transformerReqBuilder.listener(listener).preload();
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            // Clearing the generating flag here as well as in the timeout branch stops
            // ModelChooseRefreshTask from re-showing the loading view after an ad.
            activity.setGenerating(false);
            activity.getVm().stopProgress();
            activity.showErrorTip();
        } else {
            long elapsed = activity.getLastRequestTime();
            Job job = ModelChooseActivity.currentJob;
            long limit = 60000;
            // Retry once per second; after a minute give up and offer the retry tip.
            if (elapsed >= limit) {
                activity.setGenerating(false);
                FaceSwapGenerateVM vm = activity.getVm();
                vm.hideLoading();
                activity.getVm().stopProgress();
                Logger2.debug(activity.getTAG(), StringDecoder.decode("", ""));
                FaceSwapGenerateVM vm2 = activity.getVm();
                GenerateCallback tipCallback = new GenerateCallback(activity, url);
                vm2.getClass();
                BaseViewModel.showRetryTip(activity, tipCallback);
            } else {
                // Each failed attempt adds 1000. Starting from 0, failures seen at 0 through 59000
                // reload and raise the counter to 60000, and the next failure gives up, so 60
                // reloads run before the tip.
                activity.setLastRequestTime(elapsed + 1000);
                activity.loadBitmapByUrl(url);
            }
        }
        return Unit.INSTANCE;
    }
}
