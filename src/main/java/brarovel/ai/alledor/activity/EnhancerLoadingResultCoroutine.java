/*
 * The coroutine body has no suspension point. On its only resume it sets two flags on the
 * activity's view model and completes with Unit.
 */
package brarovel.ai.alledor.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import brarovel.ai.alledor.vm.EnhancerLoadingViewModel;

/** The reply's images are loaded: the progress bar runs quickly to its end, which opens the result. */
public final class EnhancerLoadingResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhancerLoadingActivity activity;

    public EnhancerLoadingResultCoroutine(EnhancerLoadingActivity activity, Continuation<? super EnhancerLoadingResultCoroutine> continuation) {
        // Arity 2 matches the block's receiver-and-continuation form.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create, then runs the body at once with Unit as
        // the resume value.
        return ((EnhancerLoadingResultCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming scope is not stored; only the activity carries over to the new instance.
        return new EnhancerLoadingResultCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any flag changes.
        ResultKt.throwOnFailure(result);
        EnhancerLoadingViewModel vm = (EnhancerLoadingViewModel) this.activity.getVm();
        // Both flags are written together here, quickly before paused, with no return value other
        // than Unit.
        vm.quickly = true;
        vm.paused = false;
        return Unit.INSTANCE;
    }
}
