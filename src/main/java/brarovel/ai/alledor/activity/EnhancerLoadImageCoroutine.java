/*
 * Coroutine body that queues loading of every image URL in the enhancer screen's parsed response.
 * It reads the URL list from the activity's responseParser. When the list has more than four
 * entries, it logs the task id and reports an exception, then goes on. For each URL it records the
 * converted URL as not yet loaded in the view model's cachedUrls map and asks the view model to
 * load it. invoke and create build a fresh instance for each run.
 */
package brarovel.ai.alledor.activity;

import strings.StringDecoder;

import app.util.Logger2;

import app.ui.misc.ScreenUtils;

import network.ApiResult;
import network.ResultData;
import java.util.List;

import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.EnhancerLoadingViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.activity.EnhancerLoadingActivity$loadImageUrl$1", f = "EnhancerLoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class EnhancerLoadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhancerLoadingActivity activity;

    public EnhancerLoadImageCoroutine(EnhancerLoadingActivity activity, Continuation<? super EnhancerLoadImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((EnhancerLoadImageCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EnhancerLoadImageCoroutine(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the coroutine was resumed with a failure; otherwise the argument is not used.
        ResultKt.throwOnFailure(result);
        EnhancerLoadingActivity activity = this.activity;
        ApiResult<ResultData> response = activity.responseParser;
        String fallback = null;
        List<String> urls;
        // If there is no response yet, the URL list stays null and nothing is loaded.
        if (response != null) {
            urls = response.data.getImageUrls();
        } else {
            urls = null;
        }
        // A list of more than four URLs is only reported, not shortened; all of its entries are
        // still loaded below.
        if (urls != null && urls.size() > 4) {
            String tag = activity.getTAG();
            ApiResult<ResultData> current = activity.responseParser;
            Logger2.log("", "", current != null ? current.data.taskId : fallback, tag, new StringBuilder());
            AppUtils.reportException(new Exception(StringDecoder.decode("", "")));
        }
        if (urls != null) {
            // Each URL is put in cachedUrls as FALSE before loadImage is called, so the map
            // already holds the entry when its load starts.
            for (String url : urls) {
                ((EnhancerLoadingViewModel) activity.getVm()).cachedUrls.put(ScreenUtils.toImageUrl(url), Boolean.FALSE);
                activity.getVm().loadImage(activity, ScreenUtils.toImageUrl(url));
            }
        }
        return Unit.INSTANCE;
    }
}
