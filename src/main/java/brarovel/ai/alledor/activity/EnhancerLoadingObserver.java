package brarovel.ai.alledor.activity;

import androidx.lifecycle.Observer;

import brarovel.ai.alledor.vm.EnhancerLoadingViewModel;

public final class EnhancerLoadingObserver implements Observer {
    public final EnhancerLoadingActivity activity;

    public EnhancerLoadingObserver(EnhancerLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        EnhancerLoadingActivity activity = this.activity;
        ((EnhancerLoadingViewModel) activity.getVm()).loading = false;
        if (activity.responseParser != null) {
            if (((EnhancerLoadingViewModel) activity.getVm()).progress < ((EnhancerLoadingViewModel) activity.getVm()).maxProgress) {
                ((EnhancerLoadingViewModel) activity.getVm()).completed = false;
            }
            A8.e_2.e(A8.G_2.a(A8.V_2.b), null, new EnhancerLoadingResultCoroutine(activity, null), 3);
            return;
        }
        activity.getVm().load(activity, activity.source);
    }
}
