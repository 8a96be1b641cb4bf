/*
 * Handles a Boolean for ResultActivity. True records the current result path as feedback for the
 * current style, refreshes the feedback view and shows a toast. False builds and shows a feedback
 * dialog at the bottom of the screen with four reason strings in a list. The submit button gets
 * VipCheckClickListener, which receives the dialog, the adapter and a ResultActivityCallback. The
 * close button gets DialogOrFinishClickListener with the dialog.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.explore.ImageFeedbackAdapter;

import app.ui.misc.ToastHelper;

import java.util.ArrayList;

import app.alledor.coroutines.DialogOrFinishClickListener;
import app.alledor.coroutines.SubmitButtonStateCallback;
import K9.VipCheckClickListener;

import kotlin.jvm.functions.Function1;

import brarovel.ai.alledor.databinding.LayoutImageFeedbackBinding;

public final class FeedbackDialogAction implements Function1 {
    public final ResultActivity activity;

    public FeedbackDialogAction(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final Object invoke(Object object) {
        boolean bl = (Boolean) object;
        ResultActivity activity = this.activity;
        if (bl) {
            // feedbackCache is a static map keyed by style id, so the entry outlives this activity
            // instance.
            ResultActivity.feedbackCache.put(activity.currentStyleId, activity.resultPath);
            activity.updateFeedbackView();
            ToastHelper.showToastResource(2131886403);
        } else {
            activity.getVm();
            ResultActivityCallback callback = new ResultActivityCallback(activity);
            Dialog dialog = new Dialog(activity, 2131951912);
            LayoutImageFeedbackBinding binding = LayoutImageFeedbackBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(binding.getRoot());
            // The reasons are string resource ids, and the adapter renders them in this order.
            ArrayList<Integer> reasons = new ArrayList<>();
            reasons.add(Integer.valueOf(2131886399));
            reasons.add(Integer.valueOf(2131886400));
            reasons.add(Integer.valueOf(2131886401));
            reasons.add(Integer.valueOf(2131886402));
            binding.rvContent.setLayoutManager(new LinearLayoutManager(activity));
            ImageFeedbackAdapter adapter = new ImageFeedbackAdapter(reasons, new SubmitButtonStateCallback(binding));
            // Submit starts disabled and dimmed to 0.4 alpha. SubmitButtonStateCallback, which
            // holds the binding, is the callback the adapter is given.
            binding.btnSubmit.setEnabled(false);
            binding.btnSubmit.setAlpha(0.4f);
            binding.rvContent.setAdapter(adapter);
            binding.btnClose.setOnClickListener(new DialogOrFinishClickListener(dialog, 0));
            binding.btnSubmit.setOnClickListener(new VipCheckClickListener(dialog, adapter, callback));
            Window window = dialog.getWindow();
            // 80 is Gravity.BOTTOM, and setLayout(-1, -2) means MATCH_PARENT width with
            // WRAP_CONTENT height. Each getWindow result is null-checked because a Dialog may have
            // no window.
            if (window != null) {
                window.setGravity(80);
            }
            Window animationWindow = dialog.getWindow();
            if (animationWindow != null) {
                animationWindow.setWindowAnimations(2131952810);
            }
            Window layoutWindow = dialog.getWindow();
            if (layoutWindow != null) {
                layoutWindow.setLayout(-1, -2);
            }
            dialog.show();
        }
        return Unit.INSTANCE;
    }
}
