package brarovel.ai.alledor.activity;

import strings.StringDecoder;

import app.util.Logger2;

import app.ui.misc.ScreenUtils;

import response.ResponseParser;
import response.UrlList;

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
        ResultKt.throwOnFailure(result);
        EnhancerLoadingActivity activity = this.activity;
        ResponseParser response = activity.responseParser;
        String fallback = null;
        UrlList<String> urls;
        if (response != null) {
            urls = response.data.urls;
        } else {
            urls = null;
        }
        if (urls != null && urls.size() > 4) {
            String tag = activity.getTAG();
            ResponseParser current = activity.responseParser;
            Logger2.log("", "", current != null ? current.data.coverUrl : fallback, tag, new StringBuilder());
            AppUtils.reportException(new Exception(StringDecoder.decode("", "")));
        }
        if (urls != null) {
            for (String url : urls) {
                ((EnhancerLoadingViewModel) activity.getVm()).loadingStates.put(ScreenUtils.toImageUrl(url), Boolean.FALSE);
                activity.getVm().loadImage(activity, ScreenUtils.toImageUrl(url));
            }
        }
        return Unit.INSTANCE;
    }
}
