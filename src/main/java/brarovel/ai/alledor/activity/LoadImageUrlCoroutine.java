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
import F9.ResponseList;
import F9.ResponseParser;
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
        return ((LoadImageUrlCoroutine) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadImageUrlCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadingActivity loadingActivity = this.activity;
        ResponseParser responseParser = loadingActivity.response;
        ResponseList<String> imageUrls = responseParser != null ? responseParser.result.imageUrls : null;
        if (imageUrls != null && imageUrls.size() > 4) {
            StringBuilder sb = new StringBuilder();
            String tag = loadingActivity.getTAG();
            ResponseParser responseParser2 = loadingActivity.response;
            Logger2.log("", "", responseParser2 != null ? responseParser2.result.info : null, tag, sb);
            AppUtils.reportException(new Exception(StringDecoder.decode("", "")));
        }
        if (imageUrls != null) {
            for (String str : imageUrls) {
                ((LoadingViewModel) loadingActivity.getVm()).downloadStates.put(ScreenUtils.toImageUrl(str), Boolean.FALSE);
                loadingActivity.getVm().downloadImage(loadingActivity, ScreenUtils.toImageUrl(str));
            }
        }
        return Unit.INSTANCE;
    }
}
