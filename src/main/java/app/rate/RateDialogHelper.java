/*
 * Shows a bottom-anchored rating dialog at most once per process, and not at all once the stored
 * rated flag is set. showRateDialog gathers layout-direction facts into a RateConfig and builds
 * the dialog from a view binding. It wires five star views and the rate button to listeners that
 * share one RatingState and one Tracker, then hands the stars, ordered for the layout direction,
 * to a StarRatingController. Tracker turns dialog events into analytics entries and, when the user
 * chooses to rate, stores the flag that stops the dialog from showing again.
 */
package app.rate;

import app.config.RateConfig;

import app.ui.misc.ScreenUtils;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.datastore.preferences.core.Preferences;

import brarovel.ai.alledor.activity.BaseActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import app.model.AppDataStore;

import brarovel.ai.alledor.databinding.LayoutRateDialogBinding;
import brarovel.ai.alledor.rate.view.StarCheckView;
import brarovel.ai.alledor.rate.view.StarRatingController;

import kotlin.jvm.functions.Function0;

public final class RateDialogHelper {
    /**
     * Static, so it guards every call in the process; this class sets it to true and never resets
     * it.
     */
    public static boolean rateDialogShown = false;

    public static void showRateDialog(BaseActivity activity, boolean bool, Function0 onDismiss) {
        if (rateDialogShown) return;

        RateConfig info = new RateConfig();
        info.storeUrl = "";

        boolean isRTL = false;
        try {
            int layoutDirection = activity.getResources().getConfiguration().getLayoutDirection();
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                isRTL = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // enabled is true only when the configuration lays out right to left; if reading that
        // throws, the error is printed and enabled stays false.
        info.enabled = isRTL;

        // Check whether the app declares RTL support
        ApplicationInfo applicationInfo = activity.getApplicationInfo();
        Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
        // The mask isolates the manifest's supportsRtl bit, so locked is true when the app
        // declares RTL support.
        info.locked = (applicationInfo.flags & ApplicationInfo.FLAG_SUPPORTS_RTL) == ApplicationInfo.FLAG_SUPPORTS_RTL;
        String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        info.storeUrl = url;

        String string = activity.getResources().getString(2131886441);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Set before the stored-flag check, so a call that returns early because the user already
        // rated still blocks later calls.
        rateDialogShown = true;
        Tracker listener = new Tracker(activity, onDismiss);
        RatingState state = new RatingState();

        try {
            // Skip the dialog once the stored flag is set
            if (AppDataStore.getBoolean(AppDataStore.INSTANCE, (Preferences.Key) AppDataStore.Keys.hasRated.getValue())) return;

            // With an empty detail the analytics label becomes Show-.
            listener.onRateEvent("Show", "");

            Dialog dialog = new Dialog(activity, 2131952814);
            LayoutInflater inflater = LayoutInflater.from(activity);

            // view binding
            state.binding = LayoutRateDialogBinding.inflate(inflater);
            LayoutRateDialogBinding binding = state.binding;

            // In a right-to-left configuration the hand and shine images are mirrored
            // horizontally.
            if (info.enabled) {
                binding.rateHand.setScaleX(-1.0f);
                binding.rateShining.setScaleX(-1.0f);
            }

            binding.libRateButton.setEnabled(false);
            binding.libRateButton.setAlpha(0.5f);

            // Set rate title
            String appName = activity.getString(2131886140);
            binding.rateResultTitle.setText(activity.getString(2131886213, appName));

            // Star Click Listener
            RatingState.StarClickListener starClickListener = state.new StarClickListener(info, listener);

            // Set Click Listener To Rate Star
            binding.rateStar1.setOnClickListener(starClickListener);
            // All five stars share one listener, an inner instance bound to state, so every tap
            // works on the same RatingState.
            binding.rateStar2.setOnClickListener(starClickListener);
            binding.rateStar3.setOnClickListener(starClickListener);
            binding.rateStar4.setOnClickListener(starClickListener);
            binding.rateStar5.setOnClickListener(starClickListener);

            // Setup dialog
            dialog.setContentView(binding.getRoot());
            dialog.setOnCancelListener(new RateCancelListener(listener));

            // Set Click Listener To Rate Button
            binding.libRateButton.setOnClickListener(new RateButtonClickListener(dialog, bool, activity, state, info, listener));

            // Set On Dismiss Listener To Dialog
            dialog.setOnDismissListener(new RateDismissListener(listener));
            dialog.setCanceledOnTouchOutside(true);
            // Width fills the screen and height wraps the content, anchoring the dialog to the
            // bottom edge with its own animation style.
            if (dialog.getWindow() != null) {
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(2131952810);
            }

            Window window2 = dialog.getWindow();
            Intrinsics.checkNotNull(window2);
            // The window is kept unfocusable while it is shown and its system UI flags are
            // changed, then made focusable again further down.
            window2.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();

            Window windowMode = dialog.getWindow();
            Intrinsics.checkNotNull(windowMode);
            ScreenUtils.setStatusBarStyle(windowMode, 4);

            // Lay out behind the navigation bar
            Window window3 = dialog.getWindow();
            Intrinsics.checkNotNull(window3);
            View decorView = window3.getDecorView();
            Window window4 = dialog.getWindow();
            Intrinsics.checkNotNull(window4);
            // The OR keeps the decor view's existing system UI flags and adds only the
            // hide-navigation layout flag.
            decorView.setSystemUiVisibility(window4.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

            // Clear Not Focusable Flag
            Window window5 = dialog.getWindow();
            Intrinsics.checkNotNull(window5);
            window5.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            ArrayList arrayList = new ArrayList();

            // Reverse the star order for RTL layouts in apps without RTL support
            if (!info.enabled || info.locked) {
                arrayList.add(binding.rateStar1);
                arrayList.add(binding.rateStar2);
                arrayList.add(binding.rateStar3);
                arrayList.add(binding.rateStar4);
                arrayList.add(binding.rateStar5);
            } else {
                arrayList.add(binding.rateStar5);
                arrayList.add(binding.rateStar4);
                arrayList.add(binding.rateStar3);
                arrayList.add(binding.rateStar2);
                arrayList.add(binding.rateStar1);
            }

            // The controller receives the stars in list order, so in the reversed case its first
            // entry is rateStar5.
            state.checkHelper = new StarRatingController(arrayList);
            // Delay before resetting the stars
            binding.getRoot().postDelayed(new ResetStarsRunnable(state), 1200L);
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and swallowed;
            // rateDialogShown stays true.
            e.printStackTrace();
        }
    }

    /** Records rating events for the given activity. */
    public static final class Tracker {
        private final BaseActivity activity;
        /** Told when the dialog closes. */
        public final OnDismiss callback;

        public Tracker(BaseActivity activity, Function0 onDismiss) {
            this.activity = activity;
            // The Kotlin Function0 is wrapped as an OnDismiss through a method reference; its
            // return value is dropped.
            this.callback = onDismiss::invoke;
        }

        public interface OnDismiss {
            void onDismiss();
        }

        /** The rate button was pressed: the same as onRateUs. */
        public final void onRateClicked() {
            onRateUs();
        }

        public final void logEvent(String action, String detail) {
            onRateEvent(action, detail);
        }

        /**
         * Persists hasRated as true, which makes later showRateDialog calls return before showing
         * anything, then logs the RateUs click.
         */
        public final void onRateUs() {
            Preferences.Key key = (Preferences.Key) AppDataStore.Keys.hasRated.getValue();
            AppDataStore.putValue(key, Boolean.TRUE);
            Analytics.logEvent(activity, AnalyticsEvent.Click_Rate, "RateUs");
        }

        public final void onRateEvent(String action, String detail) {
            // The label is the action, a hyphen, then the detail, e.g. Show with an empty detail
            // gives Show-.
            String label = action + "-" + detail;
            Analytics.logEvent(activity, AnalyticsEvent.Click_Rate, label);
        }
    }

}
