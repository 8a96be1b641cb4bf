/*
 * Coroutine body launched by loadBitmapByUrl to start polling for the swap result image. It
 * increments the shared loadCounter and passes the URL, the new count and a NetworkLoadCallback to
 * the poller. It never suspends, so the job ends right after polling has been started.
 */
package brarovel.ai.alledor.activity;

import remote.ResultPoller;
import shared.Commons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "brarovel.ai.alledor.activity.FaceSwapGenerateActivity$loadBitmapByUrl$2", f = "FaceSwapGenerateActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadBitmapByUrlCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String val$url;
    public final FaceSwapGenerateActivity val$activity;

    public LoadBitmapByUrlCoroutine(String url, FaceSwapGenerateActivity activity,
            Continuation<? super LoadBitmapByUrlCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.val$url = url;
        this.val$activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadBitmapByUrlCoroutine(this.val$url, this.val$activity, (Continuation) continuation);
    }

    // Each start creates a fresh instance and runs it with Unit as the resume value.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadBitmapByUrlCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Commons.throwOnFailure(result);
        ResultPoller poller = ResultPoller.INSTANCE;
        String modelName = FaceSwapGenerateActivity.initialModelName;
        // Pre-increment, so the first poll gets 1, the next 2, and so on across every instance of
        // the screen.
        int counter = ++FaceSwapGenerateActivity.loadCounter;
        FaceSwapGenerateActivity activity = this.val$activity;
        String url = this.val$url;
        poller.poll(url, counter, new NetworkLoadCallback(activity, url));
        return Unit.INSTANCE;
    }
}
