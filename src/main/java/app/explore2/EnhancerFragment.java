/*
 * Fragment for the enhancer screen. On creation it logs one page-view event chosen by the
 * configured mode and lets dragging the top layout resize the container. It shows the try-once
 * controls only when the AppDataStore flag is unset, and it mirrors the image for right-to-left
 * layouts. startEnhancement launches EnhancerLoadingActivity, passing an argument string and
 * whether three or more failed ad loads were counted; EnhancerCallback calls it after an ad
 * closes. On resume the full-screen ad is loaded and shown if it is not already loaded, and any
 * activity result refreshes a ResultActivity host.
 */
package app.explore2;

import app.ui.misc.ScreenUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.alledor.coroutines.HeightCollapseRunnable;
import app.alledor.coroutines.HeightExpandRunnable;
import mivovia.ui.TryOnceClickListener;
import mivovia.ui.NavClickListener;
import app.model.AppConfig2;
import app.model.AppDataStore;
import app.ui.misc.JoinProClickListener;
import strings.StringDecoder;
import brarovel.ai.alledor.activity.BaseActivity;
import kotlin.jvm.internal.Ref;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import brarovel.ai.alledor.activity.EnhancerLoadingActivity;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.ad.FullScreenAd;
import brarovel.ai.alledor.databinding.LayoutEnhancerBinding;
import brarovel.ai.alledor.vm.EnhancerViewModel;
import brarovel.ai.alledor.widget.TouchScrollLinearLayout;

public final class EnhancerFragment extends BaseFragment<LayoutEnhancerBinding, EnhancerViewModel> {
    /**
     * Container height cached on the first scroll. While it is zero, the scroll handler uses the
     * screen height minus 105dp as the maximum.
     */
    public int containerHeight = 0;
    /**
     * Number of failed ad loads counted by EnhancerCallback since the last startEnhancement.
     */
    public int tryCount;

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When state is restored and the flag is set, only the screen view is logged, and all
        // remaining setup is skipped.
        if (savedInstanceState != null && AppDataStore.INSTANCE.checkFlagSet()) {
            logScreenView();
            return;
        }
        // Exactly one page-view event is logged. The checks run in order, so the first matching
        // mode wins, and Image2imagePV is the fallback.
        if (AppConfig2.isType17()) {
            Analytics.logEvent(getHostActivity(), AnalyticsEvent.Text2imagePV, StringDecoder.decode("", ""));
        } else if (AppConfig2.isStyle36()) {
            Analytics.logEvent(getHostActivity(), AnalyticsEvent.InpaintingPV, StringDecoder.decode("", ""));
        } else if (AppConfig2.isStyle37()) {
            Analytics.logEvent(getHostActivity(), AnalyticsEvent.DoodlePV, StringDecoder.decode("", ""));
        } else if (AppConfig2.isStyle39()) {
            Analytics.logEvent(getHostActivity(), AnalyticsEvent.OutpaintingPV, StringDecoder.decode("", ""));
        } else if (AppConfig2.isStyle38()) {
            Analytics.logEvent(getHostActivity(), AnalyticsEvent.FaceSwapPV, StringDecoder.decode("", ""));
        } else {
            Analytics.logEvent(getHostActivity(), AnalyticsEvent.Image2imagePV, StringDecoder.decode("", ""));
        }
        ((LayoutEnhancerBinding) getBinding()).layoutTop.setOnScrollChangeListener(new TouchScrollLinearLayout.ScrollListener() {
            @Override
            public final boolean onScroll(float delta, boolean stop) {
                EnhancerFragment enhancerFragment = EnhancerFragment.this;
                // The height is read on the first scroll, by which time layout has measured the
                // container.
                if (enhancerFragment.containerHeight == 0) {
                    enhancerFragment.containerHeight = ((LayoutEnhancerBinding) enhancerFragment.getBinding()).container.getHeight();
                }
                EnhancerViewModel model = enhancerFragment.getViewModel();
                BaseActivity hostActivity = enhancerFragment.getHostActivity();
                TouchScrollLinearLayout layoutTop = ((LayoutEnhancerBinding) enhancerFragment.getBinding()).layoutTop;
                ConstraintLayout container = ((LayoutEnhancerBinding) enhancerFragment.getBinding()).container;
                int savedHeight = enhancerFragment.containerHeight;
                if (layoutTop != null && container != null) {
                    int heightPixels = ScreenUtils.getDisplayMetrics(hostActivity).heightPixels;
                    int collapseOffset = ScreenUtils.dpToPx(hostActivity, 150.0F);
                    Ref.IntRef maxHeight = new Ref.IntRef();
                    maxHeight.element = savedHeight;
                    // Worked example: a 2000px screen at density 3 gives 2000 - 315 = 1685 as the
                    // maximum, and a threshold of 1685 - 450 = 1235.
                    if (savedHeight == 0) {
                        maxHeight.element = heightPixels - (int) ScreenUtils.dp2pxF(hostActivity, 105.0F);
                    }
                    int threshold = maxHeight.element - collapseOffset;
                    // Resize the container by the scroll delta, never above its full height
                    if (delta > 0.0F) {
                        // A positive delta shrinks the container by that many pixels, and no lower
                        // bound is applied here.
                        container.getLayoutParams().height = container.getLayoutParams().height - (int) delta;
                    } else {
                        // At full height, a downward delta changes nothing and returns false.
                        if (container.getLayoutParams().height == maxHeight.element) {
                            return false;
                        }
                        // Subtracting a negative delta grows the container, clamped to the
                        // maximum. For example, a height of 1600, a delta of -200 and a maximum of
                        // 1685 give 1800, so the height is set to 1685.
                        if (container.getLayoutParams().height - delta > maxHeight.element) {
                            container.getLayoutParams().height = maxHeight.element;
                        } else {
                            container.getLayoutParams().height = container.getLayoutParams().height - (int) delta;
                        }
                    }
                    // On release, a height below the threshold posts the collapse runnable and any
                    // other height posts the expand runnable. Either way the method returns true
                    // only when the last delta exceeds 2px.
                    if (stop) {
                        if (container.getLayoutParams().height < threshold) {
                            container.post(new HeightCollapseRunnable(container, model, hostActivity, hostActivity));
                            if (!(Math.abs(delta) > 2.0F)) {
                                return false;
                            }
                        } else {
                            container.post(new HeightExpandRunnable(container, model, maxHeight));
                            if (!(Math.abs(delta) > 2.0F)) {
                                return false;
                            }
                        }
                        return true;
                    }
                    // While the drag continues, requesting layout applies the new height at once.
                    container.requestLayout();
                    return true;
                }
                return false;
            }
        });
        View btnTryOnce = ((LayoutEnhancerBinding) getBinding()).btnTryOnce;
        AppDataStore dataStore = AppDataStore.INSTANCE;
        boolean isProUser2 = dataStore.checkFlagSet();
        if (btnTryOnce != null) {
            // A set flag hides the button (GONE); an unset flag shows it.
            int btnVisibility = isProUser2 ? 8 : 0;
            if (btnTryOnce.getVisibility() != btnVisibility) {
                btnTryOnce.setVisibility(btnVisibility);
            }
        }
        ((LayoutEnhancerBinding) getBinding()).touchOutside
                .setOnClickListener(new NavClickListener(this, 1));
        ((LayoutEnhancerBinding) getBinding()).btnJoinPro.setOnClickListener(new JoinProClickListener(this, 2));
        View tvTryOnce = ((LayoutEnhancerBinding) getBinding()).tvTryOnce;
        boolean isProUser3 = dataStore.checkFlagSet();
        if (tvTryOnce != null) {
            int tvVisibility = isProUser3 ? 8 : 0;
            if (tvTryOnce.getVisibility() != tvVisibility) {
                tvTryOnce.setVisibility(tvVisibility);
            }
        }
        ((LayoutEnhancerBinding) getBinding()).btnTryOnce.setOnClickListener(new TryOnceClickListener(this, 2));
        BaseActivity hostActivity = getHostActivity();
        int layoutDirection;
        // If reading the layout direction throws, the stack trace is printed and the method
        // returns without mirroring the image.
        try {
            layoutDirection = hostActivity.getResources().getConfiguration().getLayoutDirection();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        // Mirror the enhancer image for right-to-left layouts
        if (layoutDirection == 1) {
            ((LayoutEnhancerBinding) getBinding()).ivEnhancer.setScaleX(-1.0f);
        }
    }

    public final void startEnhancement() {
        Analytics.logEvent(requireContext(), AnalyticsEvent.Enhance_Process, StringDecoder.decode("", ""));
        ComponentActivity activity = getHostActivity();
        Intent loadIntent = new Intent(getHostActivity(), EnhancerLoadingActivity.class);
        String key = StringDecoder.decode("", "");
        Bundle arguments = getArguments();
        // Forwards a string from the arguments, or null when the fragment has no arguments.
        loadIntent.putExtra(key, arguments != null ? arguments.getString(StringDecoder.decode("", "")) : null);
        // The flag is true once three or more failed loads have been counted. The counter is then
        // reset, so the next run starts again from zero.
        loadIntent.putExtra(StringDecoder.decode("", ""), this.tryCount >= 3);
        this.tryCount = 0;
        // Launched from the host activity with request code 17.
        activity.startActivityForResult(loadIntent, 17);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FullScreenAd fullScreenAd = FullScreenAd.instance;
        // Runs on every resume, so a missing ad is requested again each time the screen returns.
        if (!fullScreenAd.isLoaded()) {
            fullScreenAd.loadAndShow(getHostActivity());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request and result codes are not checked, so any result refreshes a ResultActivity
        // host.
        if (getHostActivity() instanceof ResultActivity) {
            ((ResultActivity) getHostActivity()).refreshResult();
        }
    }
}
