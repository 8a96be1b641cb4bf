package app.alledor.coroutines;

import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.CropViewModel;

/**
 * Failure step for the style 35/37 branch when no valid cropped bitmap comes back.
 */
@h8.e_2(c = "brarovel.ai.alledor.vm.CropViewModel$cropApply$1$1", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class CropApplyDone extends h8.h_2 implements p8.p_2 {
    public final h.d_2 activity;
    public final CropViewModel viewModel;

    public CropApplyDone(CropViewModel cropViewModel, h.d_2 hostActivity, f8.e_2<? super CropApplyDone> continuation) {
        super(2, (f8.e_2) continuation);
        this.viewModel = cropViewModel;
        this.activity = hostActivity;
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object obj) {
        return new CropApplyDone(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((CropApplyDone) l((f8.e_2) obj2, (A8.F_2) obj)).o(a8.q_2.a);
    }

    // Loading is hidden before the failure is shown, so the spinner does not stay over the failure
    // UI.
    @Override
    public final Object o(Object obj) {
        g8.a_2 coroutineSingletons = g8.a_2.COROUTINE_SUSPENDED;
        a8.l_2.b(obj);
        CropViewModel cropViewModel = this.viewModel;
        cropViewModel.hideLoading();
        BaseViewModel.showFailed(cropViewModel, this.activity);
        return a8.q_2.a;
    }
}
