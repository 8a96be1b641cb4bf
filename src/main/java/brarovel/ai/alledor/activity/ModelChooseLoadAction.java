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
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        String url = this.imageUrl;

        if (resultLoad) {
            int px = (int) activity.getResources().getDimension(R.dimen.pro_image_radus);
            RoundedCorners transform = new RoundedCorners(px);
            RequestBuilder transformerReqBuilder = (RequestBuilder) Glide.b(activity)
                    .d(activity)
                    .q(url)
                    .u(transform, true);
            ModelImageListener listener = new ModelImageListener(activity, url);
            transformerReqBuilder.F(listener).I();
        } else if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.loadingModel = false;
            activity.getVm().stopProgress();
            activity.onLoadFailed();
        } else {
            long elapsed = activity.retryElapsedMs;
            Job job = ModelChooseActivity.pendingJob;
            long limit = 60000;
            // Retry once per second; after a minute give up and offer the retry tip.
            if (elapsed >= limit) {
                activity.loadingModel = false;
                FaceSwapGenerateVM vm = activity.getVm();
                vm.hideLoading();
                activity.getVm().stopProgress();
                Logger2.debug(activity.getTAG(), StringDecoder.decode("", ""));
                FaceSwapGenerateVM vm2 = activity.getVm();
                ModelTipCallback tipCallback = new ModelTipCallback(activity, url);
                vm2.getClass();
                BaseViewModel.showRetryTip(activity, tipCallback);
            } else {
                activity.retryElapsedMs = elapsed + 1000;
                activity.loadModel(url);
            }
        }
        return Unit.INSTANCE;
    }
}
