package callbacks;

import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.vm.LoadingViewModel;

/**
 * Moves the loading bar: one step every timeout/100 ms (quickly once the result is in), held while paused;
 * each step is sent as event progressStageOne, the full bar as progressDone.
 */
public final class TimerRunnable implements Runnable {
    public final LoadingViewModel model;
    public final BaseActivity activity;

    public TimerRunnable(LoadingViewModel model, BaseActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void run() {
        LoadingViewModel vm = this.model;
        if (this.activity.isDestroyed() || this.activity.isFinishing()) {
            return;
        }
        vm.timerStarted = true;
        if (vm.quickly || (!vm.paused && vm.progress < vm.quickStopProgress)) {
            vm.progress++;
            vm.sendEvent(vm.progressStageOne);
        }
        if (vm.progress >= vm.completeProgress) {
            vm.sendEvent(vm.progressDone);
            return;
        }
        vm.getHandler().postDelayed(this, vm.quickly ? 10L : vm.getTimeout() / 100L);
    }
}
