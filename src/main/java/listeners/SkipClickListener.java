package listeners;

import android.view.View;

import brarovel.ai.alledor.activity.SplashGuideActivity;

/** Skip button of the first-run guide: leaves the guide for the main screen. */
public final class SkipClickListener implements View.OnClickListener {
    public final SplashGuideActivity activity;
    public final int kind;

    public SkipClickListener(SplashGuideActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.navigateToMain(null);
    }
}
