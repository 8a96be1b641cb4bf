/*
 * Relays the events of one banner AdView to its BannerAdManager. On load it hands the view to the
 * manager, clears isLoading, notifies the manager's listener and attaches a PaidEventListener. On
 * failure it clears isLoading and reports onAdLoadFailed. On a click it counts the click, and once
 * the daily cap is reached it detaches and destroys the banner. Each event is also logged under
 * the manager's name when a runtime logger is set.
 */
package ads;

import adcore.AdHooks;
import adcore.AdRuntime;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import logging.AdLogger;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;

/**
 * loadAd creates one instance for each new AdView, tying that view to its manager and the
 * application context.
 */
public final class BannerAdListener extends AdListener {

    public final BannerAdManager manager;

    public final AdView adView;

    public final Context context;

    public BannerAdListener(BannerAdManager manager, AdView adView, Context context) {
        this.manager = manager;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        BannerAdManager manager = this.manager;
        Context context = this.context;
        // The click is counted before the cap check below, so the click that reaches the cap
        // removes the banner immediately.
        manager.recordClick(context);
        String msg = manager.getAdName().concat(":onAdClicked");
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        if (logCallback != null) {
            logCallback.log(context, msg);
        }
        // Removes manager.adView, the view stored at load time, from whatever layout holds it.
        // destroy then releases the view and nulls the field, so isAdViewLoaded turns false.
        if (manager.isClickLimitReached(context)) {
            try {
                View loadedView = manager.adView;
                if (loadedView != null) {
                    ViewParent parent = loadedView.getParent();
                    if (parent != null) {
                        ViewGroup adLayoutParent = (ViewGroup)parent;
                        adLayoutParent.removeView(loadedView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // destroy also resets isLoading. The next loadAd call then finds the cap reached and
            // reports onAdLoadFailed instead of making a request.
            manager.destroy(context);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdManager manager = this.manager;
        AdCallback callback = manager.listener;
        if (callback != null) {
            callback.onAdClosed();
        }

        String msg = manager.getAdName().concat(":onAdClosed");
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        if (logCallback != null) {
            Context context = this.context;
            logCallback.log(context, msg);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        String errorMessage = loadAdError.getMessage();
        super.onAdFailedToLoad(loadAdError);
        AdManager manager = this.manager;
        // Clearing isLoading lets the next loadAd call start a new request.
        manager.isLoading = false;

        AdCallback callback = manager.listener;
        if (callback != null) {
            callback.onAdLoadFailed();
        }
        String msg = manager.getAdName() + ":onAdFailedToLoad errorCode " + loadAdError.getCode() + " " + errorMessage;
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        if (logCallback != null) {
            Context context = this.context;
            logCallback.log(context, msg);
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        String msg = this.manager.getAdName().concat("::onAdImpression");
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        if (logCallback != null) {
            Context context = this.context;
            logCallback.log(context, msg);
        }
    }

    @Override
    public void onAdLoaded() {
        BannerAdManager manager = this.manager;
        AdView loadedView = this.adView;
        // The view is stored only now, so isAdViewLoaded stays false while the request runs.
        // During that time isLoading alone keeps loadAd from starting a second request.
        manager.adView = loadedView;
        manager.isLoading = false;
        loadedView.setDescendantFocusability(393216);
        super.onAdLoaded();

        AdCallback callback = manager.listener;
        if (callback != null) {
            callback.onAdLoaded();
        }

        String msg = manager.getAdName().concat(":onAdLoaded");
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        Context context = this.context;
        if (logCallback != null) {
            logCallback.log(context, msg);
        }

        // The paid-event listener is attached only after a successful load, and it reports this
        // view's revenue with the BANNER format.
        loadedView.setOnPaidEventListener(new PaidEventListener(manager, loadedView, context));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        String msg = this.manager.getAdName().concat(":onAdOpened");
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        AdLogger logCallback = (AdLogger) functionHolder.logger;
        if (logCallback != null) {
            Context context = this.context;
            logCallback.log(context, msg);
        }
    }
}
