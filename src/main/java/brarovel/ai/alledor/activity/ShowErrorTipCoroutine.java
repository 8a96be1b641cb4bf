/*
 * Coroutine launched by showErrorTip while a poll job is active. It waits for loadJob to complete
 * and does nothing further. label is 0 on entry and 1 once a join has been started; a null job
 * ends it immediately.
 */
package brarovel.ai.alledor.activity;

import strings.StringDecoder;
import shared.Commons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

@DebugMetadata(c = "brarovel.ai.alledor.activity.FaceSwapGenerateActivity$showErrorTip$1", f = "FaceSwapGenerateActivity.kt", l = {824}, m = "invokeSuspend")
public final class ShowErrorTipCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public ShowErrorTipCoroutine(Continuation<? super ShowErrorTipCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowErrorTipCoroutine((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new ShowErrorTipCoroutine((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // On resume after the join, only a failure result is rethrown. A label other than 0 or 1
        // is an illegal state.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            Commons.throwOnFailure(result);
        } else {
            Commons.throwOnFailure(result);
            Job job = FaceSwapGenerateActivity.loadJob;
            if (job != null) {
                // The label is set before joining, so a suspended join resumes into the label-1
                // branch. A join that completes without suspending falls through to the return.
                this.label = 1;
                if (job.join(this) == suspended) {
                    return suspended;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
