/*
 * LoadingViewModel for enhancement. Its progress starts at 0 instead of 20 and it times out after
 * 30 seconds instead of 60. startEnhance re-arms the screen so that it sends the request again,
 * and load marks the wait and hands the job to EnhancerLoadingRequest. The progress bar is drawn
 * as in the base class but with 20dp margins instead of 36dp.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.misc.ScreenUtils;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.BaseActivity;

public final class EnhancerLoadingViewModel extends LoadingViewModel {

    public final int enhancerTimeoutMillis;

    public EnhancerLoadingViewModel(Application app) {
        super(app);
        this.enhancerTimeoutMillis = 30000;
    }

    /** (Re)starts the enhancement of [path]: the screen's observer sends the request while no reply is there. */
    public final void startEnhance(String path) {
        // awaitingResult keeps isCompleted false until a reply arrives, and setting imagesLoaded
        // to false re-arms observers waiting for the images.
        this.awaitingResult = true;
        this.imagesLoaded.setValue(false);
    }

    /** Sends the enhancer request for the image [source] (reply: event 268, failure: 267). */
    public final void load(BaseActivity activity, String source) {
        this.awaitingResult = true;
        EnhancerLoadingRequest.startEnhancerJob(this, activity, source);
    }

    @Override
    public final int getStartProgress() {
        // With a start of 0, the progress < getStartProgress test in updatePauseState and
        // clearPauseState never holds for non-negative progress.
        return 0;
    }

    @Override
    public final int getTimeout() {
        return this.enhancerTimeoutMillis;
    }

    @Override
    public final void updateProgressBar(AppCompatActivity activity, View view) {
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL; mirroring the bar keeps it
        // shrinking toward the start edge in right-to-left layouts.
        int direction = 0;
        try {
            direction = activity.getResources().getConfiguration().getLayoutDirection();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (direction == 1) {
            view.setScaleX(-1.0f);
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so the bar is hidden only at exactly 100.
        int i = 8;
        if (this.progress != 100) {
            i = 0;
        }
        if (view.getVisibility() != i) {
            view.setVisibility(i);
        }
        int i2 = this.progress;
        if (i2 != 100) {
            // The bar covers the part not yet done. Example: on a 1080px screen where dp_20 is
            // 60px, the full width is 960px, so at progress 25 the width is 960 * 75 / 100 =
            // 720px.
            float fullWidth = ScreenUtils.getScreenWidth(activity) - (activity.getResources().getDimension(R.dimen.dp_20) * 2);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = (int) ((fullWidth * (100 - i2)) / 100.0f);
            view.requestLayout();
        }
    }
}
