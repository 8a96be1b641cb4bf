package ads;

import adcore.AdHooks;
import adcore.AdRuntime;

import errors.ErrorReporter;

import L3.s_2;

import logging.AdLogger;

import startup.AdsInitializer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class BannerAdManager extends AdManager {

    /**
     * Non-null only between a successful load and destroy; isAdViewLoaded tests exactly this.
     */
    public D3.j_2 adView;

    // 1: 300*250 banner; any other value: banner sized to the screen width

    public int adSizeType;


    /**
     * Type 1 gives a fixed 300x250 size. Any other type uses an adaptive size for the screen width
     * in dp. Example: 1080 px at density 2.75 gives 392 dp.
     */
    public final D3.h_2 getAdSize(h.d_2 activity) {
        if (this.adSizeType == 1) {
            int adMaxW = 300;
            int adMaxH = 250;
            return new D3.h_2(adMaxW, adMaxH);
        }
        Context applicationContext = activity.getApplicationContext();
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        D3.h_2 adSize = D3.h_2.a(applicationContext, (int) (outMetrics.widthPixels / outMetrics.density));
        int adWidth = adSize.a;
        StringBuilder builder = new StringBuilder();
        int widthInPixels = -1;
        // These widths only feed the log line. Width -3 logs -1, width -1 logs the screen's pixel
        // width, and other widths are converted by P3.g_2.b.
        if (adWidth != -3) {
            if (adWidth != -1) {
                P3.g_2 client = s_2.f.a;
                widthInPixels = P3.g_2.b(applicationContext, adWidth);
            } else {
                widthInPixels = applicationContext.getResources().getDisplayMetrics().widthPixels;
            }
        }

        String msg = builder.append(widthInPixels).append(" # ").append(adSize.b(applicationContext)).toString();
        q8.j_2.e(msg, "msg");
        AdHooks functionHolder = AdRuntime.hooks;
        if (applicationContext != null) {
            AdLogger logCallback = (AdLogger) functionHolder.logger;
            if (logCallback != null) {
                logCallback.log(applicationContext, msg);
            }
        }
        String msg2 = adWidth + " # " + adSize.b;
        q8.j_2.e(msg2, "msg");
        if (applicationContext != null) {
            AdLogger logCallback = (AdLogger) functionHolder.logger;
            if (logCallback != null) {
                logCallback.log(applicationContext, msg2);
            }
        }
        return adSize;
    }

    public final void loadAd(h.d_2 activity) {
        AdHooks functionHolder = AdRuntime.hooks;
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext!=null) {
            AdsInitializer.initialize(applicationContext);
            // A request in flight or a loaded view blocks new requests. The click limit is checked
            // before any view is created.
            if (!this.isLoading && !this.isAdViewLoaded()) {
                if (this.isClickLimitReached(applicationContext)) {
                    this.onClickLimitReached(applicationContext);
                    return;
                }

                D3.j_2 adView = new D3.j_2(applicationContext);
                BannerAdListener adListener = new BannerAdListener(this, adView, applicationContext);
                try {
                    adView.setAdUnitId(getAdUnitId(applicationContext));
                    adView.setAdSize(getAdSize(activity));
                    D3.g_2.a_2 builder = new D3.g_2.a_2();
                    adView.setAdListener(adListener);
                    String msg = getAdName().concat(" load");
                    q8.j_2.e(msg, "msg");
                    AdLogger logCallback = (AdLogger) functionHolder.logger;
                    if (logCallback != null) {
                        logCallback.log(applicationContext, msg);
                    }
                    adView.b(new D3.g_2(builder));
                    // Set only after the request starts. If setup throws, the view is destroyed
                    // and the flag stays false.
                    this.isLoading = true;
                } catch (Throwable th) {
                    th.printStackTrace();
                    ErrorReporter errorHandler = (ErrorReporter) functionHolder.errorReporter;
                    if (errorHandler != null) {
                        errorHandler.report(applicationContext, th);
                    }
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
     * Does nothing when no view is loaded. Any failure destroys the ad instead of propagating.
     */
    public final void showAd(Context context, ViewGroup adLayout) {
        AdHooks functionHolder;
        q8.j_2.e(adLayout, "adLayout");
        try {
            View adView = this.adView;
            if (adView != null) {
                ViewParent parent = adView.getParent();
                if (parent != null) {
                    ViewGroup adViewParent = (ViewGroup)parent;
                    // The old parent is emptied entirely, since a view must be detached before it
                    // can be added elsewhere.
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
     * Works when nothing is loaded; then it only clears the flag and logs. Errors are reported,
     * not thrown.
     */
    public final void destroy(Context context) {
        AdHooks functionHolder = AdRuntime.hooks;
        try {
            this.isLoading = false;

            D3.l_2 adView = this.adView;
            if (adView!=null) {
                adView.a();
            }

            // Cleared so the next loadAd builds a fresh view.
            this.adView = null;
            String msg = this.getAdName().concat(":destroy");
            q8.j_2.e(msg, "msg");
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
