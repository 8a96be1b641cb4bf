/*
 * Coroutine body that suspends until ModelChooseActivity.currentJob completes and then ends, or
 * ends at once if no job is set. label records progress: 0 on first entry, 1 after resuming from
 * join, and any other value is rejected with IllegalStateException.
 */
package brarovel.ai.alledor.activity;

import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

@DebugMetadata(c = "", f = "ModelChooseActivity.kt", l = {662}, m = "invokeSuspend")
public final class GenerateWaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;

    public GenerateWaitCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((GenerateWaitCoroutine) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored because the body takes no parameters; each create gives a
        // fresh instance with label 0.
        return new GenerateWaitCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        if (state == 0) {
            ResultKt.throwOnFailure(result);
            Job job = ModelChooseActivity.currentJob;
            if (job != null) {
                this.label = 1;
                // join returns COROUTINE_SUSPENDED while the job is still running; returning it
                // hands control back, and the body re-enters with label 1 when the job finishes.
                if (job.join(this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        } else if (state != 1) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
