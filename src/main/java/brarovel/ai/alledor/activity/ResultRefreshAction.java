/*
 * Refreshes the result screen from ResultActivity's current state. It toggles the lock layer, both
 * logo views and the background-removal view, enables actions only when there is a result path and
 * either the AppDataStore flag is set or the current index is within the free limit, marks the
 * current index as selected in the result list, and posts a layout task for the join-pro
 * background while that background has no size.
 */
package brarovel.ai.alledor.activity;

import android.text.TextUtils;

import app.explore.ResultAdapter;

import app.model.AppDataStore;

import app.ui.misc.ViewAnimUtils;

import java.util.HashMap;

import brarovel.ai.alledor.databinding.ActivityResultBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultRefreshAction implements Function0 {
    public final ResultActivity activity;

    public ResultRefreshAction(ResultActivity resultActivity) {
        activity = resultActivity;
    }

    @Override
    public final Object invoke() {
        HashMap<Integer, String> map = ResultActivity.labelMap;
        ResultActivity resultActivity = activity;
        ViewAnimUtils.setVisibleOrGone(((ActivityResultBinding) resultActivity.getVb()).layoutLock, resultActivity.isLocked());
        // Both logos show only when the data store flag is clear and the result is not a
        // background removal; in every other case they are gone.
        ViewAnimUtils.setVisibleOrGone(((ActivityResultBinding) resultActivity.getVb()).ivLogoRemove, (AppDataStore.INSTANCE.checkFlagSet() || resultActivity.isBackgroundRemoval()) ? false : true);
        ViewAnimUtils.setVisibleOrGone(((ActivityResultBinding) resultActivity.getVb()).ivLogo, (AppDataStore.INSTANCE.checkFlagSet() || resultActivity.isBackgroundRemoval()) ? false : true);
        ViewAnimUtils.setVisibleOrGone(((ActivityResultBinding) resultActivity.getVb()).rbvImage, resultActivity.isBackgroundRemoval());
        // Example: with the flag clear and freeLimit 2, index 3 disables actions even with a
        // result path, while index 2 enables them; an empty or null path always disables them.
        resultActivity.setActionEnabled((AppDataStore.INSTANCE.checkFlagSet() || resultActivity.currentIndex <= resultActivity.freeLimit) && !TextUtils.isEmpty(resultActivity.resultPath));
        ResultAdapter resultAdapter = resultActivity.resultAdapter;
        if (resultAdapter != null) {
            resultAdapter.selectedIndex = resultActivity.currentIndex;
        }
        // Redraws the whole list so that both the previously selected item and the new one update.
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
        // Lay out the join-pro background once it has no size yet
        if (!AppDataStore.INSTANCE.checkFlagSet() && (((ActivityResultBinding) resultActivity.getVb()).lvJoinProBg.getLayoutParams().width <= 0 || ((ActivityResultBinding) resultActivity.getVb()).lvJoinProBg.getLayoutParams().height <= 0)) {
            ((ActivityResultBinding) resultActivity.getVb()).joinProT.post(new ResultActivityTask(resultActivity, 0));
        }
        return Unit.INSTANCE;
    }
}
