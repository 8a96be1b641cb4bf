/*
 * Main-thread step used when the video task table is empty: it calls MainActivity.showVideoTip
 * with the activity and item it was built with. It has no suspension point, so a single
 * invokeSuspend call completes it. create copies both fields into a new instance, so each run
 * starts from the same inputs.
 */
package brarovel.ai.alledor.activity;

import app.task.VideoTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.activity.MainActivity$liveDataInit$2$1$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class LiveDataInitEmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final VideoTask item;

    public LiveDataInitEmptyCoroutine(MainActivity activity, VideoTask item, Continuation<? super LiveDataInitEmptyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((LiveDataInitEmptyCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LiveDataInitEmptyCoroutine(activity, item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws if the coroutine was resumed with a failure, so the tip is not shown in that
        // case.
        ResultKt.throwOnFailure(result);
        MainActivity.showVideoTip(activity, item);
        return Unit.INSTANCE;
    }
}
