/*
 * Main-thread follow-up that CropApplyCoroutine launches when none of styles 35, 36 or 37 is set,
 * so no crop is tried at all. It hides the view model's loading state and shows the failure
 * message for the host activity, running to completion without suspending.
 */
package app.alledor.coroutines;

import androidx.appcompat.app.AppCompatActivity;
import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.CropViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.vm.CropViewModel$cropApply$1$3", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class CropApplyRetryDone extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final CropViewModel viewModel;

    // Stores the view model and activity. The continuation is handed to SuspendLambda with arity
    // two.
    public CropApplyRetryDone(CropViewModel cropViewModel, AppCompatActivity hostActivity, Continuation<? super CropApplyRetryDone> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cropViewModel;
        this.activity = hostActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance for each launch. The scope argument is unused because the body
        // launches nothing.
        return new CropApplyRetryDone(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropApplyRetryDone) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CropViewModel cropViewModel = this.viewModel;
        // The order is the same as in the other crop follow-ups: hide loading, then show the
        // failure message.
        cropViewModel.hideLoading();
        BaseViewModel.showFailed(cropViewModel, this.activity);
        return Unit.INSTANCE;
    }
}
