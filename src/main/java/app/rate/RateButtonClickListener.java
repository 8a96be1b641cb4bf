/*
 * Handles a tap on the rate dialog's button: it dismisses the dialog, optionally logs the chosen
 * star count, then either opens the store page for a top rating or shows FeedbackFragment for any
 * lower one. The rating is read from the shared RatingState at click time, so it reflects the
 * stars picked before the tap.
 */
package app.rate;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import brarovel.ai.alledor.activity.BaseActivity;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.config.RateConfig;
import app.explore2.FeedbackFragment;
import app.model.AppConfig2;
import app.navigation.FragmentNavigator;

public final class RateButtonClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final RateConfig config;
    public final Dialog dialog;
    public final boolean openStore;
    public final RatingState state;
    public final RateDialogHelper.Tracker tracker;

    public RateButtonClickListener(Dialog dialog, boolean z, BaseActivity hostActivity, RatingState ratingState, RateConfig rateConfig, RateDialogHelper.Tracker tracker) {
        this.dialog = dialog;
        this.openStore = z;
        this.activity = hostActivity;
        this.state = ratingState;
        this.config = rateConfig;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
        if (this.openStore) {
            // Logged only when the openStore flag is true; the event label joins text and rating,
            // e.g. rating 3 gives "Rating3".
            Analytics.logEvent(this.activity, AnalyticsEvent.Rating_Click, "Rating" + this.state.rating);
        }
        // With ratings 0 to 5 as set by star taps, only 5 takes the store path; 0 to 4 all go to
        // feedback.
        if (this.state.rating > 4) {
            try {
                // The first attempt pins the view intent to the named package; if startActivity
                // throws, the catch retries the same URL with no package and an added flag, and a
                // second failure is only printed.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.config.storeUrl));
                if (!TextUtils.isEmpty("com.android.vending")) {
                    intent.setPackage("com.android.vending");
                }
                this.activity.startActivity(intent);
                AppConfig2.INSTANCE.getClass();
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.config.storeUrl));
                    intent.setFlags(268435456);
                    this.activity.startActivity(intent);
                    AppConfig2.INSTANCE.getClass();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            // Tracking runs whether or not either launch succeeded; a second dismiss happens only
            // if the dialog still reports showing.
            this.tracker.onRateClicked();
            this.tracker.logEvent("Like", "Review");
            if (dialog.isShowing()) {
                dialog.dismiss();
                return;
            }
            return;
        }
        this.tracker.onRateClicked();
        FragmentNavigator.INSTANCE.getClass();
        BaseActivity hostActivity = this.activity;
        // Adds FeedbackFragment to the host activity in the given view id with no arguments,
        // passing both true flags through to FragmentNavigator.
        FragmentNavigator.addFragment(hostActivity, FeedbackFragment.class, null, 2131362198, true, true);
    }
}
