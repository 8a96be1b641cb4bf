/*
 * Handles a click on the loading screen. It logs the click, cancels the task through the view
 * model when the response carries a non-empty task id, and then finishes the activity.
 */
package brarovel.ai.alledor.activity;

import android.text.TextUtils;
import android.view.View;

import network.ApiResult;
import network.ResultData;
import strings.StringDecoder;
import brarovel.ai.alledor.vm.BaseViewModel;
import brarovel.ai.alledor.vm.LoadingViewModel;
import app.util.Logger2;

public final class LoadingClickListener implements View.OnClickListener {

    public final LoadingActivity activity;

    public LoadingClickListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoadingActivity activity = this.activity;
        Logger2.log(activity.getTAG(), StringDecoder.decode("", ""));
        ApiResult<ResultData> responseParser = activity.response;
        String str = null;
        // TextUtils.isEmpty treats both null and "" as empty, so a missing response or task id
        // skips the cancel.
        if (!TextUtils.isEmpty(responseParser != null ? responseParser.data.taskId : null)) {
            BaseViewModel vm = (LoadingViewModel) activity.getVm();
            ApiResult<ResultData> responseParser2 = activity.response;
            vm.cancelTask(responseParser2 != null ? responseParser2.data.taskId : str);
        }
        // The activity finishes whether or not a cancel was sent.
        activity.finish();
    }
}
