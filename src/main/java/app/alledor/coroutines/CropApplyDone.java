/*
 * Main-thread follow-up that CropApplyCoroutine launches when the bitmap-style crop yields no
 * valid bitmap. It hides the view model's loading state and then shows the failure message for the
 * host activity. It runs to completion without suspending and ignores its scope argument.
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

@DebugMetadata(c = "brarovel.ai.alledor.vm.CropViewModel$cropApply$1$1", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class CropApplyDone extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;
    public final CropViewModel viewModel;

    // The continuation goes to SuspendLambda with arity two, matching the (scope, continuation)
    // pair that invoke receives.
    public CropApplyDone(CropViewModel cropViewModel, AppCompatActivity hostActivity, Continuation<? super CropApplyDone> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = cropViewModel;
        this.activity = hostActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, because this body launches no further work.
        return new CropApplyDone(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropApplyDone) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CropViewModel cropViewModel = this.viewModel;
        // Loading is hidden before the failure message is shown, so the two never overlap in the
        // wrong order.
        cropViewModel.hideLoading();
        BaseViewModel.showFailed(cropViewModel, this.activity);
        return Unit.INSTANCE;
    }
}
