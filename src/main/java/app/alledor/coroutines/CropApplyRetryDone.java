package app.alledor.coroutines;

import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.CropViewModel;

/**
 * Failure step used when the configured style is none of 35, 36 or 37, so the crop cannot be
 * applied.
 */
@h8.e_2(c = "brarovel.ai.alledor.vm.CropViewModel$cropApply$1$3", f = "CropViewModel.kt", l = {}, m = "invokeSuspend")
public final class CropApplyRetryDone extends h8.h_2 implements p8.p_2 {
    public final h.d_2 activity;
    public final CropViewModel viewModel;

    public CropApplyRetryDone(CropViewModel cropViewModel, h.d_2 hostActivity, f8.e_2<? super CropApplyRetryDone> continuation) {
        super(2, (f8.e_2) continuation);
        this.viewModel = cropViewModel;
        this.activity = hostActivity;
    }

    @Override
    public final f8.e_2 l(f8.e_2 continuation, Object obj) {
        return new CropApplyRetryDone(this.viewModel, this.activity, continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        return ((CropApplyRetryDone) l((f8.e_2) obj2, (A8.F_2) obj)).o(a8.q_2.a);
    }

    // Loading is hidden before showing the failure, so the loading UI does not remain on top of
    // it.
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
