package brarovel.ai.alledor.activity;

import a8.q_2;

import decoder.StringDecoder;

import glue.DebugLogger;

import app.ui.misc.ScreenUtils;

import response.ResponseParser;
import response.UrlList;

import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.vm.EnhancerLoadingViewModel;

@h8.e_2(c = "brarovel.ai.alledor.activity.EnhancerLoadingActivity$loadImageUrl$1", f = "EnhancerLoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class EnhancerLoadImageCoroutine extends h8.h_2 implements p8.p_2 {
    public final EnhancerLoadingActivity activity;

    public EnhancerLoadImageCoroutine(EnhancerLoadingActivity activity, f8.e_2<? super EnhancerLoadImageCoroutine> continuation) {
        super(2, (f8.e_2) continuation);
        this.activity = activity;
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        A8.F_2 coroutineScope = (A8.F_2) scope;
        return ((EnhancerLoadImageCoroutine) l((f8.e_2) continuation, coroutineScope)).o(q_2.a);
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object value) {
        return new EnhancerLoadImageCoroutine(activity, continuation);
    }

    @Override
    public final Object o(Object result) {
        a8.l_2.b(result);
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
            DebugLogger.log("", "", current != null ? current.data.coverUrl : fallback, tag, new StringBuilder());
            AppUtils.reportException(new Exception(StringDecoder.decode("", "")));
        }
        if (urls != null) {
            for (String url : urls) {
                ((EnhancerLoadingViewModel) activity.getVm()).loadingStates.put(ScreenUtils.toKey(url), Boolean.FALSE);
                activity.getVm().loadImage(activity, ScreenUtils.toKey(url));
            }
        }
        return q_2.a;
    }
}
