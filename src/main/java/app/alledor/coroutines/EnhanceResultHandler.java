/*
 * Handles the finished enhance request, given either a parsed response or a failure. A response is
 * handed to EnhanceResultTask on the main thread. A failure is logged and sends event 267 on the
 * calling thread. It is also reported to analytics when it has a message, and an
 * EnhanceRetryCallback for the same image is posted to the activity. Nothing at all happens once
 * the activity is destroyed or finishing.
 */
package app.alledor.coroutines;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import api.ResponseParser;
import brarovel.ai.alledor.activity.BaseActivity;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.BaseViewModel;

public final class EnhanceResultHandler implements Function2 {
    public final BaseActivity activity;
    public final BaseViewModel viewModel;
    public final String imageUrl;

    public EnhanceResultHandler(BaseActivity activity, String imageUrl, BaseViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.imageUrl = imageUrl;
    }

    @Override // functions.Function2
    public final Object invoke(Object result, Object failure) {
        ResponseParser responseParser = (ResponseParser) result;
        Throwable throwable = (Throwable) failure;
        BaseActivity hostActivity = this.activity;
        // A late callback for a closed screen is dropped here, so no event is sent and no retry is
        // posted to an activity that is going away.
        if (!hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
            BaseViewModel baseViewModel = this.viewModel;
            // The response is checked first, so if both arguments are non-null the failure is
            // ignored; if both are null the call does nothing but return Unit.
            if (responseParser != null) {
                AppUtils appUtils = AppUtils.INSTANCE;
                AppUtils.runOnMainThread(new EnhanceResultTask(baseViewModel, responseParser));
            } else if (throwable != null) {
                baseViewModel.logError("enhancer请求", this.imageUrl, "", throwable.getLocalizedMessage());
                baseViewModel.sendEvent(267);
                // The analytics event needs a non-null message, so a failure without one is still
                // logged and retried but not counted as Enhance_Fail.
                if (throwable.getLocalizedMessage() != null) {
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.Enhance_Fail;
                    String localizedMessage = throwable.getLocalizedMessage();
                    Intrinsics.checkNotNull(localizedMessage);
                    Analytics.logEvent(hostActivity, analyticsEvent, localizedMessage);
                }
                BaseViewModel.postToActivity(hostActivity, new EnhanceRetryCallback(hostActivity, this.imageUrl, baseViewModel));
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
