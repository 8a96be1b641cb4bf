package brarovel.ai.alledor.activity;

import android.text.TextUtils;
import android.view.View;

import data.ResponseParser;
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
        ResponseParser responseParser = activity.response;
        String str = null;
        if (TextUtils.isEmpty(responseParser != null ? responseParser.info.taskId : null)) {
            BaseViewModel vm = (LoadingViewModel) activity.getVm();
            ResponseParser responseParser2 = activity.response;
            vm.cancelTask(responseParser2 != null ? responseParser2.info.taskId : str);
        }
        activity.finish();
    }
}
