/*
 * When run, converts the stored response with toApiResult and sends it to the view model as the
 * single argument of event 268.
 */
package app.alledor.coroutines;

import api.ResponseParser;

import brarovel.ai.alledor.vm.BaseViewModel;

public final class EnhanceResultTask implements Runnable {
    public final BaseViewModel viewModel;
    public final ResponseParser result;

    public EnhanceResultTask(BaseViewModel baseViewModel, ResponseParser responseParser) {
        this.viewModel = baseViewModel;
        this.result = responseParser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.viewModel.sendEvent(268, new Object[]{brarovel.ai.alledor.vm.ImageCheckJobsKt.toApiResult(this.result)});
    }
}
