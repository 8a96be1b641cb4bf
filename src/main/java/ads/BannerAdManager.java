/*
 * Loads one banner AdView at a time and places it into a caller's layout. loadAd refuses when a
 * request is running, a banner is already held or the daily click cap is reached. Otherwise it
 * starts a request, and its BannerAdListener later stores the loaded view in adView. showAd moves
 * that view into a layout, and destroy releases it and resets the loading flag so that a new load
 * can begin.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;
import adcore.AdHooks;
import adcore.AdRuntime;

import errors.ErrorReporter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import logging.AdLogger;

import startup.AdsInitializer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.Intrinsics;

public abstract class BannerAdManager extends AdManager {

    /**
     * Set by BannerAdListener.onAdLoaded and cleared by destroy. A non-null value means a banner
     * is ready, and it blocks further loads.
     */
    public AdView adView;

    // 1: 300*250 banner; any other value: banner sized to the screen width

    public int adSizeType;


    /**
     * Type 1 gives a fixed 300 by 250 size. Otherwise the screen's pixel width is divided by its
     * density to get dp; for example, 1080 px at density 2.625 truncates to 411, which goes to the
     * anchored adaptive call for the current orientation.
     */
    public final AdSize getAdSize(AppCompatActivity activity) {
        if (this.adSizeType == 1) {
            int adMaxW = 300;
            int adMaxH = 250;
            return new AdSize(adMaxW, adMaxH);
        }
        Context applicationContext = activity.getApplicationContext();
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationContext, (int) (outMetrics.widthPixels / outMetrics.density));
        int adWidth = adSize.getWidth();
        StringBuilder builder = new StringBuilder();
        int widthInPixels = -1;
        // These widths only feed the log line. Width -3 logs -1, width -1 logs the screen's pixel
        // width, and other widths are converted by getWidthInPixels.
        if (adWidth != -3) {
            if (adWidth != -1) {
                widthInPixels = adSize.getWidthInPixels(applicationContext);
            } else {
                widthInPixels = applicationContext.getResources().getDisplayMetrics().widthPixels;
            }
        }

        String msg = builder.append(widthInPixels).append(" # ").append(adSize.getHeightInPixels(applicationContext)).toString();
        Intrinsics.checkNotNullParameter(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        if (applicationContext != null) {
            AdLogger logCallback = (AdLogger) functionHolder.logger;
            if (logCallback != null) {
                logCallback.log(applicationContext, msg);
            }
        }
        String msg2 = adWidth + " # " + adSize.getHeight();
        Intrinsics.checkNotNullParameter(msg2, "msg");
        if (applicationContext != null) {
            AdLogger logCallback = (AdLogger) functionHolder.logger;
            if (logCallback != null) {
                logCallback.log(applicationContext, msg2);
            }
        }
        return adSize;
    }

    /**
     * The AdView and its listener are built with the application context. The activity is used
     * only to work out the size.
     */
    public final void loadAd(AppCompatActivity activity) {
        AdHooks functionHolder = AdRuntime.hooks;
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext!=null) {
            // AdsInitializer.initialize runs on every call, even when the guards below then return
            // early.
            AdsInitializer.initialize(applicationContext);
            if (!this.isLoading && !this.isAdViewLoaded()) {
                // When the cap is reached no request is made, and the listener receives
                // onAdLoadFailed at once.
                if (this.isClickLimitReached(applicationContext)) {
                    this.onClickLimitReached(applicationContext);
                    return;
                }

                AdView adView = new AdView(applicationContext);
                BannerAdListener adListener = new BannerAdListener(this, adView, applicationContext);
                try {
                    adView.setAdUnitId(getAdUnitId(applicationContext));
                    adView.setAdSize(getAdSize(activity));
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // The listener is set before loadAd, so it receives every callback of this
                    // request.
                    adView.setAdListener(adListener);
                    String msg = getAdName().concat(" load");
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    AdLogger logCallback = (AdLogger) functionHolder.logger;
                    if (logCallback != null) {
                        logCallback.log(applicationContext, msg);
                    }
                    adView.loadAd(builder.build());
                    // isLoading is set only after loadAd returns; if anything above throws, the
                    // catch leaves it false.
                    this.isLoading = true;
                } catch (Throwable th) {
                    th.printStackTrace();
                    ErrorReporter errorHandler = (ErrorReporter) functionHolder.errorReporter;
                    if (errorHandler != null) {
                        errorHandler.report(applicationContext, th);
                    }
                    // The new view was never stored in adView, so it is destroyed directly here.
                    // destroy then resets the state and logs.
                    adView.destroy();
                    this.destroy(applicationContext);
                    this.isLoading = false;
                }
            }
        }
    }

    public final boolean isAdViewLoaded() {
        return this.adView != null;
    }

    /**
     * Empties the banner's current parent with removeAllViews, which also drops any other
     * children, and empties adLayout before adding the banner, because a view can have only one
     * parent. With no banner held, nothing changes. On an exception the error is reported and the
     * banner is destroyed.
     */
    public final void showAd(Context context, ViewGroup adLayout) {
        AdHooks functionHolder;
        Intrinsics.checkNotNullParameter(adLayout, "adLayout");
        try {
            View adView = this.adView;
            if (adView != null) {
                ViewParent parent = adView.getParent();
                if (parent != null) {
                    ViewGroup adViewParent = (ViewGroup)parent;
                    adViewParent.removeAllViews();
                }

                adLayout.removeAllViews();
                adLayout.addView(adView);
            }
        } catch (Exception e) {
            e.printStackTrace();
            functionHolder = AdRuntime.hooks;
            ErrorReporter errorHandler = (ErrorReporter) functionHolder.errorReporter;
            if (errorHandler != null) {
                errorHandler.report(context, e);
            }
            destroy(context);
        }
    }

    /**
     * Works even when no banner is held. isLoading is cleared again in the catch, so a failure
     * here still allows a new load.
     */
    public final void destroy(Context context) {
        AdHooks functionHolder = AdRuntime.hooks;
        try {
            this.isLoading = false;

            AdView adView = this.adView;
            if (adView!=null) {
                adView.destroy();
            }

            this.adView = null;
            String msg = this.getAdName().concat(":destroy");
            Intrinsics.checkNotNullParameter(msg, "msg");
            AdLogger logCallback = (AdLogger) functionHolder.logger;
            if (logCallback != null) {
                logCallback.log(context, msg);
            }
        } catch (Exception e) {
            this.isLoading = false;
            e.printStackTrace();
            ErrorReporter errorHandler = (ErrorReporter) functionHolder.errorReporter;
            if (errorHandler != null) {
                errorHandler.report(context, e);
            }
        }
    }
}
