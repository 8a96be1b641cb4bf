/*
 * Shows a confirm-or-discard panel whose texts, images, ad badge and analytics depend on two
 * argument flags and on the current AppConfig2 mode. Depending on the mode, the right button pops
 * the panel, posts an event, or tries a rewarded full-screen ad through the shared FullScreenAd.
 * Once that ad is shown, pendingExit is set, and the host activity is finished with result 331
 * either when the ad closes or on the next onStart. pendingExit, adRequested, adShown and
 * retryCount go through the saved-state bundle, so this flow survives recreation of the fragment.
 */
package app.explore2;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import ads.AdCallback;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.model.AppConfig2;
import app.model.AppDataStore;
import app.navigation.FragmentNavigator;
import app.ui.misc.DelayedTask;
import app.ui.misc.EventBus;
import app.ui.misc.NetworkUtils;
import app.ui.misc.ToastHelper;
import app.video.card.LazyDimenProvider;
import cloud.talbetia.task.StoreLazyFactoryJ;
import cloud.talbetia.task.TaskSwitcher;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.ProActivity;
import brarovel.ai.alledor.ad.AdHelper;
import brarovel.ai.alledor.ad.FullScreenAd;
import brarovel.ai.alledor.databinding.FragmentNewConfirmDiscardBinding;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDiscardDialog extends BaseFragment<FragmentNewConfirmDiscardBinding, NoViewModel> implements View.OnClickListener {
    /**
     * Set to true once an ad has been handed to showAd, and reset to false before a new load
     * starts; it is saved and restored with the other ad flags.
     */
    public boolean adRequested;
    public boolean adShown;
    public boolean isFaceSwap;
    public boolean isText2Image;
    /**
     * Time of the last accepted click on either the cancel or the right button; both buttons check
     * it, so a tap on one also blocks the other for 500 ms.
     */
    public long lastClickTime;
    /**
     * Set right after the ad is shown; onStart then finishes the host, so a return to this
     * fragment after the ad, even after recreation, does not leave the panel on screen.
     */
    public boolean pendingExit;
    /**
     * At 3 or more, showRewardedAd finishes the host instead of loading an ad; prepareAd resets it
     * to 0.
     */
    public int retryCount;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The ad singleton outlives this view, and the callback set in showRewardedAd refers to
        // this fragment, so it is cleared here to stop a later ad close from calling back into a
        // torn-down fragment.
        FullScreenAd.instance.listener = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are paired one to one with the reads in onViewCreated and must stay in step
        // with them.
        outState.putBoolean(StringDecoder.decode("", ""), this.pendingExit);
        outState.putBoolean(StringDecoder.decode("", ""), this.adRequested);
        outState.putBoolean(StringDecoder.decode("", ""), this.adShown);
        outState.putInt(StringDecoder.decode("", ""), this.retryCount);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.pendingExit) {
            finishWithResult();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Only a recreated fragment has a bundle; a fresh one keeps every flag false and
        // retryCount at 0.
        if (savedInstanceState != null) {
            this.pendingExit = savedInstanceState.getBoolean(StringDecoder.decode("", ""));
            this.adRequested = savedInstanceState.getBoolean(StringDecoder.decode("", ""));
            this.adShown = savedInstanceState.getBoolean(StringDecoder.decode("", ""));
            this.retryCount = savedInstanceState.getInt(StringDecoder.decode("", ""), 0);
        }
        // Missing arguments and a missing key both read as false, so a fragment with no arguments
        // takes the generic branch at the bottom.
        this.isText2Image = getArguments() != null && getArguments().getBoolean(StringDecoder.decode("", ""), false);
        this.isFaceSwap = getArguments() != null && getArguments().getBoolean(StringDecoder.decode("", ""), false);
        // When the flag check fails, the ad badge is forced visible; visibility 0 is VISIBLE and 8
        // is GONE.
        if (!AppDataStore.INSTANCE.checkFlagSet()) {
            View imageView = ((FragmentNewConfirmDiscardBinding) getBinding()).ivAd;
            if (imageView != null && imageView.getVisibility() != 0) {
                imageView.setVisibility(0);
            }
            AppCompatActivity hostActivity = getHostActivity();
            boolean isRtl = false;
            // Direction 1 is right-to-left; any error while reading the configuration is printed,
            // and the layout is treated as left-to-right.
            try {
                isRtl = hostActivity.getResources().getConfiguration().getLayoutDirection() == 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // right-to-left layouts get their own ad badge image
            if (isRtl) {
                ((FragmentNewConfirmDiscardBinding) getBinding()).ivAd.setImageResource(2131231202);
            }
        }
        // The text-to-image flag takes priority over face swap when both are set.
        if (this.isText2Image) {
            AppConfig2.INSTANCE.getClass();
            if (AppConfig2.isText2Image()) {
                Analytics.logEvent(getHostActivity(), AnalyticsEvent.Text2imagePV, StringDecoder.decode("", ""));
            } else if (AppConfig2.isImageMode()) {
                // Image mode splits into inpainting, doodle, outpainting and plain image-to-image,
                // and each logs its own page view; only outpainting also hides the ad badge.
                if (AppConfig2.isInpainting()) {
                    Analytics.logEvent(getHostActivity(), AnalyticsEvent.InpaintingPV, StringDecoder.decode("", ""));
                } else if (AppConfig2.isDoodle()) {
                    Analytics.logEvent(getHostActivity(), AnalyticsEvent.DoodlePV, StringDecoder.decode("", ""));
                } else if (AppConfig2.isOutpainting()) {
                    View imageView2 = ((FragmentNewConfirmDiscardBinding) getBinding()).ivAd;
                    if (imageView2 != null && imageView2.getVisibility() != 8) {
                        imageView2.setVisibility(8);
                    }
                    Analytics.logEvent(getHostActivity(), AnalyticsEvent.OutpaintingPV, StringDecoder.decode("", ""));
                } else {
                    Analytics.logEvent(getHostActivity(), AnalyticsEvent.Image2imagePV, StringDecoder.decode("", ""));
                }
            }
            ((FragmentNewConfirmDiscardBinding) getBinding()).btnCancel.setText(2131886717);
            ((FragmentNewConfirmDiscardBinding) getBinding()).btnRight.setText(2131886826);
            View imageView3 = ((FragmentNewConfirmDiscardBinding) getBinding()).tvTip;
            if (imageView3 != null && imageView3.getVisibility() != 8) {
                imageView3.setVisibility(8);
            }
            ((FragmentNewConfirmDiscardBinding) getBinding()).tvDesc.setText(2131886737);
            TextView textView = ((FragmentNewConfirmDiscardBinding) getBinding()).tvDesc;
            Context context = appContext;
            Intrinsics.checkNotNullParameter(context, "context");
            // Left and right padding are 40 dp and top padding is 60 dp, with no bottom padding;
            // at density 2 that gives 80, 120, 80 and 0 px.
            textView.setPadding((int) TypedValue.applyDimension(1, 40.0f, context.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 60.0f, context.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 40.0f, context.getResources().getDisplayMetrics()), 0);
            ((FragmentNewConfirmDiscardBinding) getBinding()).ivImage.setImageResource(2131231244);
        } else if (this.isFaceSwap) {
            // Face swap logs its page view, always hides the ad badge and the tip, and gets the
            // same padding as the text-to-image branch.
            Analytics.logEvent(getHostActivity(), AnalyticsEvent.FaceSwapPV, StringDecoder.decode("", ""));
            View imageView4 = ((FragmentNewConfirmDiscardBinding) getBinding()).ivAd;
            if (imageView4 != null && imageView4.getVisibility() != 8) {
                imageView4.setVisibility(8);
            }
            ((FragmentNewConfirmDiscardBinding) getBinding()).btnCancel.setText(2131886717);
            ((FragmentNewConfirmDiscardBinding) getBinding()).btnRight.setText(2131886087);
            View imageView5 = ((FragmentNewConfirmDiscardBinding) getBinding()).tvTip;
            if (imageView5 != null && imageView5.getVisibility() != 8) {
                imageView5.setVisibility(8);
            }
            TextView textView2 = ((FragmentNewConfirmDiscardBinding) getBinding()).tvDesc;
            Context context2 = appContext;
            Intrinsics.checkNotNullParameter(context2, "context");
            textView2.setPadding((int) TypedValue.applyDimension(1, 40.0f, context2.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 60.0f, context2.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(1, 40.0f, context2.getResources().getDisplayMetrics()), 0);
            ((FragmentNewConfirmDiscardBinding) getBinding()).tvDesc.setText(2131886738);
            ((FragmentNewConfirmDiscardBinding) getBinding()).ivImage.setImageResource(2131231244);
        } else {
            // The generic branch changes no views and only logs the retain event; it logs nothing
            // when neither mode is active.
            AppConfig2.INSTANCE.getClass();
            if (AppConfig2.isText2Image()) {
                Analytics.logEvent(getHostActivity(), AnalyticsEvent.ProPage_Retain, StringDecoder.decode("", ""));
            } else if (AppConfig2.isImageMode()) {
                Analytics.logEvent(getHostActivity(), AnalyticsEvent.ProPage_Retain, StringDecoder.decode("", ""));
            }
        }
        // Views missing from the layout are null and get no listener; all four others route to
        // onClick.
        View[] viewArr = {((FragmentNewConfirmDiscardBinding) getBinding()).btnCancel, ((FragmentNewConfirmDiscardBinding) getBinding()).btnRight, ((FragmentNewConfirmDiscardBinding) getBinding()).container, ((FragmentNewConfirmDiscardBinding) getBinding()).btnClose};
        for (int i = 0; i < 4; i++) {
            View it = viewArr[i];
            if (it != null) {
                it.setOnClickListener(this);
            }
        }
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    public final void finishWithResult() {
        // The ad-showing flag is cleared before finishing, so a ProActivity host does not stay
        // marked as showing an ad.
        if (getHostActivity() instanceof ProActivity) {
            ((ProActivity) getHostActivity()).setAdShowing(false);
        }
        // Same result code as the retry-limit path in showRewardedAd.
        getHostActivity().setResult(331);
        getHostActivity().finish();
    }

    public final void showRewardedAd() {
        // after three retries the host is closed instead of loading another ad
        if (this.retryCount >= 3) {
            if (getHostActivity() instanceof ProActivity) {
                ((ProActivity) getHostActivity()).setAdShowing(false);
            }
            getHostActivity().setResult(331);
            getHostActivity().finish();
            return;
        }
        // The right button is emptied and disabled and the loading view is shown until an ad
        // appears or setLoading(false) is called.
        setLoading(true);
        FullScreenAd fullScreenAd = FullScreenAd.instance;
        // A preloaded ad is shown at once, and its close callback finishes the host with the
        // result.
        if (fullScreenAd.isLoaded()) {
            prepareAd();
            fullScreenAd.listener = new AdCallback() {
                @Override
                public final void onAdClosed() {
                    ConfirmDiscardDialog.this.finishWithResult();
                }
            };
            return;
        }
        // No ad is ready, so the ad flags are cleared, a delayed task is queued on the view
        // model's handler for 30 000 ms, and the ad manager is started with three callbacks built
        // on this fragment.
        this.adRequested = false;
        this.adShown = false;
        getViewModel().getHandler().postDelayed(new DelayedTask(this, 2), 30000L);
        AdHelper.initAdManager(getHostActivity(), new LazyDimenProvider(this, 1), new StoreLazyFactoryJ(this, 3), new TaskSwitcher(this, 3), 18);
    }

    public final void prepareAd() {
        // Marks the host as showing an ad, restores the button label and resets the retry count
        // before showAd runs; pendingExit is set last so the next onStart closes the host.
        this.adRequested = true;
        if (getHostActivity() instanceof ProActivity) {
            ((ProActivity) getHostActivity()).setAdShowing(true);
        }
        ((FragmentNewConfirmDiscardBinding) getBinding()).btnRight.setText(2131886337);
        this.retryCount = 0;
        FullScreenAd.instance.showAd(getHostActivity());
        this.pendingExit = true;
    }

    public final void setLoading(boolean isLoading) {
        // Loading clears the right button's text and disables the button, idle restores its label
        // and enables it, and the loading view follows as VISIBLE or GONE.
        if (isLoading) {
            ((FragmentNewConfirmDiscardBinding) getBinding()).btnRight.setText("");
        } else {
            ((FragmentNewConfirmDiscardBinding) getBinding()).btnRight.setText(2131886337);
        }
        ((FragmentNewConfirmDiscardBinding) getBinding()).btnRight.setEnabled(!isLoading);
        View view = ((FragmentNewConfirmDiscardBinding) getBinding()).magpicLoadingView;
        if (view != null) {
            int visibility = isLoading ? 0 : 8;
            if (view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "");
        if (view.equals(((FragmentNewConfirmDiscardBinding) getBinding()).btnCancel)) {
            // Clicks within 500 ms of the last accepted one are dropped: after a click at 1000 ms,
            // one at 1300 ms is ignored and one at 1600 ms goes through.
            if (System.currentTimeMillis() - this.lastClickTime < 500L) {
                return;
            }
            this.lastClickTime = System.currentTimeMillis();
            FragmentNavigator.popFragment(getHostActivity(), ConfirmDiscardDialog.class);
            // In text-to-image mode, cancel only pops the panel and posts an event, leaving the
            // host open; in every other mode the host is finished.
            if (this.isText2Image) {
                EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post("");
                return;
            }
            getHostActivity().finish();
            // The face swap event is posted only when that bus channel has observers.
            if (this.isFaceSwap && EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).hasObservers()) {
                EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post(Boolean.TRUE);
                return;
            }
            return;
        } else if (view.equals(((FragmentNewConfirmDiscardBinding) getBinding()).btnRight)) {
            if (System.currentTimeMillis() - this.lastClickTime < 500L) {
                return;
            }
            this.lastClickTime = System.currentTimeMillis();
            // For face swap, the right button just closes the panel, with no network check and no
            // ad.
            if (this.isFaceSwap) {
                FragmentNavigator.popFragment(getHostActivity(), ConfirmDiscardDialog.class);
                return;
            } else if (!NetworkUtils.isNetworkAvailable(requireContext())) {
                ToastHelper.showToastResource(2131886580);
                return;
            } else if (!this.isText2Image) {
                AppConfig2.INSTANCE.getClass();
                if (AppConfig2.isText2Image()) {
                    Analytics.logEvent(getHostActivity(), AnalyticsEvent.ProPage_Unlock, StringDecoder.decode("", ""));
                } else if (AppConfig2.isImageMode()) {
                    Analytics.logEvent(getHostActivity(), AnalyticsEvent.ProPage_Unlock, StringDecoder.decode("", ""));
                }
                showRewardedAd();
                return;
            } else {
                EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).post("");
                FragmentNavigator.popFragment(getHostActivity(), ConfirmDiscardDialog.class);
                return;
            }
        } else if (view.equals(((FragmentNewConfirmDiscardBinding) getBinding()).container) || view.equals(((FragmentNewConfirmDiscardBinding) getBinding()).btnClose)) {
            FragmentNavigator.popFragment(getHostActivity(), ConfirmDiscardDialog.class);
            return;
        } else {
            return;
        }
    }
}
