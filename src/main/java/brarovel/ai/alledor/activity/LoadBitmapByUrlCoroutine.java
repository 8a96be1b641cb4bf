package brarovel.ai.alledor.activity;

import continuation.Resumable;
import core.VoidValue;
import functions.Func2;
import remote.ResultPoller;
import shared.Commons;
import suspendsupport.DebugMeta;
import suspendsupport.SuspendBlock;

@DebugMeta(c = "brarovel.ai.alledor.activity.FaceSwapGenerateActivity$loadBitmapByUrl$2", f = "FaceSwapGenerateActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadBitmapByUrlCoroutine extends SuspendBlock implements Func2 {

    public final String val$url;
    public final FaceSwapGenerateActivity val$activity;

    public LoadBitmapByUrlCoroutine(String url, FaceSwapGenerateActivity activity,
            Resumable<? super LoadBitmapByUrlCoroutine> continuation) {
        super(2, (Resumable) continuation);
        this.val$url = url;
        this.val$activity = activity;
    }

    @Override
    public final Resumable<VoidValue> create(Object value, Resumable<?> continuation) {
        return (Resumable<VoidValue>) (Resumable) new LoadBitmapByUrlCoroutine(this.val$url, this.val$activity, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadBitmapByUrlCoroutine) (Object) create(scope, (Resumable) continuation)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Commons.throwOnFailure(result);
        ResultPoller poller = ResultPoller.INSTANCE;
        String modelName = FaceSwapGenerateActivity.initialModelName;
        int counter = ++FaceSwapGenerateActivity.loadCounter;
        FaceSwapGenerateActivity activity = this.val$activity;
        String url = this.val$url;
        poller.poll(url, counter, new NetworkLoadCallback(activity, url));
        return VoidValue.INSTANCE;
    }
}
