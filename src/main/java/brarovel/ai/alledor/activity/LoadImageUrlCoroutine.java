/*
 * Takes the image URLs from the loading activity's last API response and starts loading each one
 * through the activity's view model. The body never suspends, so invokeSuspend returns Unit in one
 * pass. More than four URLs is treated as unexpected: the task id is logged and an exception is
 * reported, but every URL is still loaded.
 */
package brarovel.ai.alledor.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.util.Logger2;
import strings.StringDecoder;
import java.util.List;
import network.ApiResult;
import network.ResultData;
import app.ui.misc.ScreenUtils;

import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.LoadingViewModel;

@DebugMetadata(c = "brarovel.ai.alledor.activity.LoadingActivity$loadImageUrl$1", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadImageUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingActivity activity;

    public LoadImageUrlCoroutine(LoadingActivity loadingActivity, Continuation<? super LoadImageUrlCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = loadingActivity;
    }

    @Override // p8.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Builds a fresh instance bound to the same activity with create, then runs it at once
        // with Unit as the resume value.
        return ((LoadImageUrlCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadImageUrlCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work is done.
        ResultKt.throwOnFailure(obj);
        LoadingActivity loadingActivity = this.activity;
        ApiResult<ResultData> responseParser = loadingActivity.response;
        // With no stored response the list stays null, and both blocks below are skipped.
        List<String> imageUrls = responseParser != null ? responseParser.data.getImageUrls() : null;
        if (imageUrls != null && imageUrls.size() > 4) {
            StringBuilder sb = new StringBuilder();
            String tag = loadingActivity.getTAG();
            ApiResult<ResultData> responseParser2 = loadingActivity.response;
            Logger2.log("", "", responseParser2 != null ? responseParser2.data.taskId : null, tag, sb);
            AppUtils.reportException(new Exception(StringDecoder.decode("", "")));
        }
        if (imageUrls != null) {
            // Each URL is converted once for the cache key, which is marked false in the view
            // model's map. It is then converted again and passed to loadImage.
            for (String str : imageUrls) {
                ((LoadingViewModel) loadingActivity.getVm()).cachedUrls.put(ScreenUtils.toImageUrl(str), Boolean.FALSE);
                loadingActivity.getVm().loadImage(loadingActivity, ScreenUtils.toImageUrl(str));
            }
        }
        return Unit.INSTANCE;
    }
}
