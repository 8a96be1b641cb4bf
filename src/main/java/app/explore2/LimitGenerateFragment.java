/*
 * Shows the generation-limit sheet: it logs a page view, closes through LimitCloseListener and
 * sends retry to ProClickListener. When it is destroyed inside ResultActivity, it tells the
 * activity the dialog is gone. With no pending task id it then starts a new task; otherwise it
 * resumes the pending task unless the AppDataStore flag is set.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.explore.MoreStyleAdapter2;
import app.model.AppDataStore;
import app.model.Record;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.ProClickListener;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.databinding.LayoutLimiteGenerateBinding;
import brarovel.ai.alledor.vm.NoViewModel;
import brarovel.ai.alledor.vm.ResultViewModel;

public final class LimitGenerateFragment extends BaseFragment<LayoutLimiteGenerateBinding, NoViewModel> {
    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getHostActivity() instanceof ResultActivity) {
            ResultActivity host = (ResultActivity) getHostActivity();
            host.onLimitDialogDismissed();
            // An empty pending id means nothing is waiting, so a fresh task is started. Any
            // exception from startTask is printed and swallowed so onDestroy still finishes.
            if (((ResultViewModel) host.getVm()).getPendingTaskId().length() == 0) {
                try {
                    host.startTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (!AppDataStore.INSTANCE.checkFlagSet()) {
                ResultViewModel vm = host.getVm();
                String promptStr = ((ResultViewModel) host.getVm()).getPendingTaskId();
                ArrayList<Record> arrayList = host.records;
                MoreStyleAdapter2 styleAdapter = host.styleAdapter;
                // The selected style position is -1 when the activity has no style adapter.
                vm.resumeTask(host, promptStr, "", arrayList, styleAdapter != null ? styleAdapter.selectedPosition : -1,
                        host.currentStyle, host.currentModel, false);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.logEvent(requireContext(), AnalyticsEvent.PV, StringDecoder.decode("", ""));
        getBinding().btnClose.setOnClickListener(new LimitCloseListener(this));
        getBinding().btnRetry.setOnClickListener(new ProClickListener(this, 1));
    }
}
